/*
 * Koin definition that builds LogPostPlayShowUseCase from the FirebaseAnalytics and
 * AnalyticsRepository in the calling scope, ignoring any parameters given at resolution.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogPostPlayShowUseCase

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogPostPlayShowUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each invoke creates a new instance; caching, if any, is decided by the registration, not
        // here.
        return LogPostPlayShowUseCase(
            scope.get<FirebaseAnalytics>(),
            scope.get<AnalyticsRepository>()
        )
    }
}
