package ar.com.valrorel.core.content.data.local

import ar.com.valrorel.core.content.domain.models.ContentSourceDrm
import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

/** What is being played: the content, how it plays, the channel list around it and its DRM data. */
class CurrentContentCache {
    @Volatile
    var currentContent: CurrentContent = CurrentContent()

    @Volatile
    var channels: List<ContentModelLegacy.TvChannel> = emptyList()

    @Volatile
    var drm: ContentSourceDrm? = null
}
