/*
 * Retries by calling getContentSource again with the same content model, state callback and events
 * channel, unchanged, adding no delay, attempt counting or error handling of its own.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import kotlin.reflect.KSuspendFunction1

private suspend fun GetCurrentContentSourceUseCase.getContentSourceRetry(
    contentModel : ContentModel,
    setPlayerState: (Int) -> Unit,
    eventsChannel: KSuspendFunction1<PlayerEvents, Unit>
) {
    getContentSource(contentModel,setPlayerState,eventsChannel)
}
