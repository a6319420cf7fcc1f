/*
 * Creates a LogStopContentUseCase from the scope's RedShiftStrategy and RedShiftLogFactory,
 * ignoring injection parameters.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogStopContentUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.RedShiftLogFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LogStopContentUseCaseCreator : Function2<Scope, ParametersHolder, LogStopContentUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LogStopContentUseCase {
        // The explicit local types drive get's type inference. Unlike the start-content creator,
        // no RedShiftTimeRegister is passed to this use case.
        val strategy: RedShiftStrategy = scope.get()
        val logFactory: RedShiftLogFactory = scope.get()
        return LogStopContentUseCase(strategy, logFactory)
    }
}
