/*
 * Builds a ClearCacheWorker for WorkManager by pulling ten dependencies out of the Koin scope,
 * from the Android context to the log-config use case, and passing them to the worker's
 * constructor. Because the class is a (Scope, ParametersHolder) -> ListenableWorker function, an
 * instance can serve directly as a Koin definition.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateLogConfigUseCase
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.view.clearCache.ClearCacheUseCase
import ar.com.valrorel.androidtv.base.view.clearCache.ClearCacheWorker
import ar.com.valrorel.androidtv.base.view.clearCache.GetRemoteConfigUseCase
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.subscriptions.domain.repository.PacksRemoteConfigRepository
import ar.com.valrorel.core.popupcomponent.domain.usecase.PullPopupComponentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ClearCacheWorkerFactory : (Scope, ParametersHolder) -> ListenableWorker {
    override fun invoke(scope: Scope, params: ParametersHolder): ListenableWorker {
        val context: Context = scope.get()
        // WorkerParameters is resolved from the scope like every other dependency, so the scope
        // must hold a definition for it when invoke runs. Otherwise resolution fails before the
        // worker is built.
        val workerParameters: WorkerParameters = scope.get()
        val repository: PacksRemoteConfigRepository = scope.get()
        val manager: ConnectivityManager = scope.get()
        val logglyRepository: LogglyRepository = scope.get()
        val db: PacksRemoteConfigRepositoryDb = scope.get()
        val getRemoteConfigUseCase: GetRemoteConfigUseCase = scope.get()
        val clearCacheUseCase: ClearCacheUseCase = scope.get()
        val pullPopupComponentUseCase: PullPopupComponentUseCase = scope.get()
        val updateLogConfigUseCase: UpdateLogConfigUseCase = scope.get()
        // Arguments are positional, so their order must match ClearCacheWorker's constructor. The
        // worker is returned as the broader ListenableWorker type.
        return ClearCacheWorker(
            context,
            workerParameters,
            repository,
            manager,
            logglyRepository,
            db,
            getRemoteConfigUseCase,
            clearCacheUseCase,
            pullPopupComponentUseCase,
            updateLogConfigUseCase
        )
    }
}
