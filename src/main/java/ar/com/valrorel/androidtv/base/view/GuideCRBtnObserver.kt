/*
 * Lifecycle observer that enables or disables a guide button according to the current navigation
 * destination. While its owner is between resume and stop, it listens to the NavController. For
 * the listed destinations it passes true to the callback, and for any other destination it passes
 * false.
 */
package ar.com.valrorel.androidtv.base.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import ar.com.valrorel.androidtv.R

class GuideCRBtnObserver(
    private val navController: NavController,
    private val updateIsGuideCRBtnEnabled: (Boolean) -> Unit,
) : DefaultLifecycleObserver {

    private val listener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.nav_fragment_detail,
                R.id.nav_fragment_episodes,
                R.id.nav_fragment_filter_results,
                R.id.nav_fragment_filters,
                R.id.nav_fragment_grid_of_posters,
                R.id.nav_fragment_home,
                R.id.nav_fragment_section,
                R.id.newPlayerFragment,
                R.id.playerFragment,
                R.id.recordingsFragment,
                R.id.salesOnTvSubscriptionsLandingFragment,
                R.id.searchFragment,
                R.id.subscriptionsBundlesFragment,
                R.id.subscriptionsFragment,
                R.id.tvGuideFragment -> {
                    updateIsGuideCRBtnEnabled(true)
                }

                else -> {
                    updateIsGuideCRBtnEnabled(false)
                }
            }
        }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Removing the listener first stops a second onResume without an intervening onStop from
        // registering it twice. NavController calls a newly added listener at once with the
        // current destination, so the callback also runs on each resume.
        navController.removeOnDestinationChangedListener(listener)
        navController.addOnDestinationChangedListener(listener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Because the listener is removed on stop rather than on pause, an owner that is paused
        // but still visible keeps receiving updates.
        navController.removeOnDestinationChangedListener(listener)
    }
}
