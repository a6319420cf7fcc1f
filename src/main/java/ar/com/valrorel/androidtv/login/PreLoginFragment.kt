/*
 * Runs the pre-login screen of a TV app. It binds the layout to a screen-scoped view model and
 * shares an activity-scoped login view model, then switches between three containers as login
 * state and events arrive: the classic pre-login, the new pre-login and a loading animation.
 * State, argument and event collection runs in coroutines tied to the view lifecycle's STARTED
 * state. Button clicks and focus are keyed by string tags, and the last focused tag is stored so
 * focus can be restored. Every direct navigate call here first checks that the current destination
 * is still pre-login, and many error paths reset the containers and show full-screen dialogs.
 */
package ar.com.valrorel.androidtv.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.databinding.FragmentPreloginBinding
import ar.com.valrorel.androidtv.login.views.VisibilityLoginTypes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.net.SocketTimeoutException
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Error handling, navigation and focus helpers are internal, so code in the same module can drive
 * this screen.
 */
class PreLoginFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Any method that runs before that, such as one called from an early
     * callback, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: FragmentPreloginBinding
    /**
     * Scoped to this fragment's own ViewModelStore, which navigateToProfiles clears after leaving
     * the screen.
     */
    internal val viewModel: PreLoginViewModel by viewModel()

    /**
     * Lives in the activity's store, so other login fragments share this instance. onDestroy calls
     * clearStateScope on it.
     */
    internal val loginViewModel: LoginViewModel by activityViewModel()

    /**
     * Holds the tag set by changeFocus. onResume, allEnabledLogin and showNewPreLogin read it. The
     * initial "noneButton" matches no branch in onResume, so the first resume focuses
     * btnAccountActivate.
     */
    internal var lastButtonInFocus: String = "noneButton"

    // Handles back presses while the login is loading; disabled once the loading ends.
    internal val callback = object : OnBackPressedCallback(true) {
        // While enabled, back closes the whole activity instead of popping the back stack. Once a
        // method sets isEnabled to false, the dispatcher hands back presses to the next callback
        // or to the default handling.
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    /**
     * The binding is inflated with attachToRoot false because the fragment manager attaches the
     * returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = FragmentPreloginBinding.inflate(inflater, container, false).apply {
            // The layout's viewmodel variable is set so its binding expressions read
            // PreLoginViewModel.
            this.viewmodel = viewModel
        }

        // With the view lifecycle as owner, LiveData in binding expressions updates the layout,
        // and those bindings stop when the view is destroyed rather than the fragment.
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered against the view lifecycle, so it is removed when the view is
        // destroyed and added again each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Each collector launched by these calls waits inside repeatOnLifecycle until the view
        // reaches STARTED, so none of them runs during onViewCreated itself.
        initialize()
        setSpinner()
        observeArguments()
        observeEvents()
    }

    /**
     * This runs when the fragment is destroyed, not just its view. The shared login view model
     * outlives this screen, so its state scope is cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginViewModel.clearStateScope()
    }

    /**
     * repeatOnLifecycle cancels the block when the view stops and starts it again on the next
     * start, so collectInitialState runs again each time the screen returns to the foreground.
     */
    internal fun initialize() {
        (viewLifecycleOwner).lifecycleScope.launch {
            (viewLifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectInitialState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked on every resume, including each return from another screen.
        viewModel.trackPreLoginScreenView()

        // Focus is restored from the stored tag. For example, coming back from the OTP screen with
        // "otpLogin" stored focuses btnOtpLogin.
        when (lastButtonInFocus) {
            "registerAccount" -> if (viewModel.isCountryAr()) {
                viewDataBinding.newBtnRegisterAccount.requestFocus()
            } else {
                viewDataBinding.btnRegisterAccount.requestFocus()
            }
            "otpLogin" -> viewDataBinding.btnOtpLogin.requestFocus()
            "closeFlow" -> viewDataBinding.btnCloseFlow.requestFocus()
            "btnShowLogins" -> viewDataBinding.btnShowLogins.requestFocus()
            "easyLogin" -> viewDataBinding.btnQrLogin.requestFocus()
            else -> viewDataBinding.btnAccountActivate.requestFocus()
        }
    }

    /**
     * Like initialize, collectArguments is restarted on every start of the view.
     */
    internal fun observeArguments() {
        (viewLifecycleOwner).lifecycleScope.launch {
            (viewLifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectArguments()
            }
        }
    }

    /**
     * The two collectors get separate launches so they run side by side. If either one collects an
     * endless flow, putting both in one block would keep the second from ever starting.
     */
    internal fun observeEvents() {
        (viewLifecycleOwner).lifecycleScope.launch {
            (viewLifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectEvents()
            }
        }

        (viewLifecycleOwner).lifecycleScope.launch {
            (viewLifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLoginEvents()
            }
        }

        // Null values are skipped by let. clearLiveDataLogin is called before the response is
        // handled. If it resets this LiveData, a recreated view's observer, which receives the
        // latest value, will not handle the same response a second time.
        loginViewModel.dataEasyLoginModel.observe(viewLifecycleOwner) { response ->
            response?.let {
                loginViewModel.clearLiveDataLogin()
                (viewLifecycleOwner).lifecycleScope.launch {
                    // handleEasyLoginModel is launched in the view's lifecycle scope, so it is
                    // cancelled if the view is destroyed. Unlike the collectors, it is not held
                    // until STARTED.
                    handleEasyLoginModel(it)
                }
            }
        }
    }

    /**
     * Ends the loading state. On STB devices both pre-login containers stay hidden. Other devices
     * ask the view model to initialize the UI again.
     */
    internal fun hideLoadingAndResetContainerUI() {
        callback.isEnabled = false
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE
        if (getDeviceType() == DeviceType.STB) {
            viewDataBinding.clContainerPreLogin.visibility = View.GONE
            viewDataBinding.clContainerNewPreLogin.visibility = View.GONE
        } else {
            viewModel.initializeUi()
        }
    }

    /**
     * The tag is recorded before the UI is adjusted, so onResume restores focus to the button that
     * last had it.
     */
    internal fun changeFocus(buttonSelected: String) {
        lastButtonInFocus = buttonSelected
        configureUIOnButtonFocusChange(buttonSelected)
    }

    internal fun configureUIOnButtonFocusChange(buttonSelected: String) {
        // Only the "closeFlow" tag tints the arrow with the accent color. Any other tag clears the
        // filter, so the tint goes away when focus moves off the close button.
        val isFocusOnCloseFlow = buttonSelected == "closeFlow"
        if (isFocusOnCloseFlow) {
            viewDataBinding.icArrowCloseFlow.setColorFilter(requireContext().getColor(R.color.accent))
        } else {
            viewDataBinding.icArrowCloseFlow.clearColorFilter()
        }
    }

    /**
     * The destination check stops a second press from navigating again after the first one has
     * already left pre-login. Navigating with an action that is not defined on the current
     * destination throws IllegalArgumentException.
     */
    internal fun goToLoginQR() {
        val navController = requireActivity().findNavController(R.id.nav_host_fragment)
        val destinationId = navController.currentDestination?.id
        if (destinationId == R.id.nav_fragment_pre_login) {
            val action = PreLoginFragmentDirections.actionNavFragmentPreLoginToEasyLoginFragment()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    internal fun goToLoginOtp() {
        val navController = requireActivity().findNavController(R.id.nav_host_fragment)
        val destinationId = navController.currentDestination?.id
        if (destinationId == R.id.nav_fragment_pre_login) {
            // Null is passed as the OTP screen's argument, so that screen opens with no prefilled
            // value.
            val action = PreLoginFragmentDirections.actionNavFragmentPreLoginToNavFragmentLoginOtpFragment(null)
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    /**
     * Each call adds a new coroutine. navigateToHomeFlow is cancelled if the view drops below
     * STARTED and invoked again when it starts.
     */
    internal fun navigateToHome() {
        (viewLifecycleOwner).lifecycleScope.launch {
            (viewLifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@PreLoginFragment.navigateToHomeFlow()
            }
        }
    }

    internal fun navigateToProfiles() {
        val navController = requireActivity().findNavController(R.id.nav_host_fragment)
        val destinationId = navController.currentDestination?.id
        if (destinationId == R.id.nav_fragment_pre_login) {
            // Opens the profiles screen with its boolean argument set to false.
            val action = PreLoginFragmentDirections.actionNavFragmentPreLoginToNavFragmentProfiles(false)
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
            // Clears this fragment's own store, so its view models get onCleared right after
            // navigation. The activity-scoped loginViewModel lives in the activity's store and is
            // not affected.
            viewModelStore.clear()
        }
    }

    internal fun setSpinner() {
        // While showSpinner is true, QR clicks are blocked and the activity's spinner is shown. If
        // the activity is not a BaseActivity, the as? cast yields null and only the click state
        // changes.
        loginViewModel.showSpinner.observe(viewLifecycleOwner) { visibility ->
            // Deshabilitar el botón mientras se muestra el spinner.
            viewDataBinding.btnQrLogin.isClickable = !visibility

            // Obtener la actividad base.
            val baseActivity = requireActivity() as? BaseActivity
            baseActivity?.activityBaseBinding?.spinner?.spinnerContainer?.apply {
                this.visibility = if (visibility) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Back handling is turned off and the classic container is shown first, then the response is
     * chosen by status code. ERROR_408 opens the QR error screen for the device-limit case. Any
     * other code shows the generic error on a socket timeout, and otherwise the registration error
     * with error.error as its code.
     */
    internal fun errorRegisterDecoHandler(error: ErrorModelV2, typeLogin: String) {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE

        when (CodeErrors.fromCodeValue(error.statusCode)) {
            CodeErrors.ERROR_408 -> {
                goToErrorWithQrFragment(GenericErrorMessageWithQrFragment.MessageType.DEVICES_LIMIT_REACHED_RETAIL_SDK)
            }

            else -> {
                // A SocketTimeoutException means no server answer arrived, so the generic message
                // is shown instead of the server's error code.
                if (error.throwable is SocketTimeoutException) {
                    showGenericLoginError()
                } else {
                    showRegistrationDecoError(error.error)
                }
            }
        }
    }

    /**
     * Both pre-login containers are hidden and the logo animation plays. The back callback is not
     * changed here, so back keeps closing the activity until a reset method disables it.
     */
    internal fun animateLoading() {
        viewModel.trackEasyLoginSpinnerScreenView()
        viewDataBinding.clContainerPreLogin.visibility = View.GONE
        viewDataBinding.clContainerNewPreLogin.visibility = View.GONE
        viewDataBinding.clContainerLoadingLogin.visibility = View.VISIBLE
        viewDataBinding.logoSplash.playAnimation()
    }

    /**
     * The defaults give a single-button dialog. An empty title sets no title, and an empty
     * negative label adds no negative button.
     */
    internal fun buildCustomDialog(
        title: String,
        msg: String,
        positiveButtonText: String,
        positiveAction: () -> Unit,
        negativeButtonText: String = "",
        negativeAction: () -> Unit = {},
    ) {
        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(requireContext(), R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog)
                .apply {
                    if (title.isNotEmpty()) {
                        this.setTitle(title)
                    }
                    this.setMessage(msg)
                    // The caller's action runs before the dialog is dismissed.
                    this.setPositiveButton(positiveButtonText) { dialog, _ ->
                        positiveAction()
                        dialog.dismiss()
                    }
                    if (negativeButtonText.isNotEmpty()) {
                        this.setNegativeButton(negativeButtonText) { dialog, _ ->
                            negativeAction()
                            dialog.dismiss()
                        }
                    }
                }
        // show() creates the dialog, and getButton only returns a button after the dialog has been
        // created. So the positive button can take D-pad focus only after this line.
        val dialog = materialAlertDialogBuilder.show()
        val buttonSub: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        buttonSub.requestFocus()
    }

    /**
     * Both login buttons are shown and linked up and down. QR takes focus unless OTP was the last
     * focused button.
     */
    internal fun allEnabledLogin(isAcctValidateEnable: Boolean) {
        setupAccountState(isAcctValidateEnable)

        viewDataBinding.btnQrLogin.visibility = View.VISIBLE
        viewDataBinding.btnOtpLogin.visibility = View.VISIBLE

        // For example, with "otpLogin" stored after returning from the OTP screen, focus stays on
        // OTP instead of jumping to QR.
        if (lastButtonInFocus != "otpLogin") {
            viewDataBinding.btnQrLogin.requestFocus()
        }
        viewDataBinding.btnQrLogin.nextFocusDownId = viewDataBinding.btnOtpLogin.id
        viewDataBinding.btnOtpLogin.nextFocusUpId = viewDataBinding.btnQrLogin.id
    }

    /**
     * QR is hidden. OTP's up target points to itself, so pressing up cannot move focus to the
     * hidden button.
     */
    internal fun disableQrLogin(isAcctValidateEnable: Boolean) {
        setupAccountState(isAcctValidateEnable)

        viewDataBinding.btnQrLogin.visibility = View.GONE
        viewDataBinding.btnOtpLogin.visibility = View.VISIBLE

        viewDataBinding.btnOtpLogin.requestFocus()
        viewDataBinding.btnOtpLogin.nextFocusUpId = viewDataBinding.btnOtpLogin.id
        // The subtitle changes because only one login option remains.
        viewDataBinding.tvSelectLogin.text = getString(R.string.tv_subtitle_login_2)
    }

    /**
     * Only QR is shown. Its down target depends on whether the account-activation row is visible.
     */
    internal fun disableOtpLogin(isAcctValidateEnable: Boolean) {
        setupAccountState(isAcctValidateEnable)

        viewDataBinding.btnQrLogin.visibility = View.VISIBLE
        viewDataBinding.btnOtpLogin.visibility = View.GONE

        viewDataBinding.btnQrLogin.requestFocus()

        when(isAcctValidateEnable) {
            true -> {
                // Down from QR goes to the activation button, and up from it returns to QR.
                viewDataBinding.btnQrLogin.nextFocusDownId = viewDataBinding.btnAccountActivate.id
                viewDataBinding.btnAccountActivate.nextFocusUpId = viewDataBinding.btnQrLogin.id
            }
            // With no activation row, down points back to QR itself, so focus cannot move to a
            // hidden view.
            false -> viewDataBinding.btnQrLogin.nextFocusDownId = viewDataBinding.btnQrLogin.id
        }
    }

    /**
     * Shared setup for allEnabledLogin, disableQrLogin and disableOtpLogin. It shows the classic
     * container, hides the new one, shows or hides the activation row and sets the OTP label.
     */
    internal fun setupAccountState(isAcctValidateEnabled: Boolean) {
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerNewPreLogin.visibility = View.GONE

        viewDataBinding.llAccountActivate.setVisible(isAcctValidateEnabled)

        if(!isAcctValidateEnabled) {
            // When the activation row is hidden, OTP's down target points to itself so focus stays
            // on visible buttons.
            viewDataBinding.btnOtpLogin.nextFocusDownId = viewDataBinding.btnOtpLogin.id
        }

        viewDataBinding.btnOtpLogin.text = getString(R.string.tv_otp_login_uy_py)
    }

    /**
     * Shows the new container. Focus goes to register only when "registerAccount" was the last
     * tag, and to show-logins otherwise.
     */
    internal fun showNewPreLogin(showCloseButton: Boolean) {
        viewDataBinding.clContainerPreLogin.visibility = View.GONE
        viewDataBinding.clContainerNewPreLogin.visibility = View.VISIBLE
        when (lastButtonInFocus != "registerAccount") {
            true -> viewDataBinding.btnShowLogins.requestFocus()
            false -> viewDataBinding.newBtnRegisterAccount.requestFocus()
        }

        viewDataBinding.llCloseFlow.setVisible(showCloseButton)
        // The down link from register to close is set only while the close row is visible.
        if (showCloseButton) {
            viewDataBinding.newBtnRegisterAccount.nextFocusDownId = viewDataBinding.btnCloseFlow.id
        }
    }

    /**
     * Clicks are dispatched by the same tags used for focus. Any unknown tag does nothing.
     * "closeFlow" calls finishAndRemoveTask, which also drops the task from recents.
     */
    internal fun onClickButton(buttonSelected: String) {
        return when (buttonSelected) {
            "registerAccount" -> goToErrorWithQrFragment(GenericErrorMessageWithQrFragment.MessageType.REGISTER_ACCOUNT)
            "otpLogin" -> goToLoginOtp()
            "accountActivate" -> goToErrorWithQrFragment(GenericErrorMessageWithQrFragment.MessageType.ACTIVATE_ACCOUNT)
            "closeFlow" -> requireActivity().finishAndRemoveTask()
            "btnShowLogins" -> viewModel.getLoginsTypesEnable()
            "easyLogin" -> loginViewModel.getCodeQR()
            else -> {}
        }
    }

    /**
     * The back callback is turned off and the classic container is shown before the full-screen
     * dialog opens.
     */
    internal fun showRetryLater(codeError: String? = null) {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE
        // Tokens are cleared before the dialog. Its only action ends the process, so
        // the next launch starts without the old session.
        loginViewModel.clearTokensDataAndTryLogin(tryLogin = false)
        (this.requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.retry_later_title),
            message = getString(R.string.retry_later_subtitle),
            codeError = codeError,
            ctaPositiveButtonText = getString(R.string.btnGoToLogout),
            positiveAction = {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        )
    }

    /**
     * Uses the same container reset and process-ending dialog as showRetryLater, with the
     * disabled-account texts.
     */
    internal fun showAccountTemporarilyDisabled(codeError: String? = null) {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE
        // Same teardown as showRetryLater: clear tokens, then end the process from the
        // dialog.
        loginViewModel.clearTokensDataAndTryLogin(tryLogin = false)
        (this.requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.account_temporarily_disabled_title),
            message = getString(R.string.account_temporarily_disabled_subtitle),
            codeError = codeError,
            ctaPositiveButtonText = getString(R.string.account_temporarily_disabled_cta),
            positiveAction = {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        )
    }

    /**
     * Unlike most error methods, this leaves the back callback and the containers unchanged. It
     * tracks when the dialog is shown and when its button is tapped, and passes error.error as the
     * displayed code.
     */
    internal fun showErrorBlockedEmailNumber(typeLogin: String, error: ErrorModelV2) {
        (this.requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            codeError = error.error,
            title = getString(R.string.error_blocked_email_number_title),
            message = getString(R.string.error_blocked_email_number_subtitle),
            ctaPositiveButtonText = getString(R.string.error_blocked_email_number_btn),
            positiveAction = {
                viewModel.trackOnClickEmailOrNumberBackEvent()
            },
            showDialogAnalyticsAction = {
                viewModel.trackOtpErrorEmailOrNumberScreenView()
            },
        )
    }

    /**
     * All three containers are hidden, so only the dialog is visible. The positive action clears
     * the tokens before navigating to splash.
     */
    internal fun showGetAccountError() {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.GONE
        viewDataBinding.clContainerNewPreLogin.visibility = View.GONE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE
        (this.requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.generic_error_title),
            message = getString(R.string.generic_error_subtitle),
            ctaPositiveButtonText = getString(R.string.understood),
            positiveAction = {
                loginViewModel.clearTokensDataAndTryLogin(tryLogin = false)
                navigateToSplash()
            }
        )
    }

    /**
     * Only a title is passed, with no message. Confirming clears the tokens and goes to splash.
     */
    internal fun showErrorLoginErrorSTB(codError: String? = null) {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE
        (this.requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            codeError = codError,
            title = getString(R.string.login_stb_error_title),
            ctaPositiveButtonText = getString(R.string.login_stb_error_btn),
            positiveAction = {
                loginViewModel.clearTokensDataAndTryLogin(tryLogin = false)
                navigateToSplash()
            }
        )
    }

    /**
     * Tokens are cleared only when the user confirms. showGenericErrorAndClearCache clears them
     * before the dialog opens.
     */
    internal fun showGenericLoginError(codeError: String? = null) {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE
        (this.requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            codeError = codeError,
            title = getString(R.string.generic_error_title),
            message = getString(R.string.generic_error_subtitle),
            ctaPositiveButtonText = getString(R.string.understood),
            positiveAction = {
                loginViewModel.clearTokensDataAndTryLogin(tryLogin = false)
                navigateToSplash()
            }
        )
    }

    /**
     * Confirming calls finishAffinity, which closes this activity and the ones below it in the
     * task that share its affinity. Tokens are not cleared here.
     */
    internal fun showErrorLoginMigrating(codeError: String? = null) {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE
        (this.requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            codeError = codeError,
            message = getString(R.string.generic_error_subtitle_503),
            ctaPositiveButtonText = getString(R.string.understood),
            positiveAction = {
                this.requireActivity().finishAffinity()
            }
        )
    }

    /**
     * Same as the generic error, but tokens are cleared and the dialog action ends the
     * process instead of going to splash.
     */
    internal fun showGenericErrorAndClearCache(codeError: String? = null) {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE
        loginViewModel.clearTokensDataAndTryLogin(tryLogin = false)
        (this.requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            codeError = codeError,
            title = getString(R.string.generic_error_title),
            message = getString(R.string.generic_error_subtitle),
            ctaPositiveButtonText = getString(R.string.understood),
            positiveAction = {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        )
    }

    /**
     * No positive action is passed, so the button uses the dialog's default behavior. Containers
     * are left as they are, and errorRegisterDecoHandler has already reset them before calling
     * this.
     */
    internal fun showRegistrationDecoError(codeError: String? = null) {
        (this.requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            codeError = codeError,
            title = getString(R.string.registration_deco_error_title),
            message = getString(R.string.registration_deco_error_description),
            ctaPositiveButtonText = getString(R.string.understood)
        )
    }

    /**
     * The positive action is empty, so the update button only dismisses the dialog.
     */
    internal fun showDialogCustom403Error() {
        buildCustomDialog(
            title = getString(R.string.login_403_title),
            msg = getString(R.string.login_401),
            positiveButtonText = getString(R.string.update),
            positiveAction = { }
        )
    }

    /**
     * The accept button only dismisses the dialog.
     */
    internal fun showDialogCustom458Error() {
        buildCustomDialog(
            title = getString(R.string.login_458_title),
            msg = getString(R.string.login_458_msg),
            positiveButtonText = getString(R.string.accept),
            positiveAction = { }
        )
    }

    /**
     * The empty title makes buildCustomDialog skip setTitle, so the dialog shows only the message.
     */
    internal fun showDialogCustom460Error() {
        buildCustomDialog(
            title = "",
            msg = getString(R.string.login_460_msg),
            positiveButtonText = getString(R.string.accept),
            positiveAction = { }
        )
    }

    /**
     * Resets the loading UI, then opens account activation only if pre-login is still the current
     * destination.
     */
    internal fun goToNewAccountActivationFragment() {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE
        val navController = requireActivity().findNavController(R.id.nav_host_fragment)
        val destinationId = navController.currentDestination?.id
        if (destinationId == R.id.nav_fragment_pre_login) {
            val action = PreLoginFragmentDirections.actionNavFragmentPreLoginToAccountNewActivationFragment()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    internal fun goToErrorWithQrFragment(messageType: GenericErrorMessageWithQrFragment.MessageType) {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE

        val navController = requireActivity().findNavController(R.id.nav_host_fragment)
        val destinationId = navController.currentDestination?.id
        if (destinationId == R.id.nav_fragment_pre_login) {
            // The message type is passed as its enum ordinal, so reordering MessageType constants
            // changes which message the receiving screen shows.
            val action = PreLoginFragmentDirections.actionNavFragmentPreLoginToNavFragmentGenericErrorWithQr(messageType.ordinal)
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    /**
     * Takes a raw Int and passes it through unchanged, unlike goToErrorWithQrFragment.
     */
    internal fun goToErrorWithTwoQrFragment(messageType: Int) {
        callback.isEnabled = false
        viewDataBinding.clContainerPreLogin.visibility = View.VISIBLE
        viewDataBinding.clContainerLoadingLogin.visibility = View.GONE

        val navController = requireActivity().findNavController(R.id.nav_host_fragment)
        val destinationId = navController.currentDestination?.id
        if (destinationId == R.id.nav_fragment_pre_login) {
            val action = PreLoginFragmentDirections.actionNavFragmentPreLoginToGenericErrorWithTwoQrFragment(messageType)
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    internal fun navigateToSplash() {
        // Several dialog actions call this. If the fragment has been detached by the time one
        // fires, requireActivity would throw IllegalStateException, so nothing happens then.
        if (isAdded) {
            val navController = requireActivity().findNavController(R.id.nav_host_fragment)
            val destinationId = navController.currentDestination?.id
            if (destinationId == R.id.nav_fragment_pre_login) {
                // This is a global action and could be reached from any destination, but it is
                // still limited to pre-login.
                val action = PreLoginFragmentDirections.actionGlobalNavFragmentSplash()
                requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
            }
        }
    }

    internal fun showModalTypeLogins(btnVisibility: VisibilityLoginTypes) {
        // The dialog reports the chosen tag: "easyLogin" requests a QR code and "otpLogin" opens
        // the OTP screen. Any other tag is ignored.
        val loginDialog = LoginTypesDialogFragment(btnVisibility) { type ->
            when(type) {
                "easyLogin" -> loginViewModel.getCodeQR()
                "otpLogin" -> goToLoginOtp()
                else -> {}
            }
        }

        // The dialog is shown on the activity's fragment manager. Its tag is the class's toString
        // form.
        loginDialog.show(requireActivity().supportFragmentManager, loginDialog.javaClass.toString())
    }

    companion object {
        const val TYPE_LOGIN = "typeLogin"
        const val EVENT = "event"
        const val CONTINUE_LOGIN = "continueLogin"
        const val LOGIN_ERROR = "loginError"
        const val REGISTER_ACTIVATION_ERROR = "registerActivationError"
        const val GENERIC_LOGIN_ERROR = "genericLoginError"
        const val ERROR_MODEL = "error"
    }
}
