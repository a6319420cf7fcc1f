/*
 * Switches the logo and clock on or off as navigation moves between screens, but only while the
 * owner is between resume and stop. The listener maps a fixed set of browsing destinations to true
 * and every other destination to false. The chat tool destination is left alone, so the previous
 * visibility stays in place.
 */
package ar.com.valrorel.androidtv.base.view

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ar.com.valrorel.androidtv.R

class LogoClockVisibilityObserver(
    private val navController: NavController,
    private val updateLogoClockVisibility: (showAll: Boolean) -> Unit
) : DefaultLifecycleObserver {

    private val listener = NavController.OnDestinationChangedListener { _: NavController, navDestination: NavDestination, bundle: Bundle? ->
        when (navDestination.id) {
            //Do not change anything if the currently active fragment is for the chat tool
            R.id.communication_tool_fragment -> {
            }

            R.id.nav_fragment_grid_of_posters,
            R.id.nav_fragment_section,
            R.id.tvGuideFragment,
            R.id.searchFragment,
            R.id.newSearchFragment,
            R.id.recordingsFragment -> {
                updateLogoClockVisibility(true)
            }

            else -> {
                updateLogoClockVisibility(false)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Removing first keeps a resume that follows a pause without a stop from registering the
        // listener twice. Adding also reports the current destination at once, so visibility is
        // set right away on resume.
        navController.removeOnDestinationChangedListener(listener)
        navController.addOnDestinationChangedListener(listener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        navController.removeOnDestinationChangedListener(listener)
    }
}
