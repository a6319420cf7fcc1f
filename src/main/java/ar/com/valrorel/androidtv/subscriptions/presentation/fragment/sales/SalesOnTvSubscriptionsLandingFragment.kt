/*
 * Hosts a Compose landing screen for subscription sales on TV and turns its callbacks into
 * navigation, error dialogs and back handling. The screen reports a selected index, a guide
 * action, an unlinked URL or an error; each is routed to a private handler here. Navigation
 * handlers ask the view model whether the section SDK is enabled and then use either the
 * activity's nav-panel contract or the nav graph plus the side `MenuFragment`. The activity
 * references are captured in onCreateView, so every handler assumes the view has been created.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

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
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.ILeftMenuContract
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.navPanel.INavPanelsContract
import ar.com.valrorel.androidtv.navPanel.MenuFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SalesOnTvSubscriptionsLandingFragment : Fragment() {
    
    /**
     * Resolved lazily through Koin and scoped to this fragment, so the same instance survives view
     * recreation.
     */
    private val viewModel : SalesOnTvSubscriptionsLandingViewModel by viewModel()
    
    /**
     * Set in onCreateView and only used through safe calls, so a null value makes SDK navigation a
     * no-op.
     */
    internal var navPanelsContract : INavPanelsContract? = null
    private var menuContract : ILeftMenuContract? = null
    /**
     * Holds the ComposeView built in onCreateView.
     */
    private var view: View? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both casts throw ClassCastException unless the host activity implements both contracts.
        menuContract = requireActivity() as ILeftMenuContract
        navPanelsContract = requireActivity() as INavPanelsContract
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SalesOnTvSubscriptionsLandingScreen(
                    onIndexSelected = {
                        navigateFragmentPage(it)
                    },
                    
                    onAction = {
                        navigateToTVGuide()
                    },
                    
                    onUrlUnlinked = {
                        navigateToDisneyUnlinkedScreen(it)
                    },
                    onError = { code, error -> handleError(code, error) }
                )
            }
        }.also { view = it }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        this.setOnBackPressed()
        // Asks for focus on the ComposeView as soon as it exists so that key input lands on this
        // screen.
        view.requestFocus()
    }
    
    /**
     * A null type and every type other than ERROR_PACKAGES_474 fall through to the generic dialog;
     * for example, ERROR_REFRESH shows the generic dialog whose button re-sends OnInit.
     */
    private fun handleError(codeError: String? = null, type: TypeError? = null) {
        type?.let {
            when (it) {
                TypeError.ERROR_PACKAGES_474 -> {
                    showError(codeError, type)
                }
                
                else -> showGenericError(codeError, type)
            }
        }?: run {
            showGenericError(codeError, type)
        }
    }
    
    //region : Navigation
    private fun navigateFragmentPage(id: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs once the view is at least STARTED, then the outer coroutine is
            // cancelled so it does not run again on later returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The SDK path hands only the id as a string to the activity and skips the nav
                // graph and the menu update.
                if (viewModel.isSectionSdkEnable()) {
                    navPanelsContract?.navigateToSection(id.toString(), true)
                } else {
                    val currentDestination = requireActivity().findNavController(R.id.nav_host_fragment).currentDestination
                    // Navigation is attempted only while this fragment is still the current
                    // destination, since its generated actions are resolved from here and a second
                    // tap after leaving would otherwise try to navigate from another screen.
                    if (currentDestination != null && currentDestination.id == R.id.salesOnTvSubscriptionsLandingFragment) {
                        val fragment =
                            requireActivity().supportFragmentManager.findFragmentById(R.id.menuContainer) as MenuFragment
                        // The menu page is set before navigating here, whereas the guide path sets
                        // it after navigating.
                        fragment.setCurrentPage(1)
                        
                        val action =
                            SalesOnTvSubscriptionsLandingFragmentDirections.actionNavPageFragment(id.toString(), fromSubscriptions = true)
                        findNavController().navigate(action)
                    }
                }
                this@launch.cancel()
            }
        }
    }
    
    private fun navigateToTVGuide() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike navigateFragmentPage, this block does not cancel its coroutine, so it runs
            // again each time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (viewModel.isSectionSdkEnable()) {
                    navPanelsContract?.navigateToEPG()
                } else {
                    val currentDestination = requireActivity().findNavController(R.id.nav_host_fragment).currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.salesOnTvSubscriptionsLandingFragment) {
                        val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.menuContainer)
                        // This bare cast smart-casts `fragment` to MenuFragment for the
                        // setCurrentPage call below, and throws if the cast fails.
                        fragment as MenuFragment
                        val action = SalesOnTvSubscriptionsLandingFragmentDirections.actionNavEpgFragment()
                        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
                        
                        fragment.setCurrentPage(2)
                    }
                }
            }
        }
    }
    
    /**
     * Reached only from the positive button of the error dialogs, for ERROR_PACKAGES_474 and
     * ERROR_PACKAGES.
     */
    private fun navigateToHome() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (viewModel.isSectionSdkEnable()) {
                    navPanelsContract?.navigateToHome()
                } else {
                    val currentDestination = requireActivity().findNavController(R.id.nav_host_fragment).currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.salesOnTvSubscriptionsLandingFragment) {
                        val fragment =
                            requireActivity().supportFragmentManager.findFragmentById(R.id.menuContainer) as MenuFragment
                        fragment.setCurrentPage(1)
                        
                        val action =
                            SalesOnTvSubscriptionsLandingFragmentDirections.actionGlobalNavFragmentHome()
                        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
                    }
                }
            }
        }
    }
    
    private fun navigateToDisneyUnlinkedScreen(url: String) {
        // Shown as a dialog through the activity's fragment manager under the tag
        // "QrMessageFragment" instead of through the nav graph.
        QrMessageLandingFragment.newInstance(
            title = getString(R.string.title_disney_unlinked),
            subtitle = getString(R.string.subtitle_disney_unlinked),
            footerDescription = getString(R.string.footer_disney_unlinked),
            urlQr = url,
            backgroundImage = R.drawable.background_disney_landing,
            cta = getString(R.string.back)
        ).apply {
            setButtonCallBack {
                // Sends OnInit to the view model when the dialog button is pressed.
                viewModel.onEvent(SalesOnTvSubscriptionsLandingEvent.OnInit)
            }
        }.show(
            requireActivity().supportFragmentManager,
            "QrMessageFragment"
        )
    }
    //endregion
    
    private fun showError(codeError: String? = null, typeError: TypeError? = null) {
        (requireActivity() as? BaseActivity)?.let {
            // Does nothing if the activity is not a BaseActivity; the dialog uses the 474-specific
            // strings and its button returns home.
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.txt_title_474),
                message = getString(R.string.txt_description_474),
                codeError = codeError,
                ctaPositiveButtonText = getString(R.string.back),
                positiveAction = {
                    navigateToHome()
                }
            )
        }
    }
    
    /**
     * Uses typeError only to pick the button action; the title and message stay the same for every
     * type.
     */
    private fun showGenericError(codeError: String? = null, typeError: TypeError? = null) {
        (requireActivity() as? BaseActivity)?.let {
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.generic_error_title),
                message = getString(R.string.generic_error_subtitle_retry_later),
                codeError = codeError,
                ctaPositiveButtonText = getString(R.string.back),
                positiveAction = {
                    when(typeError){
                        TypeError.ERROR_PACKAGES -> navigateToHome()
                        // ERROR_REFRESH retries by sending OnInit again, while any other type just
                        // closes the dialog without navigating.
                        TypeError.ERROR_REFRESH -> viewModel.onEvent(SalesOnTvSubscriptionsLandingEvent.OnInit)
                        else -> {}
                    }
                }
            )
        }
    }
    
    private fun setOnBackPressed() {
        // Enabled from creation, so it intercepts every back press while this view is alive.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back opens the left menu instead of popping the back stack.
                menuContract?.onBackOpenMenu()
            }
        }
        
        // Registered against the view lifecycle so the callback is removed when the view is
        // destroyed and is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
}
