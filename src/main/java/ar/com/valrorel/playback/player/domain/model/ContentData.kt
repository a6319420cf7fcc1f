/*
 * Holds the data for one playable item in a single value. Every property has a default, so
 * ContentData() with no arguments gives an empty instance whose contentType is ContentType.EMPTY.
 * The trailing String properties are var, so they can be filled in after construction, while
 * everything above them is fixed once built.
 */
package ar.com.valrorel.playback.player.domain.model

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.entity.ContentType

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones, so reassigning a text field changes equality and hash.
 */
data class ContentData(
    val id: String = "",
    val title: String = "",
    val endTime: Long = 0,
    val startTime: Long = 0,
    val duration: Long = 0,
    val endCreditsDuration: Int = 0,
    val bookmarkPosition: Int = 0,
    val isLiveOrCatchup: Boolean = false,

    val contentType: ContentType = ContentType.EMPTY,

    val type: String = "",
    val seasonId: String = "",
    val seasonUri: String = "",
    val seasonNumber: Int = 0,
    val episodeTitle: String = "",
    val episodeNumber: Int = 0,
    val isLiveNow: Boolean = false,
    val isHighlight: Boolean = false,

    val jumpPoints: List<ContentModelLegacy.JumpPoints> = emptyList(),

    val channelImage: String = "",
    val channelNumber: Int = 0,

    var formattedSeriesTitle: String = "",
    var description: String = "",
    var reducedDescription: String = "",
    var showType: String = "",
    var genre: String = "",
    var contentRating: String = "",
    var tvTimeRange: String = "",
    var durationText: String = "",
    var releasedYear: String = "",
)
