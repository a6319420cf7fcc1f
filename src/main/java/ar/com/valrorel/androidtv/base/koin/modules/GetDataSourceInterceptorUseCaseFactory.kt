/*
 * Creates a GetDataSourceInterceptorUseCase from an IInterceptorRepository and an
 * OldYouboraTracker, both pulled from the Koin scope each time the factory is invoked.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.OldYouboraTracker
import ar.com.valrorel.androidtv.playback.domain.IInterceptorRepository
import ar.com.valrorel.androidtv.playback.domain.useCase.GetDataSourceInterceptorUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDataSourceInterceptorUseCaseFactory : (Scope, ParametersHolder) -> GetDataSourceInterceptorUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDataSourceInterceptorUseCase {
        // The repository goes first and the tracker second, matching the constructor's positional
        // parameters.
        return GetDataSourceInterceptorUseCase(
            scope.get<IInterceptorRepository>(),
            scope.get<OldYouboraTracker>()
        )
    }
}
