package ar.com.valrorel.androidtv.core.features.recordings.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.detailNavigation.ParentContent
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson builds this through the no-arg constructor and absent keys
 * keep their defaults. dipImageM11 has no SerializedName: Gson matches it by property name, it stays
 * null when absent, and as the only var it can be replaced after parsing.
 */
data class RecordingDetailModel(
    @SerializedName("contentId")
    val contentId: String = "",
    @SerializedName("contentType")
    val contentType: String = "",
    @SerializedName("parentalLevel")
    val parentalLevel: ContentModel.ParentalLevel = ContentModel.ParentalLevel(),
    @SerializedName("recordings")
    val recordings: List<RecordingModel> = listOf(),
    @SerializedName("seasonId")
    val seasonId: String = "",
    @SerializedName("seasonNumber")
    val seasonNumber: String = "",
    @SerializedName("seasonUri")
    val seasonUri: String = "",
    @SerializedName("seriesId")
    val seriesId: String = "",
    @SerializedName("seriesUri")
    val seriesUri: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("uri")
    val uri: String = "",
    var dipImageM11: ContentModel.DipImageM11? = null
) : ParentContent
