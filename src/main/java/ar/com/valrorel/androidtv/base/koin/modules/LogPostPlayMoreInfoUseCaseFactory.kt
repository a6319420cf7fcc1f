/*
 * Koin definition that builds LogPostPlayMoreInfoUseCase from the scope's FirebaseAnalytics and
 * AnalyticsRepository, ignoring any parameters passed when it is resolved.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogPostPlayMoreInfoUseCase

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogPostPlayMoreInfoUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // If either dependency is not registered in this scope, Koin throws here and no use case
        // is created.
        return LogPostPlayMoreInfoUseCase(
            scope.get<FirebaseAnalytics>(),
            scope.get<AnalyticsRepository>()
        )
    }
}
