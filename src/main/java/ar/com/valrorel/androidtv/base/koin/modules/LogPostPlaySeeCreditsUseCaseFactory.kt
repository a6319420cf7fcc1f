/*
 * Koin definition that builds LogPostPlaySeeCreditsUseCase with FirebaseAnalytics and
 * AnalyticsRepository taken from the calling scope, and leaves resolution parameters unused.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogPostPlaySeeCreditsUseCase

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogPostPlaySeeCreditsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The two lookups run in argument order, so a missing FirebaseAnalytics is reported before
        // the repository is looked up.
        return LogPostPlaySeeCreditsUseCase(
            scope.get<FirebaseAnalytics>(),
            scope.get<AnalyticsRepository>()
        )
    }
}
