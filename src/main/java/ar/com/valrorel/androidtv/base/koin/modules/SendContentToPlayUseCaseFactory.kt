/*
 * Koin definition that builds SendContentToPlayUseCase from the series-detail use case, the
 * purchase use case and the app's ConnectivityManager, all resolved from the calling scope.
 * Parameters passed at resolution are not used.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.playback.domain.useCase.PurchaseContentUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SendContentToPlayUseCase
import ar.com.valrorel.core.content.domain.useCases.GetDetailSeriesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SendContentToPlayUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The ConnectivityManager resolved here is the app's own type, not the Android system
        // service, so that class must be registered in the scope.
        return SendContentToPlayUseCase(
            scope.get<GetDetailSeriesUseCase>(),
            scope.get<PurchaseContentUseCase>(),
            scope.get<ConnectivityManager>()
        )
    }
}
