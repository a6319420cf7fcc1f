package ar.com.valrorel.androidtv.core.features.downloads

import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

/**
 * A content saved for offline playback, as the `downloadModel` table stores it (the constructor
 * keeps the column order of FlowCoreRoomDatabase_Impl). notificationId is the row key, given by
 * SQLite when it is 0.
 */
data class DownloadModel(
    val id: String = "",
    var status: DownloadStatus = DownloadStatus.QUEUED,
    val title: String = "",
    val duration: Int = 0,
    var bookmarkPosition: Int = 0,
    val url: String = "",
    val imgUrlLand: String = "",
    var path: String = "",
    var dueDate: Long = 0,
    val price: Float = 0f,
    val account: Account = Account(),
    var size: Long = 0,
    val serieData: SerieData = SerieData(),
    val parentalLevel: ContentModel.ParentalLevel? = null,
    var percent: Int = 0,
    val timestamp: Long = 0,
    var isSelected: Boolean = false,
    val notificationId: Int = 0,
    val accountId: Int = 0
)

/**
 * The states of a download, in the order the download queries compare them: below FINISHED it
 * still has to be fetched; RENTED and PURCHASED are the ones that may be played.
 */
enum class DownloadStatus { QUEUED, STARTED, DOWNLOADING, PAUSED, FINISHED, FAILED, RENTED, PURCHASED }

/**
 * Where a downloaded episode stands in its series.
 */
data class SerieData(
    val seriesId: String = "",
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0
)
