/*
 * Koin definition that builds LogBingeShowUseCase from the FirebaseAnalytics and
 * AnalyticsRepository found in the calling scope; resolution parameters are not read.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingeShowUseCase

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogBingeShowUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Declared as Any, so callers get the concrete type only through the binding chosen at
     * registration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return LogBingeShowUseCase(
            scope.get<FirebaseAnalytics>(),
            scope.get<AnalyticsRepository>()
        )
    }
}
