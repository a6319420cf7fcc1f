/*
 * On failure, passes STOP to the given player-state callback and does nothing else.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.player.STOP
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.setPlayerStateOnFailure(setPlayerState: (Int) -> Unit) {
    setPlayerState.invoke(STOP)
}
