/*
 * Gives Koin a GetLogsConfigUseCase wrapped around the RemoteConfigRepositoryDb resolved from the
 * scope. The ParametersHolder is ignored, so the result depends only on the scope's contents.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.analytics.domain.usecase.GetLogsConfigUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetLogsConfigUseCaseFactory : Function2<Scope, ParametersHolder, GetLogsConfigUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetLogsConfigUseCase {
        return GetLogsConfigUseCase(scope.get<RemoteConfigRepositoryDb>())
    }
}
