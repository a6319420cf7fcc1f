/*
 * Handles a connectivity failure on the legacy content path by sending a NoInternet event whose
 * action retries the request. The retry replays legacyPath with the same id, content type, model
 * and callbacks held by the handler.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import kotlin.reflect.KSuspendFunction1
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LegacyPathNoInternetHandler(
    private val eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    private val useCase: GetCurrentContentSourceUseCase,
    private val id: String,
    private val contentType: String,
    private val contentModel: ContentModel,
    val setPlayerState: (Int) -> Unit
) {

    /**
     * The error argument is not read; every failure produces the same NoInternet event.
     */
    suspend operator fun invoke(error: Throwable) {
        eventsChannel(
            PlayerEvents.NoInternet {
                // Retry the legacy request in the background
                CoroutineScope(Dispatchers.IO).launch {
                    useCase.legacyPath(
                        id,
                        contentType,
                        contentModel,
                        eventsChannel,
                        setPlayerState
                    )
                }
            }
        )
    }
}
