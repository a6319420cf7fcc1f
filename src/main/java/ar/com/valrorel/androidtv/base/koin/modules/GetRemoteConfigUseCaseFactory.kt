/*
 * Resolves a ConfigRepository from the Koin scope and wraps it in a new GetRemoteConfigUseCase on
 * each call. Through its function type, the class serves as a Koin definition.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.base.view.clearCache.GetRemoteConfigUseCase
import ar.com.valrorel.androidtv.core.features.remoteConfig.repository.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetRemoteConfigUseCaseFactory : (Scope, ParametersHolder) -> GetRemoteConfigUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetRemoteConfigUseCase {
        val repository: ConfigRepository = scope.get()

        return GetRemoteConfigUseCase(repository)
    }
}
