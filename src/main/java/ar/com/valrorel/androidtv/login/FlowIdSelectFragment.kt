/*
 * Runs a TV login step where the user picks one of several flows by button. A click arrives as an
 * event from the fragment-scoped view model; it is tracked, and its position goes to the
 * activity-scoped login view model. That shared view model's events then decide whether this
 * screen navigates onward or shows a full-screen error dialog. Both event streams are collected
 * only while the view is at least STARTED. Every navigation first checks that the nav host's
 * current destination is still this fragment, so a late or repeated event cannot navigate from a
 * screen the user has already left.
 */
package ar.com.valrorel.androidtv.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.databinding.FragmentFlowIdSelectBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FlowIdSelectFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. The observers and onResume read it, so nothing may use it before
     * the view exists.
     */
    private lateinit var viewDataBinding: FragmentFlowIdSelectBinding

    /**
     * Scoped to the hosting activity rather than this fragment, so its state outlives this screen.
     * Any fragment of the same activity asking for it gets the same instance.
     */
    private val loginViewModel by activityViewModel<LoginViewModel>()
    /**
     * Scoped to this fragment. The layout binds to it, and its click events carry the position of
     * the chosen button.
     */
    private val flowSelectViewModel by viewModel<FlowSelectViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentFlowIdSelectBinding.inflate(inflater, container, false)
        binding.viewmodel = flowSelectViewModel
        // The view lifecycle, not the fragment's, is used so LiveData bound in the layout stops
        // updating views once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Intercepta el evento "back press"
        setOnBackPressed()
        // Both helpers need viewDataBinding and viewLifecycleOwner, which only exist once the view
        // has been created.
        setSpinner()
        setObservers()
    }

    @Suppress("EmptyFunctionBlock")
    private fun setOnBackPressed() {
        // The callback is enabled from the start and its body is empty, so back presses are
        // consumed on this screen and the default back handling never runs. Tying it to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            }
        )
    }

    private fun setSpinner() {
        // Each time the flag turns true, the view that holds focus gets a key listener. The
        // listener checks spinner visibility on every press, so it stops blocking keys once the
        // spinner hides. For example, with the spinner shown, pressing center on a button sends
        // ACTION_DOWN, the listener returns true and the click never fires; after the spinner
        // hides, it returns false and the button handles the key.
        loginViewModel.showSpinner.observe(viewLifecycleOwner) { showSpinner ->
            viewDataBinding.spinner.setVisible(showSpinner)
            if (showSpinner) {
                // If nothing holds focus, the id is null and no listener is set.
                val id = activity?.currentFocus?.id
                id?.let { lastFocusedView ->
                    // Consumir las pulsaciones de teclas de la vista actual mientras el spinner está visible
                    activity?.findViewById<View>(lastFocusedView)?.setOnKeyListener { _, _, event ->
                        if (event?.action == KeyEvent.ACTION_DOWN && viewDataBinding.spinner.isVisible) {
                            // Consumir el evento para evitar la acción por defecto
                            return@setOnKeyListener true
                        }
                        // Key-up events, and any key while the spinner is hidden, pass through to
                        // the view.
                        false
                    }
                }
            }
        }
    }

    private fun setObservers() {
        // Each stream gets its own coroutine because collect suspends for as long as the flow
        // runs, so one coroutine could not collect both.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowSelectViewModel.events.collect { event ->
                    when (event) {
                        is FlowSelectViewModel.FlowSelectEvents.OnClickButton -> {
                            flowSelectViewModel.trackCtaSelectFlowId(event.position)
                            // The position chosen on this screen becomes the flow the shared view
                            // model continues login or registration with.
                            loginViewModel.continueLoginOrRegisterRetailWithFlowId(event.position)
                        }

                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.events.collect { event ->
                    when (event) {
                        // Each login event maps to one helper; events not listed are ignored by
                        // this screen.
                        LoginEvents.NavigateToProfiles -> {
                            navigateToProfiles()
                        }

                        LoginEvents.NavigateToHome -> {
                            navigateToHome()
                        }

                        is LoginEvents.GoPreLoginError -> {
                            goToPreLoginWithError(event.errorModel)
                        }

                        is LoginEvents.GenericPreLoginError -> {
                            goToGenericPreLoginError()
                        }

                        is LoginEvents.RegistrationDecoError -> {
                            goToPreLoginWithRegisterDecoError(event.errorModel)
                        }
                        is LoginEvents.DecoInactive -> {
                            showErrorLoginErrorSTB(event.error)
                        }
                        is LoginEvents.GetAccountError -> {
                            showGetAccountError(event.error)
                        }
                        is LoginEvents.UnknownError -> {
                            showGenericLoginError(event.errorModel.error)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Navigates through the activity's nav host, passing false as the action's argument. The
     * destination check turns a repeated NavigateToProfiles into a no-op once navigation has
     * happened.
     */
    private fun navigateToProfiles() {
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.flowIdSelectFragment) {
            val action =
                FlowIdSelectFragmentDirections.actionFlowIDSelectFragmentToNavFragmentProfiles(false)
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun navigateToHome() {
        // Navigation runs inside a new STARTED-bound block, so an event received while the view is
        // stopped is acted on once it starts again. After a successful navigate, the destination
        // check fails on any rerun, which prevents a second navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.flowIdSelectFragment) {
                    // With the section flag on, this goes to the section screen through the
                    // fragment's own controller. Otherwise the cast BaseActivity updates its
                    // menu's last profile before home is opened; the cast throws if the host is
                    // another activity type.
                    if (loginViewModel.isSectionSdkEnable()) {
                        findNavController().navigate(FlowIdSelectFragmentDirections.actionFlowIDSelectFragmentToNavFragmentSection())
                    } else {
                        (requireActivity() as BaseActivity).updateMenuLastProfile()
                        val action =
                            FlowIdSelectFragmentDirections.actionFlowIDSelectFragmentToNavFragmentHome()
                        requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
                    }
                }
            }
        }
    }

    private fun goToPreLoginWithError(error: ErrorModelV2) {
        // Each pre-login route passes its own event so the pre-login screen can tell the
        // cases apart.
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.flowIdSelectFragment) {
            // This route carries the error model from the event, along with the loginError tag.
            val action =
                FlowIdSelectFragmentDirections.actionFlowIDSelectFragmentToNavFragmentPreLogin(
                    typeLogin = TypeLogin.OTP_LOGIN.value,
                    event = "loginError",
                    error = error
                )
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    /**
     * Shows the generic error text with the account error code. Confirming logs out through the
     * shared login view model.
     */
    private fun showGetAccountError(codeError: String? = null) {
        (requireActivity() as BaseActivity)?.apply {
            val title = getString(R.string.generic_error_title)
            val subtitle = getString(R.string.generic_error_subtitle)
            val buttonText = getString(R.string.understood)
            showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = title,
                message = subtitle,
                codeError = codeError,
                ctaPositiveButtonText = buttonText,
                positiveAction = {
                    loginViewModel.logout()
                }
            )
        }
    }

    private fun goToGenericPreLoginError() {
        // Uses the same pre-login route, tagged genericLoginError, with no error model passed.
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.flowIdSelectFragment) {
            val action =
                FlowIdSelectFragmentDirections.actionFlowIDSelectFragmentToNavFragmentPreLogin(
                    typeLogin = TypeLogin.OTP_LOGIN.value,
                    event = "genericLoginError"
                )
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    /**
     * Uses the same text as the account error dialog. Confirming clears token data, passing false,
     * and returns to the splash screen instead of logging out.
     */
    private fun showGenericLoginError(codeError: String? = null) {
        (requireActivity() as BaseActivity)?.apply {
            val title = getString(R.string.generic_error_title)
            val subtitle = getString(R.string.generic_error_subtitle)
            val buttonText = getString(R.string.understood)
            showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = title,
                message = subtitle,
                codeError = codeError,
                ctaPositiveButtonText = buttonText,
                positiveAction = {
                    loginViewModel.clearTokensDataAndTryLogin(false)
                    navigateToSplash()
                }
            )
        }
    }

    private fun navigateToSplash() {
        // Even though this is a global action, it is still gated on this fragment being current.
        // So it does nothing if the dialog is confirmed after the user has left this screen.
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.flowIdSelectFragment) {
            val action =
                FlowIdSelectFragmentDirections.actionGlobalNavFragmentSplash()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun goToPreLoginWithRegisterDecoError(error: ErrorModelV2) {
        // Pre-login route for RegistrationDecoError, tagged registerActivationError and carrying
        // the event's error model.
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.flowIdSelectFragment) {
            val action =
                FlowIdSelectFragmentDirections.actionFlowIDSelectFragmentToNavFragmentPreLogin(
                    typeLogin = TypeLogin.OTP_LOGIN.value,
                    event = "registerActivationError",
                    error = error
                )
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    /**
     * Shown for DecoInactive. Confirming sends a broadcast limited to one package, with
     * FLAG_INCLUDE_STOPPED_PACKAGES so it also reaches that package if it was never launched or
     * was force-stopped. It then clears token data and finishes the activity and removes its task,
     * rather than navigating. The broadcast uses requireActivity before the activity is finished.
     */
    private fun showErrorLoginErrorSTB(codeError: String? = null) {
        (requireActivity() as BaseActivity)?.apply {
            val title = getString(R.string.login_stb_error_title)
            val buttonText = getString(R.string.login_stb_error_btn)
            showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = title,
                codeError = codeError,
                ctaPositiveButtonText = buttonText,
                positiveAction = {
                    val intent = Intent()
                    intent.action = "com.flow.provision"
                    intent.setPackage("ar.com.valrorel.provisioncheck")
                    intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                    requireActivity().sendBroadcast(intent)
                    loginViewModel.clearTokensDataAndTryLogin(false)
                    requireActivity().finishAndRemoveTask()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen records another screen view.
        flowSelectViewModel.trackScreenViewFlowId()
        // Focus is put back on the first address button each time, giving the remote a starting
        // point.
        viewDataBinding.btnFirstAddress.requestFocus()
    }
}
