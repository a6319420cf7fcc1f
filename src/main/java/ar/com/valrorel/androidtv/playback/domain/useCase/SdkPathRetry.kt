/*
 * Retries by calling sdkPath once more with all six arguments forwarded unchanged, in the same
 * order sdkPath takes them, with no delay or attempt count.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import kotlin.reflect.KSuspendFunction1

private suspend fun GetCurrentContentSourceUseCase.sdkPathRetry(
    id : String,
    contentType : String,
    contentModel: ContentModel,
    useSdk: Boolean,
    eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    setPlayerState : (Int) -> Unit
) {
    sdkPath(id, contentType, contentModel, useSdk, eventsChannel, setPlayerState)
}
