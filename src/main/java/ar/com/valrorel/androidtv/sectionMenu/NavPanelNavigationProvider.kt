/*
 * Resolves the nav panel navigation object from the component's Koin scope, using the qualifier
 * and parameters fixed at construction.
 */
package ar.com.valrorel.androidtv.sectionMenu

import android.content.ComponentCallbacks

import ar.com.valrorel.androidtv.navPanel.INavPanelNavigation

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves the [INavPanelNavigation] instance from the Koin scope.
 */
@OptIn(KoinInternalApi::class)
class NavPanelNavigationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    override fun invoke(): Any {
        // Nothing is cached here, so each call asks the scope again. Whether the same instance
        // comes back depends on how the Koin definition is declared, and a missing definition
        // makes Koin throw.
        return callbacks.getKoinScope().get<INavPanelNavigation>(
            qualifier,
            parameters
        )
    }
}
