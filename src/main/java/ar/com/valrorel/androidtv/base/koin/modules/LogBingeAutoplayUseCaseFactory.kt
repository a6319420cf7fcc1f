/*
 * Koin definition that wires LogBingeAutoplayUseCase to the FirebaseAnalytics instance and
 * AnalyticsRepository resolved from the calling scope, ignoring resolution parameters.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingeAutoplayUseCase

import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogBingeAutoplayUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The return type is Any, so the type Koin binds comes from the registration, not from this
     * signature.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return LogBingeAutoplayUseCase(
            scope.get<FirebaseAnalytics>(),
            scope.get<AnalyticsRepository>()
        )
    }
}
