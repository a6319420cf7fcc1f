/*
 * Holds one recording entry read from JSON by Gson: either a single recording or a season
 * recording that nests its own recordings list, with recId choosing which identifier names it.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * fields absent from the JSON keep these defaults.
 */
data class RecordingModel(

    @SerializedName("contentType")
    val contentType: RecContentType = RecContentType.SINGLE_RECORDING,

    @SerializedName("contentId")
    val contentId: String = "",

    @SerializedName("seasonId")
    val seasonId: String = "",

    @SerializedName("seasonNumber")
    val seasonNumber: String = "",

    @SerializedName("recordings")
    val recordings: List<RecordingModel> = ArrayList(),

    @SerializedName("parentalLevel")
    val parentalLevel: ContentModel.ParentalLevel = ContentModel.ParentalLevel(),

    @SerializedName("id")
    val id: String = "",

    @SerializedName("recordedDuration")
    val recordedDuration: Int = 0,

    @SerializedName("recordedStartDateTime")
    val recordedStartDateTime: Long = 0,

    @SerializedName("recordedAssetId")
    val recordedAssetId: String = "",

    @SerializedName("bookmarkPosition")
    val bookmarkPosition: Int = 0,

    @SerializedName("primaryAssetId")
    val primaryAssetId: String = "",

    @SerializedName("lockAsset")
    val lockAsset: Boolean = false,

    @SerializedName("taskId")
    val taskId: String = "",

    @SerializedName("scheduleId")
    val scheduleId: String = "",

    @SerializedName("status")
    val status: String = "",

    @SerializedName("resources")
    val resources: List<ContentModel.Resource> = emptyList(),

    @SerializedName("content")
    val content: ContentModel = ContentModel(),

    @SerializedName("title")
    val title: String = "",

    @SerializedName("imgUrlRecordingsM11")
    val imgUrlRecordingsM11: String = ""
) {
    // When the JSON gives no contentType, the value stays SINGLE_RECORDING.
    enum class RecContentType { SINGLE_RECORDING, SEASON_RECORDING }

    // Season entries are identified by seasonId and single ones by id; if that field was absent
    // from the JSON, recId is the empty string.
    val recId: String
        get() = when (contentType) {
            RecContentType.SINGLE_RECORDING -> id
            RecContentType.SEASON_RECORDING -> seasonId
        }
}
