/*
 * Shows a full-screen loading spinner as a dialog fragment whose view is the Compose
 * `SpinnerScreen`. The companion tracks at most one spinner at a time. Showing a new one first
 * dismisses the previous one, and the tracked spinner dismisses itself when it is paused or
 * stopped.
 */
package ar.com.valrorel.playback.player.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ar.com.valrorel.playback.common.presentation.ui.view.SpinnerScreen

class PlayerSpinnerFragment : DialogFragment() {

    companion object {
        /**
         * Holds the only spinner that is tracked; null when none is shown.
         */
        private var playerSpinner: PlayerSpinnerFragment? = null

        fun showPlayerSpinner(activity: FragmentActivity?) {
            // Repeated calls never stack two spinners. A null activity just dismisses the current
            // spinner.
            dismissPlayerSpinner()

            activity?.let {
                playerSpinner = PlayerSpinnerFragment()

                playerSpinner?.show(it.supportFragmentManager, "")
            }

        }

        fun dismissPlayerSpinner() {
            playerSpinner?.dismiss()
            playerSpinner = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {

        return ComposeView(requireContext()).apply {
            setContent {
                SpinnerScreen()
            }
        }
    }

    override fun onPause() {
        // The identity check stops an older, untracked instance being paused from dismissing a
        // newer spinner.
        if (playerSpinner === this) dismissPlayerSpinner()
        super.onPause()
    }

    override fun onStop() {
        // The same guard as `onPause`, for when the fragment stops without having been dismissed
        // at pause.
        if (playerSpinner === this) dismissPlayerSpinner()
        super.onStop()
    }
}
