/*
 * Builds IInterceptorRepositoryImpl from a PrmCache and a DrmMutex taken from the Koin scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.playback.data.IInterceptorRepositoryImpl
import ar.com.valrorel.androidtv.playback.data.local.PrmCache
import ar.com.valrorel.playback.player.data.local.DrmMutex
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IInterceptorRepositoryImplFactory : (Scope, ParametersHolder) -> IInterceptorRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IInterceptorRepositoryImpl {
        // It returns the implementation type, yet other factories here request
        // IInterceptorRepository, so the scope also needs a binding for the interface.
        return IInterceptorRepositoryImpl(
            scope.get<PrmCache>(),
            scope.get<DrmMutex>()
        )
    }
}
