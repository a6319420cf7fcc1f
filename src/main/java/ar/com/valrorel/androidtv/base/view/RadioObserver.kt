/*
 * Controls the radio panel and radio playback as navigation changes, while the owner is between
 * resume and stop. Startup, login, profile and player screens hide the panel and stop playback.
 * The section screen creates the radio fragment if needed and shows its panel only when that
 * player is playing or paused. The chat tool changes nothing, and any other screen hides the panel
 * but lets audio keep playing.
 */
package ar.com.valrorel.androidtv.base.view

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.radio.RadioFragment

class RadioObserver(
    private val navController: NavController,
    private val initRadioFragmentIfNecessary: () -> Unit,
    private val getRadioFragment: () -> RadioFragment?,
    private val makeRadioUIVisible: () -> Unit,
    private val hideUIAndStopPlayingRadio: () -> Unit,
    private val hideUIAndContinuePlayingRadio: () -> Unit
) : DefaultLifecycleObserver {

    private val listener = NavController.OnDestinationChangedListener { _: NavController, navDestination: NavDestination, bundle: Bundle? ->
        when (navDestination.id) {
            //Do not change anything if the currently active fragment is for the chat tool
            R.id.communication_tool_fragment -> {
            }

            R.id.nav_fragment_splash,
            R.id.nav_fragment_pre_login,
            R.id.nav_fragment_profiles,
            R.id.playerFragment -> {
                hideUIAndStopPlayingRadio()
            }

            R.id.nav_fragment_section -> {
                initRadioFragmentIfNecessary()
                // The result is compared with true because a missing fragment gives null, and then
                // the panel stays hidden.
                if (getRadioFragment()?.isPlayerInPlayOrPause() == true) {
                    makeRadioUIVisible()
                }
            }

            else -> hideUIAndContinuePlayingRadio()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Remove before adding so a pause and resume without a stop does not register the listener
        // twice.
        navController.removeOnDestinationChangedListener(listener)
        navController.addOnDestinationChangedListener(listener)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        navController.removeOnDestinationChangedListener(listener)
    }
}
