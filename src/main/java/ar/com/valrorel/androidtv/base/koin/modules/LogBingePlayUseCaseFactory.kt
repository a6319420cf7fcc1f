/*
 * Koin definition that builds LogBingePlayUseCase from the FirebaseAnalytics and
 * AnalyticsRepository in the calling scope, with resolution parameters left unused.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingePlayUseCase

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogBingePlayUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call constructs a fresh object; whether Koin reuses it depends on how this factory is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return LogBingePlayUseCase(
            scope.get<FirebaseAnalytics>(),
            scope.get<AnalyticsRepository>()
        )
    }
}
