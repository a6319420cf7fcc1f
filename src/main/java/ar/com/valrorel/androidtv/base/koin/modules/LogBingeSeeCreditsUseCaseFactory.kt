/*
 * Koin definition that builds LogBingeSeeCreditsUseCase with the scope's FirebaseAnalytics and
 * AnalyticsRepository, ignoring any parameters handed over at resolution.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingeSeeCreditsUseCase

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogBingeSeeCreditsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // FirebaseAnalytics must come first and AnalyticsRepository second to match the
        // constructor's positional parameters.
        return LogBingeSeeCreditsUseCase(
            scope.get<FirebaseAnalytics>(),
            scope.get<AnalyticsRepository>()
        )
    }
}
