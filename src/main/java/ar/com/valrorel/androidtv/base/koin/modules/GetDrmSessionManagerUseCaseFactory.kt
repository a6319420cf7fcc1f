/*
 * Produces a GetDrmSessionManagerUseCase whose only dependency is the IInterceptorRepository
 * resolved from the Koin scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.playback.domain.IInterceptorRepository
import ar.com.valrorel.androidtv.playback.domain.useCase.GetDrmSessionManagerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDrmSessionManagerUseCaseFactory : (Scope, ParametersHolder) -> GetDrmSessionManagerUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDrmSessionManagerUseCase {
        // This use case receives whatever IInterceptorRepository binding the scope holds.
        return GetDrmSessionManagerUseCase(
            scope.get<IInterceptorRepository>()
        )
    }
}
