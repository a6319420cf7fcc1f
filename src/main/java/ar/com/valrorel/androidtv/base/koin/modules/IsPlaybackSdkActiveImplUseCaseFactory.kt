/*
 * Supplies an IsPlaybackSdkActiveImplUseCase backed by the GetConfigRepository found in the Koin
 * scope. The ParametersHolder goes unused, so callers cannot influence the instance through
 * injection parameters.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.detail.domain.usecase.IsPlaybackSdkActiveImplUseCase
import ar.com.valrorel.playback.player.domain.GetConfigRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class IsPlaybackSdkActiveImplUseCaseFactory : Function2<Scope, ParametersHolder, IsPlaybackSdkActiveImplUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IsPlaybackSdkActiveImplUseCase {
        return IsPlaybackSdkActiveImplUseCase(scope.get<GetConfigRepository>())
    }
}
