package ar.com.valrorel.androidtv.playback.domain.useCase

import kotlinx.coroutines.CoroutineScope

/**
 * Same effect as contentSourceFail: passes state code 1 to the setter.
 */
private suspend fun CoroutineScope.setPlayerStateOnFailure(setPlayerState: (Int) -> Unit) {
    setPlayerState.invoke(1)
}
