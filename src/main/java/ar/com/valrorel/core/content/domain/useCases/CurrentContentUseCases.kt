package ar.com.valrorel.core.content.domain.useCases

import ar.com.valrorel.core.content.data.local.CurrentContentCache
import ar.com.valrorel.core.content.domain.models.ContentSourceDrm
import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

/** The content that plays now; channel is the channel list that came with it. */
class GetCurrentContentUseCase(private val cache: CurrentContentCache) {
    operator fun invoke(): CurrentContent = cache.currentContent

    val channel: List<ContentModelLegacy.TvChannel>
        @JvmName("channelList") get() = cache.channels

    fun getChannel(): List<ContentModelLegacy.TvChannel> = cache.channels
}

/** Sets the content to play and how it plays (and, for channels, the channel list around it). */
class SetCurrentContentUseCase(private val cache: CurrentContentCache) {
    operator fun invoke(
        content: ContentModelLegacy,
        state: CurrentContent.State,
        channelsList: List<ContentModelLegacy.TvChannel>? = null,
    ) {
        cache.currentContent = CurrentContent(content, state)
        channelsList?.let { cache.channels = it }
    }

    operator fun invoke(content: ContentModelLegacy, contentType: CurrentContent.State) = invoke(content, state = contentType)
}

/** The DRM data of the content being played. */
class GetCurrentContentDrm(private val cache: CurrentContentCache) {
    operator fun invoke(): ContentSourceDrm? = cache.drm
}

class SetCurrentContentDrm(private val cache: CurrentContentCache) {
    operator fun invoke(drm: ContentSourceDrm?) {
        cache.drm = drm
    }
}
