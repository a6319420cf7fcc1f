/*
 * Keeps the left menu in step with navigation while the owner is between resume and stop. A
 * destination-changed listener sorts the destination id into three groups: main browsing and store
 * screens set up the menus and show the left menu; splash and pre-login hide it and reset the
 * menus; everything else only hides it. The chat tool destination changes nothing.
 */
package ar.com.valrorel.androidtv.base.view

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ar.com.valrorel.androidtv.R

class MenusStateObserver(
    private val navController: NavController,
    private val initMenusIfNecessaryAndShowLeftMenu: () -> Unit,
    private val hideLeftMenu: () -> Unit,
    private val resetMenus: () -> Unit
) : DefaultLifecycleObserver {

    private val listener = NavController.OnDestinationChangedListener { _: NavController, navDestination: NavDestination, bundle: Bundle? ->
        when (navDestination.id) {
            //Do not change anything if the currently active fragment is for the chat tool
            R.id.communication_tool_fragment -> {
            }

            // The init callback runs on every arrival at these screens, so it has to cope with
            // menus that were already created.
            R.id.nav_fragment_home,
            R.id.nav_fragment_grid_of_posters,
            R.id.nav_fragment_section,
            R.id.tvGuideFragment,
            R.id.nav_fragment_detail,
            R.id.nav_fragment_episodes,
            R.id.salesOnTvSubscriptionsLandingFragment,
            R.id.subscriptionsBundlesFragment,
            R.id.subscriptionsFragment,
            R.id.nav_fragment_filters,
            R.id.searchFragment,
            R.id.newSearchFragment,
            R.id.nav_fragment_filter_results,
            R.id.recordingsFragment -> {
                initMenusIfNecessaryAndShowLeftMenu()
            }

            // Resetting only here means menu state survives ordinary detours such as the player
            // and is cleared only on a return to the startup or login flow.
            R.id.nav_fragment_pre_login,
            R.id.nav_fragment_splash -> {
                hideLeftMenu()
                resetMenus()
            }

            else -> {
                hideLeftMenu()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Remove before adding so repeated resumes never leave two copies of the listener
        // registered.
        navController.removeOnDestinationChangedListener(listener)
        navController.addOnDestinationChangedListener(listener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        navController.removeOnDestinationChangedListener(listener)
    }
}
