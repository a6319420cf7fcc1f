/*
 * Provides a DrmMutexRepositoryImpl to Koin, built around the DrmMutex resolved from the current
 * scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.playback.player.data.DrmMutexRepositoryImpl
import ar.com.valrorel.playback.player.data.local.DrmMutex
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryDrmMutexRepositoryFactory : Lambda<DrmMutexRepositoryImpl>(2),
    Function2<Scope, ParametersHolder, DrmMutexRepositoryImpl> {
    /**
     * The DrmMutex comes from whatever definition the scope holds, so repositories built here
     * share one mutex only if that definition is shared.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): DrmMutexRepositoryImpl = DrmMutexRepositoryImpl(
        scope.get<DrmMutex>()
    )
}
