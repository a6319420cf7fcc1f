/*
 * Declares the navigation operations a nav panel implementation provides: opening a page by id, a
 * general navigate, and opening subscriptions. All three act through a NavController and the
 * shared NavPanelViewModel.
 */
package ar.com.valrorel.androidtv.navPanel

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

interface INavPanelNavigation {
    /**
     * menu is one of the two Menu values, LEFT or TOP, passed with whether the top menu is
     * enabled.
     */
    fun navigateToPage(pageId: String, navController: NavController, navPanelViewModel: NavPanelViewModel, currentNavItemId: String, menu: Menu, hasTopMenuEnabled: Boolean)

    /**
     * Takes all of navigateToPage's inputs, plus a Context, a LifecycleOwner, a display name and a
     * search text.
     */
    fun navigate(context: Context, lifecycleOwner: LifecycleOwner, navController: NavController, pageId: String, name: String, navPanelViewModel: NavPanelViewModel, currentNavItemId: String, menu: Menu, hasTopMenuEnabled: Boolean, searchText: String)

    fun navigateToSubscriptions(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        navController: NavController,
        navPanelViewModel: NavPanelViewModel
    )
}
