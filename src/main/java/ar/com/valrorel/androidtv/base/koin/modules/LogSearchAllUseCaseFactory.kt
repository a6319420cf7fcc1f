/*
 * Creates a LogSearchAllUseCase from the scope's RedShiftStrategy and RedShiftLogFactory, ignoring
 * any injection parameters.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogSearchAllUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.RedShiftLogFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LogSearchAllUseCaseCreator : Function2<Scope, ParametersHolder, LogSearchAllUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LogSearchAllUseCase {
        // The declared types on these locals let scope.get() infer which definition to fetch.
        // Without them, get would have no type argument to resolve.
        val strategy: RedShiftStrategy = scope.get()
        val logFactory: RedShiftLogFactory = scope.get()
        return LogSearchAllUseCase(strategy, logFactory)
    }
}
