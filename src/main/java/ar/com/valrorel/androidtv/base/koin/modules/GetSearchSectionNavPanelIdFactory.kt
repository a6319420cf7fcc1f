/*
 * Builds a GetSearchSectionNavPanelId from the RemoteConfigRepositoryDb that the Koin scope
 * resolves. Injection parameters are ignored, and a missing repository definition makes the get
 * call throw.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.search.domain.usecase.GetSearchSectionNavPanelId

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetSearchSectionNavPanelIdFactory : Function2<Scope, ParametersHolder, GetSearchSectionNavPanelId> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetSearchSectionNavPanelId {
        return GetSearchSectionNavPanelId(scope.get<RemoteConfigRepositoryDb>())
    }
}
