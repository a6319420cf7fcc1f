package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingModel
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduleModel

/**
 * The account's recordings as the SDK lists them, by state (a null state had no list). Done,
 * processing and ongoing recordings become the app's recordings, one per item, or one per season
 * holding its episodes; scheduled ones become schedules.
 */
data class Recordings(
    val done: List<DoneItemModel>?,
    val error: List<ErrorItemModel>?,
    val expired: List<ExpiredItemModel>?,
    val processing: List<ProcessingItemModel>?,
    val recording: List<RecordingItemModel>?,
    val scheduled: List<ScheduledItemModel>?,
) {
    fun recordedModels(): List<RecordingModel> {
        val items = done.orEmpty().map { it.toRecording("done", it.image.ifEmpty { it.poster }) } +
            processing.orEmpty().map { it.toRecording("processing", it.image.ifEmpty { it.poster }) } +
            recording.orEmpty().map { it.toRecording("recording", it.image) }
        val (singles, episodes) = items.partition { it.seasonId.isEmpty() }
        return singles + episodes.groupBy { it.seasonId }.map { (seasonId, recordings) ->
            RecordingModel(
                contentType = RecordingModel.RecContentType.SEASON_RECORDING,
                seasonId = seasonId,
                recordings = recordings,
                title = recordings.first().content.episodeTitle,
                imgUrlRecordingsM11 = recordings.first().imgUrlRecordingsM11,
            )
        }
    }

    fun scheduledModels(): List<ScheduleModel> = scheduled.orEmpty().map {
        ScheduleModel(
            id = it.id,
            title = it.sysTitle,
            type = it.type,
            startTime = it.date,
            endTime = it.date + it.duration * 1000L,
            duration = it.duration,
            tvChannel = ContentModel.TvChannel(title = it.channelName),
            seriesId = it.seriesId,
            programId = it.epId,
            imgUrlSchedulesM11 = it.poster,
        )
    }
}

/** What every SDK recording item tells: the programme (epId), when (date, epoch ms) and for how long (s). */
interface RecItemModel {
    val channelName: String
    val date: Long
    val description: String
    val duration: Int
    val epId: String
    val id: String
    val seasonId: String
    val seriesId: String
    val sysTitle: String
    val sysTitleSeries: String
    val type: String

    fun toRecording(status: String, image: String) = RecordingModel(
        contentType = RecordingModel.RecContentType.SINGLE_RECORDING,
        contentId = epId,
        seasonId = seasonId,
        id = id,
        recordedDuration = duration,
        recordedStartDateTime = date,
        recordedAssetId = epId,
        status = status,
        content = ContentModel(
            id = epId, title = sysTitle, description = description, duration = duration, startTime = date,
            endTime = date + duration * 1000L, seasonId = seasonId, seriesId = seriesId, episodeTitle = sysTitleSeries,
            tvChannel = ContentModel.TvChannel(title = channelName), comesFromRecordings = true,
        ),
        title = sysTitle,
        imgUrlRecordingsM11 = image,
    )
}

data class DoneItemModel(
    override val channelName: String, override val date: Long, override val description: String, override val duration: Int,
    override val epId: String, val focalName: String, override val id: String, val image: String, val poster: String,
    val scheduleType: String, override val seasonId: String, override val seriesId: String, override val sysTitle: String,
    override val sysTitleSeries: String, override val type: String,
) : RecItemModel

data class ErrorItemModel(
    override val channelName: String, override val date: Long, override val description: String, override val duration: Int,
    override val epId: String, val focalName: String, override val id: String, val poster: String, val scheduleType: String,
    override val seasonId: String, override val seriesId: String, override val sysTitle: String,
    override val sysTitleSeries: String, override val type: String,
) : RecItemModel

data class ExpiredItemModel(
    override val channelName: String, override val date: Long, override val description: String, override val duration: Int,
    override val epId: String, val focalName: String, override val id: String, val image: String, val scheduleType: String,
    override val seasonId: String, override val seriesId: String, override val sysTitle: String,
    override val sysTitleSeries: String, override val type: String,
) : RecItemModel

data class ProcessingItemModel(
    override val channelName: String, override val date: Long, override val description: String, override val duration: Int,
    override val epId: String, val focalName: String, override val id: String, val image: String, val poster: String,
    val processing: Int, val scheduleType: String, override val seasonId: String, override val seriesId: String,
    override val sysTitle: String, override val sysTitleSeries: String, override val type: String,
) : RecItemModel

data class RecordingItemModel(
    override val channelName: String, override val date: Long, override val description: String, override val duration: Int,
    override val epId: String, val focalName: String, override val id: String, val image: String, val pct: Int,
    val scheduleType: String, override val seasonId: String, override val seriesId: String, override val sysTitle: String,
    override val sysTitleSeries: String, override val type: String,
) : RecItemModel

data class ScheduledItemModel(
    override val channelName: String, override val date: Long, override val description: String, override val duration: Int,
    override val epId: String, val focalName: String, override val id: String, val poster: String, val scheduleType: String,
    override val seasonId: String, override val seriesId: String, override val sysTitle: String,
    override val sysTitleSeries: String, override val type: String,
) : RecItemModel
