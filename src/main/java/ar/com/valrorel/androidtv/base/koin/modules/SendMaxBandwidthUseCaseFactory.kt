/*
 * Produces a SendMaxBandwidthUseCase backed by the OldYouboraTracker resolved from the Koin scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.youbora.domain.usecase.OldYouboraTracker
import ar.com.valrorel.androidtv.playback.domain.useCase.SendMaxBandwidthUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SendMaxBandwidthUseCaseFactory : (Scope, ParametersHolder) -> SendMaxBandwidthUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendMaxBandwidthUseCase {
        // GetDataSourceInterceptorUseCaseFactory requests the same tracker type; the scope's
        // definition decides whether both share one instance.
        return SendMaxBandwidthUseCase(
            scope.get<OldYouboraTracker>()
        )
    }
}
