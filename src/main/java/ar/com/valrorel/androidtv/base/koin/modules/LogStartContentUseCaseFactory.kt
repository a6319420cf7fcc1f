/*
 * Creates a LogStartContentUseCase from a RedShiftStrategy, a RedShiftTimeRegister and a
 * RedShiftLogFactory, all resolved from the Koin scope. Injection parameters are ignored.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftTimeRegister
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogStartContentUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.RedShiftLogFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LogStartContentUseCaseCreator : Function2<Scope, ParametersHolder, LogStartContentUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LogStartContentUseCase {
        val strategy: RedShiftStrategy = scope.get()
        // This register goes to the use case directly. RedShiftLogFactoryCreator also builds the
        // log factory around one, so whether both share the same register depends on how it is
        // registered in Koin.
        val timeRegister: RedShiftTimeRegister = scope.get()
        val logFactory: RedShiftLogFactory = scope.get()
        return LogStartContentUseCase(strategy, timeRegister, logFactory)
    }
}
