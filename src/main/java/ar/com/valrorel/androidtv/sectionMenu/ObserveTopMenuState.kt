/*
 * Reconfigures the section menu whenever top-menu mode changes. In top mode it adjusts
 * constraints, hides the left nav panel and installs close-app key handling. Otherwise it wires
 * config option keys and subscriptions and shows the logo.
 */
package ar.com.valrorel.androidtv.sectionMenu

import android.view.View
import kotlinx.coroutines.flow.collectLatest

@Suppress("LongMethod")
internal suspend fun SectionMenuFragment.observeTopMenuState() {
    viewModel.isTopMenuState().collectLatest { isTopMenu ->
        when (isTopMenu) {
            // Any other value, including null, takes the else branch.
            true -> {
                setupLeftMenuConstraints()
                hideToLeftNavPanel()
                setupObservers()
                setupConfigOptions()
                setOnKeyListenersToCloseApp()
            }
            else -> {
                setOnKeyListenersConfigOptions()
                setupSubscriptionsInConfigOptions()
                binding?.logoMenu?.visibility = View.VISIBLE
                setupObservers()
                setupConfigOptions()
            }
        }
    }
}
