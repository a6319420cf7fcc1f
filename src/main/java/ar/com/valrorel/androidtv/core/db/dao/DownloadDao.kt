/*
 * Room data access for the downloads table, looked up by idDownload and by accountId. Most reads
 * exist twice: a suspend call that returns a snapshot, and a LiveData or Flow that Room re-runs
 * whenever the table changes. Writes either replace whole rows or set single columns by id.
 * getNextDownload picks the pending row to take up next.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ar.com.valrorel.androidtv.core.features.downloads.DownloadModel
import ar.com.valrorel.androidtv.core.features.downloads.DownloadStatus
import kotlinx.coroutines.flow.Flow

@Dao
abstract interface DownloadDao {

    /**
     * IGNORE skips any DownloadModel whose primary key is already stored. Re-inserting an existing
     * download therefore leaves its progress untouched; use update or the single-column setters
     * instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg downloadModel: DownloadModel)

    @Update
    suspend fun update(vararg downloadModel: DownloadModel)

    @Delete
    suspend fun delete(downloadModel: DownloadModel)

    @Query("DELETE FROM downloads WHERE idDownload = :downloadId")
    suspend fun deleteById(downloadId: String)

    @Query("SELECT * FROM downloads WHERE idDownload = :idDownload LIMIT 1")
    suspend fun findByIdAsync(idDownload: String): DownloadModel?

    @Query("SELECT * FROM downloads WHERE idDownload = :idDownload LIMIT 1")
    fun findById(idDownload: String): LiveData<DownloadModel>

    @Query("SELECT * FROM downloads WHERE idDownload = :idDownload AND accountId = :accountId LIMIT 1")
    fun findByIdAndAccountIdAsync(idDownload: String?, accountId: Int): Flow<DownloadModel>

    @Query("SELECT * FROM downloads WHERE idDownload = :idDownload AND accountId = :accountId LIMIT 1")
    fun findByIdAndAccountId(idDownload: String?, accountId: Int): LiveData<DownloadModel>

    @Query("SELECT * FROM downloads WHERE status = 6 OR status = 7 ORDER BY finishDownload ASC")
    fun getAllValidsDownloads(): LiveData<List<DownloadModel>>

    @Query("SELECT * FROM downloads WHERE accountId = :accountId")
    fun findByAccountId(accountId: Int): LiveData<List<DownloadModel>>

    @Query("SELECT * FROM downloads WHERE status = 4 ORDER BY finishDownload ASC")
    fun findDownloadsFinished(): LiveData<List<DownloadModel>>

    /**
     * Writes finishDownload, the column that also orders getAll, getAllAsync,
     * getAllValidsDownloads and findDownloadsFinished.
     */
    @Query("UPDATE downloads SET finishDownload = :timeInMillis WHERE idDownload = :id")
    suspend fun changeDueDateById(id: String, timeInMillis: Long)

    @Query("SELECT * FROM downloads WHERE accountId = :accountId")
    suspend fun findByAccountIdAsync(accountId: Int): List<DownloadModel>

    /**
     * AND binds tighter than OR, so this reads as (status 6 with no accountId) or (status 7 with
     * no accountId). Rows that have an accountId are never returned.
     */
    @Query("SELECT * FROM downloads WHERE status = 6 AND accountId IS NULL OR status =7 AND accountId IS NULL")
    suspend fun getAllEmptyAccountIdAsync(): List<DownloadModel>

    @Query("SELECT * FROM downloads ORDER BY finishDownload ASC")
    fun getAll(): LiveData<List<DownloadModel>>

    @Query("SELECT * FROM downloads ORDER BY finishDownload ASC")
    suspend fun getAllAsync(): List<DownloadModel>

    @Query("UPDATE downloads SET path = :path WHERE idDownload = :notificationId")
    suspend fun updatePath(notificationId: Int, path: String?)

    /**
     * Sets both progress columns in one statement, so readers never see a percent from one update
     * paired with a size from another.
     */
    @Query("UPDATE downloads SET percent = :percent, bytesDownloaded = :size WHERE idDownload = :id")
    suspend fun updatePercentAndSize(id: Int, percent: Int, size: Long)

    @Query("UPDATE downloads SET status = :status WHERE idDownload = :notificationId")
    suspend fun updateState(notificationId: Int, status: DownloadStatus?)

    @Query("UPDATE downloads SET bookmark = :bookmark WHERE idDownload = :id")
    suspend fun changeBookmark(id: String?, bookmark: Int)

    /**
     * Only rows for this account with status below 4, version 3 and rentCompleted 1 qualify, and
     * the lowest status comes first. For example, candidates with status 2 and 0 yield the status
     * 0 row. Returns null when no row qualifies.
     */
    @Query("select * from downloads where status < 4 AND version = 3 AND rentCompleted = 1 AND accountId = :accountId ORDER BY status ASC LIMIT 1")
    suspend fun getNextDownload(accountId: Int): DownloadModel?

}
