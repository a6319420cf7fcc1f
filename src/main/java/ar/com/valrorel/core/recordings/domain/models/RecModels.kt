package ar.com.valrorel.core.recordings.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A recording that was just requested, single or for a whole series. */
@Serializable
data class RecordingAdded(val id: String = "")

/** The account's recording quota, in seconds: the total and what is left of it. */
@Serializable
data class RecQuota(
    @SerialName("total") val quotaAvailable: Int = 0,
    @SerialName("free") val quotaRemaining: Int = 0,
)

/** What the account holds for one program or series: its recordings and its schedules. */
@Serializable
data class RecCheck(
    val recordings: List<RecCheckItem> = emptyList(),
    val schedule: List<RecCheckItem> = emptyList(),
)

@Serializable
data class RecCheckItem(val id: String = "", val seasonId: String = "", val status: String = "", val type: String = "")

/** A recorded season: the channel, the first recorded emission and the series title. */
@Serializable
data class RecSeason(
    val channelId: String = "",
    @SerialName("contentId") val epId: String = "",
    val title: String = "",
)

/** The answer of a delete. */
data class RecMessage(val message: String)

/** The account's recordings by state, with its quota in seconds. */
data class RecInfo(
    val quotaAvailable: Int,
    val quotaRemaining: Int,
    val recordings: RecInfoRecordings?,
)

data class RecInfoRecordings(
    val done: List<RecInfoItem>?,
    val error: List<RecInfoItem>?,
    val expired: List<RecInfoItem>?,
    val processing: List<RecInfoItem>?,
    val recording: List<RecInfoItem>?,
    val scheduled: List<RecInfoItem>?,
)

/**
 * One recording or schedule. date is the start in epoch milliseconds, duration is in seconds and
 * pct is how much of an ongoing recording is done. epId is the recorded program, sysTitle its
 * title and sysTitleSeries the title of its season or series.
 */
data class RecInfoItem(
    val channelName: String = "",
    val date: Long = 0,
    val description: String = "",
    val duration: Int = 0,
    val epId: String = "",
    val focalName: String = "",
    val id: String = "",
    val image: String = "",
    val poster: String = "",
    val processing: Int = 0,
    val pct: Double = 0.0,
    val scheduleType: String = "",
    val seasonId: String = "",
    val seriesId: String = "",
    val sysTitle: String = "",
    val sysTitleSeries: String = "",
    val type: String = "",
)
