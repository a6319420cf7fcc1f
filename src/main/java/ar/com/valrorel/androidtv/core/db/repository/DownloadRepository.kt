/*
 * Passes download records through to DownloadDao without adding logic. Non-suspend methods hand
 * back whatever the DAO query returns, and suspend ones must be called from a coroutine. Rows are
 * looked up by string id or integer account id. Progress, state and path updates select rows by
 * integer keys instead.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.DownloadDao
import ar.com.valrorel.androidtv.core.features.downloads.DownloadModel
import ar.com.valrorel.androidtv.core.features.downloads.DownloadStatus

class DownloadRepository(private val dao: DownloadDao) {

    suspend fun insert(downloadModel: DownloadModel) = dao.insert(downloadModel)

    suspend fun update(downloadModel: DownloadModel) = dao.update(downloadModel)

    suspend fun delete(downloadModel: DownloadModel) = dao.delete(downloadModel)

    fun getAllDownloads() = dao.getAll()

    suspend fun getAllEmptyAccountIdAsync() = dao.getAllEmptyAccountIdAsync()

    fun findByAccountId(accountId: Int) = dao.findByAccountId(accountId)

    suspend fun findByAccountIdAsync(accountId: Int) = dao.findByAccountIdAsync(accountId)

    fun findById(id: String) = dao.findById(id)

    /**
     * Named arguments map id onto the DAO's idDownload parameter, so the string id and the integer
     * account id cannot be passed in the wrong order.
     */
    fun findByIdAndAccountId(id: String, accountId: Int) = dao.findByIdAndAccountId(
        idDownload = id,
        accountId = accountId
    )

    fun findAllDownloadsFinished() = dao.findDownloadsFinished()

    suspend fun findByIdAsync(id: String) = dao.findByIdAsync(id)

    fun findByIdAndAccountIdAsync(id: String, accountId: Int) = dao.findByIdAndAccountIdAsync(idDownload = id, accountId =  accountId)

    suspend fun getAllDownloadsAsync() = dao.getAllAsync()

    suspend fun getNextDownloadByAccountId(accountId: Int) = dao.getNextDownload(accountId)

    /**
     * Takes an integer id, unlike the string id that findById, changeBookmark and
     * changeDueDateById take.
     */
    suspend fun updatePercentAndSize(id: Int, percent: Int, size: Long) = dao.updatePercentAndSize(id,percent,size)

    /**
     * Selects the row by notificationId, the same integer key updatePath uses, rather than by the
     * download's string id.
     */
    suspend fun changeState(notificationId: Int, status: DownloadStatus) = dao.updateState(notificationId,status)

    suspend fun changeBookmark(id: String, bookmark: Int) = dao.changeBookmark(id,bookmark)

    suspend fun updatePath(notificationId: Int, path: String) = dao.updatePath(notificationId = notificationId, path = path)

    suspend fun changeDueDateById(id: String, timeInMillis: Long) = dao.changeDueDateById(id,timeInMillis)

    fun getAllValidsDownloads() = dao.getAllValidsDownloads()

}
