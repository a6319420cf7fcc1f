/*
 * Passes STOP to the supplied player-state callback, as a suspend CoroutineScope extension.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.player.STOP
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.contentSourceFail(setPlayerState: (Int) -> Unit) {
    setPlayerState.invoke(STOP)
}
