package ar.com.valrorel.androidtv.channels.data.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import com.google.gson.annotations.SerializedName

/**
 * A program of the guide as content/channel/mobile sends it; toDomain fills what is missing.
 */
data class ContentModelEpgLiteResponse(
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("endTime")
    val endTime: Long? = null,
    @SerializedName("genre")
    val genre: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("parentalLevel")
    val parentalLevel: ContentModel.ParentalLevel? = null,
    @SerializedName("seasonNumber")
    val seasonNumber: Int? = null,
    @SerializedName("episodeNumber")
    val episodeNumber: Int? = null,
    @SerializedName("episodeTitle")
    val episodeTitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("startTime")
    val startTime: Long? = null,
    @SerializedName("seriesId")
    val seriesId: String? = null
)
