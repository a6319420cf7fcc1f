/*
 * Koin definition that assembles the Firebase player analytics use case from seven logging use
 * cases, each resolved from the same Koin scope this definition runs in. The resolution-time
 * parameters are ignored, so a caller cannot supply or override any of these dependencies.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.firebase.domain.GetFirebasePlayerAnalyticUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingeAutoplayUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingePlayUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingeSeeCreditsUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogBingeShowUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogPostPlayMoreInfoUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogPostPlaySeeCreditsUseCase
import ar.com.valrorel.androidtv.analytics.firebase.domain.LogPostPlayShowUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetFirebasePlayerAnalyticUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Arguments are positional, so each scope.get must stay in the constructor's parameter
        // order; they resolve left to right, and the first type missing from the scope makes Koin
        // throw before anything is constructed.
        return GetFirebasePlayerAnalyticUseCase(
            scope.get<LogBingeAutoplayUseCase>(),
            scope.get<LogBingePlayUseCase>(),
            scope.get<LogBingeSeeCreditsUseCase>(),
            scope.get<LogBingeShowUseCase>(),
            scope.get<LogPostPlayMoreInfoUseCase>(),
            scope.get<LogPostPlaySeeCreditsUseCase>(),
            scope.get<LogPostPlayShowUseCase>(),
        )
    }
}
