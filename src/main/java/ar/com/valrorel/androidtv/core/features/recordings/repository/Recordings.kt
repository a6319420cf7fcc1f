/*
 * Recordings receives the account's recordings as six nullable lists, one per state, and converts
 * two of them for the app. recordedModels turns finished and in-progress items into
 * RecordingModel, and scheduledModels turns scheduled items into ScheduleModel. Null lists count
 * as empty through orEmpty, so an absent group yields no entries. Neither method reads the error,
 * expired or processing lists. The six item classes share most fields and differ mainly in their
 * image fields and progress value.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingModel
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduleModel

/**
 * The recordings of the account by state, as the SDK lists them. date is the start in epoch
 * milliseconds and duration is in seconds; epId is the recorded event, sysTitle its title and
 * sysTitleSeries the title of its series or season; the id of a scheduled item is its schedule's.
 */
data class Recordings(
    val done: List<DoneItemModel>?,
    val error: List<ErrorItemModel>?,
    val expired: List<ExpiredItemModel>?,
    val processing: List<ProcessingItemModel>?,
    val recording: List<RecordingItemModel>?,
    val scheduled: List<ScheduledItemModel>?,
) {
    /** What the recordings list shows as recorded: the finished ones, then those in progress. */
    fun recordedModels(): List<RecordingModel> =
        done.orEmpty().map {
            // Finished items take the status "OPERATIONAL". The arguments are positional, so their
            // order must match recordingModel's parameters.
            recordingModel(it.id, it.epId, it.seasonId, it.seriesId, "OPERATIONAL", it.sysTitle, it.sysTitleSeries,
                it.description, it.type, it.duration, it.date, it.image)
        } + recording.orEmpty().map {
            // Items still recording take the status "ONGOING"; their pct value is not passed on.
            recordingModel(it.id, it.epId, it.seasonId, it.seriesId, "ONGOING", it.sysTitle, it.sysTitleSeries,
                it.description, it.type, it.duration, it.date, it.image)
        }

    /** The schedules still to record; as in the list the service gives, the id is the event's. */
    fun scheduledModels(): List<ScheduleModel> =
        scheduled.orEmpty().map {
            // The end time is the start plus the duration in milliseconds: with date 1000000 and
            // duration 1800, endTime is 2800000. The 1000L makes the product a Long, so a large
            // Int duration cannot overflow Int. The schedule's own id travels in ndvr.id, because
            // id and programId both hold epId.
            ScheduleModel(
                id = it.epId, title = it.sysTitle, type = it.type, contentType = it.scheduleType,
                startTime = it.date, endTime = it.date + it.duration * 1000L, duration = it.duration,
                seriesId = it.seriesId, programId = it.epId, imgUrlSchedulesM11 = it.poster,
                ndvr = ScheduleModel.Ndvr(id = it.id)
            )
        }

    /**
     * RecordingModel.title gets the series title, while the inner ContentModel gets the event
     * title. contentId and content.id are both epId, id is the recording's own, and every other
     * ContentModel field keeps its default.
     */
    private fun recordingModel(
        id: String, epId: String, seasonId: String, seriesId: String, status: String, title: String,
        seriesTitle: String, description: String, type: String, duration: Int, date: Long, image: String
    ) = RecordingModel(
        contentId = epId, seasonId = seasonId, id = id, status = status, title = seriesTitle,
        recordedDuration = duration, recordedStartDateTime = date, imgUrlRecordingsM11 = image,
        content = ContentModel(id = epId, title = title, description = description, type = type, seriesId = seriesId)
    )
}

/**
 * For a finished recording, image feeds imgUrlRecordingsM11, and poster is carried but not read
 * here.
 */
data class DoneItemModel(
    val channelName: String, val date: Long, val description: String, val duration: Int, val epId: String,
    val focalName: String, val id: String, val image: String, val poster: String, val scheduleType: String,
    val seasonId: String, val seriesId: String, val sysTitle: String, val sysTitleSeries: String, val type: String,
)

/**
 * A failed recording carries a poster but no image.
 */
data class ErrorItemModel(
    val channelName: String, val date: Long, val description: String, val duration: Int, val epId: String,
    val focalName: String, val id: String, val poster: String, val scheduleType: String,
    val seasonId: String, val seriesId: String, val sysTitle: String, val sysTitleSeries: String, val type: String,
)

data class ExpiredItemModel(
    val channelName: String, val date: Long, val description: String, val duration: Int, val epId: String,
    val focalName: String, val id: String, val image: String, val scheduleType: String,
    val seasonId: String, val seriesId: String, val sysTitle: String, val sysTitleSeries: String, val type: String,
)

/**
 * Carries both image and poster, plus a processing value.
 */
data class ProcessingItemModel(
    val channelName: String, val date: Long, val description: String, val duration: Int, val epId: String,
    val focalName: String, val id: String, val image: String, val poster: String, val processing: Int,
    val scheduleType: String, val seasonId: String, val seriesId: String, val sysTitle: String,
    val sysTitleSeries: String, val type: String,
)

/**
 * An in-progress recording; pct is the field the other item classes lack.
 */
data class RecordingItemModel(
    val channelName: String, val date: Long, val description: String, val duration: Int, val epId: String,
    val focalName: String, val id: String, val image: String, val pct: Int, val scheduleType: String,
    val seasonId: String, val seriesId: String, val sysTitle: String, val sysTitleSeries: String, val type: String,
)

/**
 * scheduleType becomes ScheduleModel.contentType, and poster becomes imgUrlSchedulesM11.
 */
data class ScheduledItemModel(
    val channelName: String, val date: Long, val description: String, val duration: Int, val epId: String,
    val focalName: String, val id: String, val poster: String, val scheduleType: String,
    val seasonId: String, val seriesId: String, val sysTitle: String, val sysTitleSeries: String, val type: String,
)
