/*
 * Emits a no-internet event on the events channel, carrying a callback that retries
 * getContentSource for the same content model, state callback and channel when the user or player
 * invokes it.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.reflect.KSuspendFunction1

internal suspend fun GetCurrentContentSourceUseCase.getContentSourceNoInternet(
    eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    contentModel: ContentModel,
    setPlayerState : (Int) -> Unit
) {
    eventsChannel.invoke(
        PlayerEvents.NoInternet {
            // The retry launches in a new standalone IO scope rather than the caller's coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                getContentSource(contentModel,setPlayerState,eventsChannel)
            }
        }
    )
}
