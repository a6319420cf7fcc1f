/*
 * Shows a Compose screen for the low-signal case and turns view-model events into navigation to
 * pre-login, profiles, home or section, or a tips screen. The view is a ComposeView that renders
 * LowRssiScreen with the nextNavigation argument. Once the view exists, events from viewModel are
 * collected while the view lifecycle is at least STARTED. Each event handler first checks that the
 * activity's nav controller is still on fragment_low_rssi before navigating. Back presses are
 * consumed for as long as the view exists.
 */
package ar.com.valrorel.androidtv.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LowRssiFragment : Fragment() {

    /**
     * Navigation Safe Args supply nextNavigation, which is only passed through to LowRssiScreen.
     */
    private val args by navArgs<LowRssiFragmentArgs>()
    /**
     * Koin provides this view model, and it is scoped to the fragment rather than to its view.
     */
    private val viewModel: LowRssiViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed together
            // with the view and not kept alive until the fragment itself is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LowRssiScreen(args.nextNavigation)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackPressed()
        setObservers()
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so no navigation is attempted while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        LowRssiViewModel.LowRssiEvents.ContinuePreLogin -> {
                            continuePreLogin()
                        }
                        LowRssiViewModel.LowRssiEvents.ContinueProfiles -> {
                            continueProfiles()
                        }
                        LowRssiViewModel.LowRssiEvents.ContinueHome -> {
                            continueHome()
                        }
                        LowRssiViewModel.LowRssiEvents.ShowTips -> {
                            goToTipsLowRssi()
                        }
                    }
                }
            }
        }
    }

    private fun continuePreLogin() {
        activity?.findNavController(R.id.nav_host_fragment)?.let {
            // Navigation only happens while this fragment is the current destination; a repeated
            // or late event after leaving the screen does nothing, where a second navigate call
            // with this action could fail.
            if (it.currentDestination?.id == R.id.fragment_low_rssi) {
                val action = LowRssiFragmentDirections
                    .actionNavFragmentLowRssiToNavFragmentPreLogin("", "", ErrorModelV2())
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    private fun continueProfiles() {
        activity?.findNavController(R.id.nav_host_fragment)?.let {
            if (it.currentDestination?.id == R.id.fragment_low_rssi) {
                val action = LowRssiFragmentDirections.actionNavFragmentLowRssiToNavFragmentProfiles(
                    false)
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    private fun continueHome() {
        activity?.findNavController(R.id.nav_host_fragment)?.let {
            if (it.currentDestination?.id == R.id.fragment_low_rssi) {
                // Opens its own STARTED-bound coroutine so the isSectionSdkEnable check and the
                // navigation only run while the view is started.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // When isSectionSdkEnable returns true the user goes to the section
                        // destination, and otherwise to home. Both branches use the fragment's own
                        // nav controller rather than the activity lookup.
                        if (viewModel.isSectionSdkEnable()) {
                            findNavController().navigate(
                                LowRssiFragmentDirections
                                    .actionNavFragmentLowRssiToNavFragmentSection())
                        } else {
                            findNavController().navigate(
                                LowRssiFragmentDirections.actionNavFragmentLowRssiToNavFragmentHome())
                        }
                    }
                }
            }
        }
    }

    private fun goToTipsLowRssi() {
        activity?.findNavController(R.id.nav_host_fragment)?.let {
            if (it.currentDestination?.id == R.id.fragment_low_rssi) {
                val action = LowRssiFragmentDirections
                    .actionNavFragmentLowRssiToNavFragmentTipsLowRssiFragment()
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    private fun setOnBackPressed() {
        // The callback is enabled from the start, and its empty handler turns system back into a
        // no-op.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is swallowed on this screen
            }
        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // callbacks do not pile up if the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, callback)
    }
}
