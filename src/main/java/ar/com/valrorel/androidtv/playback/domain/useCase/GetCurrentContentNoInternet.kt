/*
 * Emits a no-internet event on the events channel whose callback, when run, relaunches sdkPath on
 * a new IO-dispatcher scope with the same id, content type, content model, SDK flag and callbacks.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.reflect.KSuspendFunction1

internal suspend fun GetCurrentContentSourceUseCase.getCurrentContentNoInternet(
    eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    id : String,
    contentType : String,
    contentModel: ContentModel,
    useSdk: Boolean,
    setPlayerState: (Int) -> Unit
) {
    // sdkPath runs only when the event's callback is invoked, not during this call.
    eventsChannel.invoke(
        PlayerEvents.NoInternet {
            CoroutineScope(Dispatchers.IO).launch {
                sdkPath(id, contentType, contentModel, useSdk, eventsChannel, setPlayerState)
            }
        }
    )
}
