/*
 * Wraps the concrete LogLogglyMetricServiceCommandImp from the Koin scope in a LogDataUseCase. The
 * lookup is by that implementation type, so a binding under an interface alone would not satisfy
 * it.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.analytics.domain.command.LogLogglyMetricServiceCommandImp
import ar.com.valrorel.androidtv.base.view.LogDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogDataUseCaseFactory : (Scope, ParametersHolder) -> LogDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogDataUseCase {
        return LogDataUseCase(scope.get<LogLogglyMetricServiceCommandImp>())
    }
}
