/*
 * A background job that clears Glide's image caches and refreshes the packs remote config when the
 * stored copy is missing or expired. On every run after the first in the process, it also reloads
 * the remote config. It then pulls the popup component, updates the log config and runs the
 * clear-cache use case. doWork awaits each step in turn. It reports success only when both the
 * packs refresh and the remote config load succeed.
 */
package ar.com.valrorel.androidtv.base.view.clearCache

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateLogConfigUseCase
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.loggly.LogglyCategory
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.subscriptions.domain.repository.PacksRemoteConfigRepository
import ar.com.valrorel.core.popupcomponent.domain.usecase.PullPopupComponentUseCase
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.util.Date

class ClearCacheWorker(
    val context: Context,
    workerParams: WorkerParameters,
    private val packsRemoteConfigRepository: PacksRemoteConfigRepository,
    private val connectivityManager: ConnectivityManager,
    private val logglyRepository: LogglyRepository,
    private val packsRemoteConfigRepositoryDb: PacksRemoteConfigRepositoryDb,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val clearCacheUseCase: ClearCacheUseCase,
    private val pullPopupComponentUseCase: PullPopupComponentUseCase,
    private val updateLogConfig: UpdateLogConfigUseCase,
) : CoroutineWorker(context, workerParams) {

    /**
     * The flag lives in the companion object, so every worker instance in the process shares it,
     * and it starts true again after a process restart.
     */
    companion object {
        // The remote config is only fetched again from the second run on
        private var isFirstTime = true
    }

    override suspend fun doWork(): Result {
        clearImgCache()
        val success = refreshPacksConfig()
        var remoteConfigLoaded = true
        // On the first run remoteConfigLoaded stays true; on later runs the flow must emit a
        // non-null value for it to stay true.
        if (!isFirstTime) {
            remoteConfigLoaded = getRemoteConfigUseCase(true).firstOrNull() != null
        }
        isFirstTime = false
        pullPopupComponentUseCase()
            .subscribeAndroid()
            .firstOrNull()
        joinAll()
        updateLogConfig()
        clearCacheUseCase()
        Log.d("ClearCacheWorker", "")
        // For example, if the packs fetch failed, the run fails even when the remote config
        // loaded.
        return if (remoteConfigLoaded && success)
            Result.success()
        else
            Result.failure()
    }

    private suspend fun clearImgCache() {
        // coroutineScope returns only after both the disk clear on IO and the nested memory clear
        // on Main finish.
        coroutineScope {
            launch(Dispatchers.IO) {
                Glide.get(context).clearDiskCache()
                launch(Dispatchers.Main) {
                    Glide.get(context).clearMemory()
                }
            }
        }
    }

    private suspend fun refreshPacksConfig(): Boolean {
        var success = true
        // Refresh is needed when no config is stored or its expiration is earlier than the current
        // epoch milliseconds, e.g. expiration 1000 with now 2000.
        val needsRefresh = packsRemoteConfigRepositoryDb.getPacksRemoteConfig()?.let {
            return@let it.expiration < Date().time
        } ?: true
        if (needsRefresh)
            packsRemoteConfigRepository.getPacksRemoteConfig()
                .catchError(connectivityManager, {
                    // Any error marks the run unsuccessful and sends a log with the HTTP status (0
                    // for non-HTTP errors), tagged TIMEOUT for socket timeouts and ERROR
                    // otherwise.
                    success = false
                    logglyRepository.getLogglyModel(
                        ((it as? HttpException)?.code() ?: 0),
                        LogglyCategory.PacksRemoteConfig.category,
                        "PacksRemoteConfigRepositoryImp",
                        "HIGH",
                        if (it is SocketTimeoutException) "TIMEOUT" else "ERROR"
                    ).apply {
                        logglyRepository.sendLog(this)
                    }
                }).collect {}
        return success
    }
}
