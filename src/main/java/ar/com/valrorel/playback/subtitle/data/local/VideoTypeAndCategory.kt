/*
 * Mutable holder for a video's content type and category, starting as Vod and empty.
 */
package ar.com.valrorel.playback.subtitle.data.local

import ar.com.valrorel.audiosubs.domain.entity.ContentType

data class VideoTypeAndCategory(
    var videType: ContentType = ContentType.Vod,
    var category: String = "",
)
