package ar.com.valrorel.core.content.domain.models.contentLegacy

import ar.com.valrorel.core.content.domain.models.CurrentContent

/**
 * A content as the legacy web API sends it (content, content/series, content/season): a film, an
 * episode, a programme of a channel or a recording. Every field has a default, so Gson fills only
 * what the answer carries.
 */
data class ContentModelLegacy(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val genre: String = "",
    val images: MutableList<Image> = mutableListOf(),
    val releasedYear: String = "",
    val runtime: Int = 0,
    val bookmarkPosition: Int = 0,
    val purchased: Boolean = false,
    val contentType: String = "",
    val resourceId: String = "",
    val endCreditsDuration: Int = 0,
    val seasonId: String = "",
    val seriesId: String = "",
    val episodeNumber: Int = 0,
    val seasonNumber: Int = 0,
    val episodeTitle: String = "",
    val jumpPoints: List<JumpPoints> = emptyList(),
    val reducedDescription: String = "",
    val description: String = "",
    val price: Float = 0f,
    val uri: String = "",
    val isFavorite: Boolean = false,
    val duration: Int = 0,
    val parentalLevel: ParentalLevel = ParentalLevel(),
    val guidResource: String = "",
    val autoSkipCreditEnd: Int = 0,
    val priceNumber: Float = 0f,
    val nextSeriesUri: String = "",
    val seasonUri: String = "",
    val seriesUri: String = "",
    val seriesTitle: String = "",
    val programId: String = "",
    val channelId: String = "",
    val tvChannel: TvChannel = TvChannel(),
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val recordsId: String = "",
    val seasonType: String = "",
    val showType: String = "",
    val catchupTv: Boolean = false,
    val restartTV: Boolean = false,
    val catchUpFlag: Boolean = false,
    val restartChannelFlag: Boolean = false,
    val resources: MutableList<Resource> = mutableListOf(),
) {
    data class Image(
        val prefix: String = "",
        val suffix: String = "",
        val usage: String = "",
        val format: String = "",
        val imageSource: String = "",
        val urlPrefix: String = prefix,
        val urlSuffix: String = suffix,
        val poster: String = "",
        /** The image's full address, once the player built it. */
        val url: String = "",
    )

    data class ParentalLevel(
        val restricted: Boolean = false,
        val rating: String = "",
        val ratingId: Int = 0,
        val ratingType: String = "",
        val suggestiveDialog: Boolean = false,
    )

    data class TvChannel(
        val id: String = "",
        val contentType: String = "",
        val images: MutableList<Image> = mutableListOf(),
        val number: Int = 0,
        val title: String = "",
    )

    @kotlinx.serialization.Serializable
    data class JumpPoints(
        val typeName: String = "",
        val jumpFrom: Int = 0,
        val jumpTo: Int = 0,
    )

    /** A playable source of the content; the one that the content source answers is put first. */
    data class Resource(
        val uri: String = "",
        val url: String = uri,
    )

    /**
     * How the player must treat this content: a recording, a channel (now, restarted or caught up),
     * a trailer, an episode or a film.
     */
    fun getContentType(): CurrentContent.State = when {
        recordsId.isNotEmpty() || contentType.equals(RECORDING, true) -> CurrentContent.State.Recording
        contentType.equals(TV_CHANNEL, true) ->
            if (parentalLevel.restricted) CurrentContent.State.LiveRestricted
            else if (restartChannelFlag) CurrentContent.State.Live
            else CurrentContent.State.LiveNow
        contentType.equals(TV_SCHEDULE, true) ->
            if (catchUpFlag) CurrentContent.State.CatchUp else CurrentContent.State.Live
        contentType.equals(TRAILER, true) -> CurrentContent.State.Trailer
        contentType.equals(EPISODE, true) || seriesId.isNotEmpty() -> CurrentContent.State.Series
        contentType.isNotEmpty() || id.isNotEmpty() -> CurrentContent.State.Movie
        else -> CurrentContent.State.Empty
    }

    private companion object {
        const val RECORDING = "NDVR"
        const val TV_CHANNEL = "TV_CHANNEL"
        const val TV_SCHEDULE = "TV_SCHEDULE"
        const val TRAILER = "TRAILER"
        const val EPISODE = "EPISODE"
    }
}
