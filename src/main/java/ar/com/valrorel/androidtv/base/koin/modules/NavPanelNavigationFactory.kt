/*
 * Gives Koin a definition for NavPanelNavigation: each invoke resolves the
 * SharedPreferencesRepository from the scope and builds a fresh NavPanelNavigation around it.
 */
package ar.com.valrorel.androidtv.base.koin.modules

import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.navPanel.NavPanelNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NavPanelNavigationFactory : (Scope, ParametersHolder) -> NavPanelNavigation {
    override fun invoke(scope: Scope, params: ParametersHolder): NavPanelNavigation {
        val repository: SharedPreferencesRepository = scope.get()
        return NavPanelNavigation(repository)
    }
}
