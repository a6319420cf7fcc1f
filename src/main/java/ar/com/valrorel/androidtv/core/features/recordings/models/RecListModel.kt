/*
 * Data classes that Gson fills from a recordings response, which holds a quota, finished
 * recordings and scheduled recordings. Every constructor parameter has a default, so Kotlin
 * generates a no-argument constructor; Gson can call it, and any key absent from the JSON keeps
 * its default. Both item types implement RecParent through the mutable isChecked and recType
 * properties, so one list can mix them. The recType default tells the two kinds apart. The
 * credits, images, ratings and channel types come from ContentModel rather than being redeclared
 * here.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import com.google.gson.annotations.SerializedName

/**
 * Top-level response: the keys "recs" and "scheduleds" map to the two lists. An empty or missing
 * array yields an empty list.
 */
data class RecListModel
    (
    @SerializedName("quota") val quota: QuotaModel = QuotaModel(),
    @SerializedName("recs") val recordingShortModels: List<RecordingShortModel> = listOf(),
    @SerializedName("scheduleds") val scheduleShortModels: List<ScheduleShortModel> = listOf()
) {

    // A finished recording, with recType defaulting to "recording". isChecked and recType have no
    // @SerializedName, so Gson matches them only by their field names and otherwise leaves the
    // defaults. Because both are constructor vars of a data class, toggling isChecked changes
    // equals and hashCode, so an instance kept in a hash-based set or map may not be found
    // afterwards. The List<Any> fields receive whatever generic structures Gson builds for untyped
    // JSON.
    data class RecordingShortModel(
        @SerializedName("callSign") val callSign: String = "",
        @SerializedName("contentType") val contentType: String = "",
        @SerializedName("credits") val credits: ContentModel.Credits = ContentModel.Credits(),
        @SerializedName("duration") val duration: Int = 0,
        @SerializedName("episodes") val episodes: List<Any> = listOf(),
        @SerializedName("hd") val hd: Boolean = false,
        @SerializedName("id") val id: String = "",
        @SerializedName("images") val images: List<ContentModel.Image> = listOf(),
        @SerializedName("number") val number: Int = 0,
        @SerializedName("parentalLevel") val parentalLevel: ContentModel.ParentalLevel = ContentModel.ParentalLevel(),
        @SerializedName("programId") val programId: String = "",
        @SerializedName("relatedRatings") val relatedRatings: ContentModel.RelatedRatings = ContentModel.RelatedRatings(),
        @SerializedName("releasedYear") val releasedYear: Int = 0,
        @SerializedName("repetitions") val repetitions: List<Any> = listOf(),
        @SerializedName("resources") val resources: List<Any> = listOf(),
        @SerializedName("seriesId") val seriesId: String = "",
        @SerializedName("sources") val sources: List<Any> = listOf(),
        @SerializedName("title") val title: String = "",
        @SerializedName("tvChannel") val tvChannel: ContentModel.TvChannel = ContentModel.TvChannel(),
        @SerializedName("type") val type: String = "",
        @SerializedName("uri") val uri: String = "",
        override var isChecked: Boolean = false,
        override var recType: String = "recording"
        ) : RecParent

    // A scheduled recording, with recType defaulting to "schedule". Unlike RecordingShortModel it
    // carries startTime, endTime, season and episode numbers, and Ndvr data. A missing time stays
    // 0, so code comparing times should treat 0 as unset.
    data class ScheduleShortModel
        (@SerializedName("channelId") val channelId: String = "",
         @SerializedName("closedCaptioning") val closedCaptioning: Boolean = false,
         @SerializedName("contentType") val contentType: String = "",
         @SerializedName("credits") val credits: ContentModel.Credits = ContentModel.Credits(),
         @SerializedName("duration") val duration: Int = 0,
         @SerializedName("endTime") val endTime: Long = 0,
         @SerializedName("episodeNumber") val episodeNumber: Int = 0,
         @SerializedName("episodes") val episodes: List<Any> = listOf(),
         @SerializedName("hd") val hd: Boolean = false,
         @SerializedName("id") val id: String = "",
         @SerializedName("images") val images: List<ContentModel.Image> = listOf(),
         @SerializedName("ndvr") val ndvr: Ndvr = Ndvr(),
         @SerializedName("parentalLevel") val parentalLevel: ContentModel.ParentalLevel = ContentModel.ParentalLevel(),
         @SerializedName("programId") val programId: String = "",
         @SerializedName("relatedRatings") val relatedRatings: ContentModel.RelatedRatings = ContentModel.RelatedRatings(),
         @SerializedName("releasedYear") val releasedYear: Int = 0,
         @SerializedName("repetitions") val repetitions: List<Any> = listOf(),
         @SerializedName("resources") val resources: List<Any> = listOf(),
         @SerializedName("seasonNumber") val seasonNumber: Int = 0,
         @SerializedName("sources") val sources: List<Any> = listOf(),
         @SerializedName("seriesId") val seriesId: String = "",
         @SerializedName("startTime") val startTime: Long = 0,
         @SerializedName("title") val title: String = "",
         @SerializedName("tvChannel") val tvChannel: ContentModel.TvChannel = ContentModel.TvChannel(),
         @SerializedName("type") val type: String = "",
         @SerializedName("uri") val uri: String = "",
         override var isChecked: Boolean = false,
         override var recType: String = "schedule") : RecParent {

        // Recording-task data for a schedule. recordingTasksCount is read from its own key and is
        // not derived from recordingTasks, so the two can differ. For example, a count of 3 can
        // arrive alongside an empty task list.
        data class Ndvr
            (@SerializedName("id") val id: String = "",
             @SerializedName("matchingChannelIds") val matchingChannelIds: List<String> = listOf(),
             @SerializedName("programId") val programId: String = "",
             @SerializedName("recordingTasks") val recordingTasks: List<RecordingTask> = listOf(),
             @SerializedName("recordingTasksCount") val recordingTasksCount: Int = 0,
             @SerializedName("state") val state: String = "",
             @SerializedName("type") val type: String = "") {

            // One planned recording: an Int duration and a Long start timestamp. Both default to 0
            // when the key is absent.
            data class RecordingTask(
                @SerializedName("duration") val duration: Int = 0,
                @SerializedName("startDateTime") val startDateTime: Long = 0
            )
        }
    }
}
