/*
 * Shows a Compose QR message screen whose title, description and URL strings are picked by the
 * navigation argument showQrType, and sends the user home when the screen's action runs or Back is
 * pressed. onCreateView caches the host activity as the nav-panel contract, onViewCreated
 * registers the Back handler, and onDestroyView clears the cached contract. navigateToHome either
 * hands navigation to that contract or, when the view model check is false, selects menu page 1
 * and navigates home directly.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.navPanel.INavPanelsContract
import ar.com.valrorel.androidtv.navPanel.MenuFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageWithQrSubscriptionsFragment : Fragment() {

    private val args: MessageWithQrSubscriptionsFragmentArgs by navArgs()

    internal val viewModel: MessageWthQrSubscriptionViewModel by viewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    internal var navPanelsContract: INavPanelsContract? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cast throws ClassCastException if the host activity does not implement
        // INavPanelsContract.
        navPanelsContract = requireActivity() as INavPanelsContract
        return ComposeView(requireContext()).apply {
            setContent {
                // There is no else branch, so any showQrType other than 0 or 1 leaves the screen
                // empty.
                when (args.showQrType) {
                    SUBSCRIPTION_QR -> {
                        MessageQrSubscriptionsScreen(
                            title = getString(R.string.title_subscriptions_bundles),
                            description = getString(R.string.description_subscriptions_bundles),
                            url = getString(R.string.url_subscriptions_bundles),
                            action = { navigateToHome() }
                        )
                    }

                    MY_ACCOUNT_QR -> {
                        MessageQrSubscriptionsScreen(
                            title = getString(R.string.title_my_account_bundles),
                            description = getString(R.string.description_my_account_bundles),
                            url = getString(R.string.url_my_account_bundles),
                            action = { navigateToHome() }
                        )
                    }
                }
            }
        }
    }

    private fun navigateToHome() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs once the view lifecycle reaches STARTED, runs again each time it
            // returns to STARTED, and is cancelled when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (viewModel.isLoginSdkAndSectionEnable()) {
                    navPanelsContract?.navigateToHome()
                } else {
                    // Only navigate when this screen is still the current destination
                    if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.messageWithQrFragment) {
                        (requireActivity().supportFragmentManager.findFragmentById(R.id.menuContainer) as MenuFragment).setCurrentPage(
                            1
                        )
                        // Uses the global action, so it reaches home from any destination without
                        // a local action from this screen.
                        findNavController().navigate(NavGraphDirections.actionGlobalNavFragmentHome())
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackPressed()
    }

    private fun setOnBackPressed() {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, and
        // enabled=true means every Back press goes to navigateToHome.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToHome()
                }
            })
    }

    companion object {
        /**
         * These values are matched against args.showQrType in onCreateView.
         */
        const val SUBSCRIPTION_QR = 0
        const val MY_ACCOUNT_QR = 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navPanelsContract = null
    }
}
