/*
 * Builds an UpdateLogConfigUseCase from SetAnalyticsConfigUseCase and GetLogsConfigUseCase, each
 * resolved from the Koin scope when the factory is invoked.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.analytics.domain.usecase.SetAnalyticsConfigUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.GetLogsConfigUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateLogConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateLogConfigUseCaseFactory : (Scope, ParametersHolder) -> UpdateLogConfigUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateLogConfigUseCase {
        // The arguments are positional: the analytics config setter first, then the logs config
        // getter.
        return UpdateLogConfigUseCase(
            scope.get<SetAnalyticsConfigUseCase>(),
            scope.get<GetLogsConfigUseCase>()
        )
    }
}
