/*
 * Hands a fetched ContentSource straight to contentSourceSuccess, forwarding the events channel,
 * content model and SDK flag unchanged; it has no failure branch and takes no player-state
 * callback.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import ar.com.valrorel.prm.domain.entity.ContentSource
import kotlin.reflect.KSuspendFunction1

internal suspend fun GetCurrentContentSourceUseCase.handleContentSource(
    source: ContentSource,
    eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    contentModel: ContentModel,
    useSdk: Boolean
) {
    contentSourceSuccess(
        source,
        eventsChannel,
        contentModel,
        useSdk
    )
}
