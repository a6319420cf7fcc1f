/*
 * A mutable holder for the current content type and category.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.data.local

import ar.com.valrorel.audiosubs.domain.entity.ContentType

data class VideoTypeAndCategory(
    var videType: ContentType = ContentType.Vod,
    var category: String = ""
)
