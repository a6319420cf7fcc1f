/*
 * Handles a PRM registration that failed for lack of a connection by sending a NoInternet event
 * that carries a retry action. The error itself is not inspected.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import kotlin.reflect.KSuspendFunction1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterPrmNoInternetHandler(
    private val eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    private val useCase: GetCurrentContentSourceUseCase,
    private val contentModel: ContentModel,
    private val setPlayerState: (Int) -> Unit
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        // Retry the PRM registration when the user asks for it
        eventsChannel.invoke(PlayerEvents.NoInternet {
            // The retry runs on a new IO coroutine scope rather than the caller's coroutine, and
            // it reuses the same content and callbacks.
            CoroutineScope(Dispatchers.IO).launch {
                useCase.registerPRM(contentModel, setPlayerState, eventsChannel)
            }
        })
    }
}
