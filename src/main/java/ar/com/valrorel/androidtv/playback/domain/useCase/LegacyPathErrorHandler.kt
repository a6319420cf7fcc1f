package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.player.PlayerEvents
import ar.com.valrorel.androidtv.player.STOP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LegacyPathErrorHandler(
    private val useCase: GetCurrentContentSourceUseCase,
    private val eventsChannel: suspend (PlayerEvents) -> Unit,
    val setPlayerState: (Int) -> Unit
) {

    /**
     * This mirrors the throwable branch in GetCurrentContentCollector. IllegalStateException skips the
     * error event, but the player state is set to 1 either way.
     */
    suspend operator fun invoke(error: Throwable) {
        useCase.clearPreviousPRMIDS()
        if (error !is IllegalStateException) {
            eventsChannel(
                PlayerEvents.PRMError(
                    R.string.connection_error_message,
                    "ATV2007"
                )
            )
        }
        withContext(Dispatchers.Main) {
            setPlayerState(STOP)
        }
    }
}
