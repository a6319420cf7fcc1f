/*
 * Holds a light EPG program entry and tells real programs from fillers, keeping fillers that lie
 * in the loaded range.
 */
package ar.com.valrorel.androidtv.channels.domain.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

data class ContentModelEpgLite(
    val channelId: String = "",
    val endTime: Long = 0L,
    val genre: String = "",
    val id: String = "",
    val parentalLevel: ContentModel.ParentalLevel = ContentModel.ParentalLevel(),
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val episodeTitle: String = "",
    val seriesId: String = "",
    val startTime: Long = 0L,
    val title: String = "",
    var programWidth: Int = 0,
    var offset: Int = 0,

    var metadata: String = "",
    var uri: String = "",

    // A filler (no title and no id) is still treated as shown when it lies in the loaded range
    val isFillerInLoadedRange: Boolean = false
) {

    /**
     * Fillers pass only when built with isFillerInLoadedRange set, which defaults to false.
     */
    fun isRealProgramOrFillerInLoadedRange(): Boolean {
        return isRealProgram() || isFillerInLoadedRange
    }

    private fun isRealProgram(): Boolean {
        return !isFiller()
    }

    /**
     * Both title and id must be empty; an entry with only one of them still counts as real.
     */
    fun isFiller(): Boolean {
        return title.isEmpty() && id.isEmpty()
    }
}
