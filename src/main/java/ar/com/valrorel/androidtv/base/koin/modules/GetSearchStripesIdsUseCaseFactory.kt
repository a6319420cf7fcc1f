/*
 * Assembles a GetSearchStripesIdsUseCase from three use cases resolved out of the Koin scope.
 * Injection parameters are ignored, and the resolved values are passed to the constructor in the
 * order fetched.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.search.domain.usecase.GetSearchSectionNavPanelId
import ar.com.valrorel.androidtv.search.domain.usecase.GetSearchStripesIdsUseCase
import ar.com.valrorel.core.navpanel.domain.useCases.GetNavPanelUseCase
import ar.com.valrorel.core.pages.domain.useCases.GetSearchStripesIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetSearchStripesIdsUseCaseFactory : Function2<Scope, ParametersHolder, GetSearchStripesIdsUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetSearchStripesIdsUseCase {
        val getSearchStripesIdUseCase = scope.get<GetSearchStripesIdUseCase>()
        // When GetSearchSectionNavPanelId is registered with GetSearchSectionNavPanelIdFactory,
        // resolving it here also pulls RemoteConfigRepositoryDb from the same scope.
        val getSearchSectionNavPanelId = scope.get<GetSearchSectionNavPanelId>()
        val getNavPanelUseCase = scope.get<GetNavPanelUseCase>()
        return GetSearchStripesIdsUseCase(getSearchStripesIdUseCase, getSearchSectionNavPanelId, getNavPanelUseCase)
    }
}
