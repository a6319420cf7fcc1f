/*
 * Builds a GoogleAnalyticsMediatorImpl from a GetConfigRepository, the FirebaseAnalytics instance
 * and an AnalyticsRepository, all resolved from the Koin scope.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.playback.GoogleAnalyticsMediatorImpl
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [GoogleAnalyticsMediatorImpl]
 */
class GoogleAnalyticsMediatorFactory : Lambda<GoogleAnalyticsMediatorImpl>(2), Function2<Scope, ParametersHolder, GoogleAnalyticsMediatorImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GoogleAnalyticsMediatorImpl {
        val config = scope.get<GetConfigRepository>()
        val analytics = scope.get<FirebaseAnalytics>()

        // The AnalyticsRepository is resolved inline after the other two. The three arguments are
        // positional and must keep the order config, FirebaseAnalytics, repository.
        return GoogleAnalyticsMediatorImpl(config, analytics, scope.get<AnalyticsRepository>())
    }
}
