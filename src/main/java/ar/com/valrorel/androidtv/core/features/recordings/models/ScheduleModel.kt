/*
 * Holds the JSON shape of one scheduled recording as Gson reads it, with an nDVR record and its
 * recording tasks nested inside. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor, and a key missing from the payload keeps its empty string,
 * zero, false, empty list or empty nested object rather than null. The schedule reuses
 * ContentModel's channel, image, rating and credit types and is exposed to other code through
 * RecParent.
 */
package ar.com.valrorel.androidtv.core.features.recordings.models

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName must match its JSON key exactly. resources, sources, repetitions and
 * episodes are typed as Any, so Gson fills them with generic maps, lists, strings, numbers or
 * booleans, not typed objects. The last two properties carry no SerializedName and are mutable
 * overrides from RecParent, with recType starting as "schedule".
 */
data class ScheduleModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("uri")
    val uri: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("contentType")
    val contentType: String = "",
    @SerializedName("channelId")
    val channelId: String = "",
    @SerializedName("tvChannel")
    val tvChannel: ContentModel.TvChannel = ContentModel.TvChannel(),
    @SerializedName("startTime")
    val startTime: Long = 0,
    @SerializedName("endTime")
    val endTime: Long = 0,
    @SerializedName("resources")
    val resources: List<Any> = listOf(),
    @SerializedName("sources")
    val sources: List<Any> = listOf(),
    @SerializedName("repetitions")
    val repetitions: List<Any> = listOf(),
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("closedCaptioning")
    val closedCaptioning: Boolean = false,
    @SerializedName("hd")
    val hd: Boolean = false,
    @SerializedName("seriesId")
    val seriesId: String = "",
    @SerializedName("seasonNumber")
    val seasonNumber: Int = 0,
    @SerializedName("episodeNumber")
    val episodeNumber: Int = 0,
    @SerializedName("episodes")
    val episodes: List<Any> = listOf(),
    @SerializedName("images")
    val images: List<ContentModel.Image> = listOf(),
    @SerializedName("parentalLevel")
    val parentalLevel: ContentModel.ParentalLevel = ContentModel.ParentalLevel(),
    @SerializedName("relatedRatings")
    val relatedRatings: ContentModel.RelatedRatings = ContentModel.RelatedRatings(),
    @SerializedName("credits")
    val credits: ContentModel.Credits = ContentModel.Credits(),
    @SerializedName("releasedYear")
    val releasedYear: Int = 0,
    @SerializedName("ndvr")
    val ndvr: Ndvr = Ndvr(),
    @SerializedName("programId")
    val programId: String = "",
    @SerializedName("imgUrlSchedulesM11")
    val imgUrlSchedulesM11: String = "",
    @SerializedName("uriScheduleM10")
    val uriScheduleM10: String = "",
    // Extras:
    override var isChecked: Boolean = false,
    override var recType: String = "schedule"
): RecParent {
    // recordingTasksCount is read from the JSON as its own value and is not computed from
    // recordingTasks, so the two can disagree.
    data class Ndvr(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("type")
        val type: String = "",
        @SerializedName("device")
        val device: Device = Device(),
        @SerializedName("seriesId")
        val seriesId: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("state")
        val state: String = "",
        @SerializedName("recordingTasksCount")
        val recordingTasksCount: Int = 0,
        @SerializedName("recordingTasks")
        val recordingTasks: List<RecordingTask> = listOf()
    ) {
        /**
         * Only the device type is mapped, and Gson ignores any other device keys by default.
         */
        data class Device(
            @SerializedName("type")
            val type: String = ""
        )

        /**
         * A task refers to its schedule and channel only through the scheduleId and channelId
         * strings, not through nested objects.
         */
        data class RecordingTask(
            @SerializedName("id")
            val id: String = "",
            @SerializedName("channelId")
            val channelId: String = "",
            @SerializedName("startDateTime")
            val startDateTime: Long = 0,
            @SerializedName("duration")
            val duration: Int = 0,
            @SerializedName("scheduleId")
            val scheduleId: String = ""
        )
    }
}
