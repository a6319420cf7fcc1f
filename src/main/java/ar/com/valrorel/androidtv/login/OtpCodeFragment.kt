/*
 * Runs the screen where a user types a six-digit one-time code, sent to an email address or phone
 * number, and logs in with it. Two view models feed it: the fragment-scoped OtpCodeViewModel emits
 * code-change, button-click and error events, and the activity-scoped LoginViewModel emits a
 * spinner flag, login results and navigation targets. onViewCreated wires the spinner, the initial
 * state, the on-screen keyboard, both event collectors and the back handler, in that order. A
 * 120-second CountDownTimer held in resendCode decides what the user can do: while it runs a
 * complete code can be confirmed, and after it ends only resending is offered. Failures either
 * navigate to pre-login screens or open full-screen dialogs whose buttons log out, retry, or end
 * the task or process.
 */
package ar.com.valrorel.androidtv.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Process
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.base.view.extensions.isOnlyNumber
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.databinding.FragmentOtpCodeBinding
import ar.com.valrorel.androidtv.login.models.HandleErrorEvents
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpCodeFragment : BaseFragment() {
    /**
     * Scoped to this fragment. loginViewModel below is scoped to the activity, so its spinner flag
     * and events are the same instance any other fragment in that activity gets.
     */
    private val otpCodeViewModel: OtpCodeViewModel by viewModel()
    private val loginViewModel: LoginViewModel by activityViewModel()
    /**
     * Filled from the navigation arguments in initializeUI. Reading it earlier throws, because it
     * is lateinit.
     */
    private lateinit var emailOrNumber: String
    /**
     * Non-null only while a countdown is running, because onFinish sets it back to null.
     * CodeChange handling reads it to decide whether a six-digit code may be confirmed.
     */
    private var resendCode: CountDownTimer? = null
    private lateinit var viewDataBinding: FragmentOtpCodeBinding
    /**
     * Starts as the credential from the navigation arguments and is replaced on each GoToOtpCode
     * after a resend. Every login attempt sends whichever value is current at press time.
     */
    private lateinit var otpCredential: String
    private val args: OtpCodeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting viewmodel and lifecycleOwner lets layout binding expressions call into
        // otpCodeViewModel, with observation tied to the view's lifecycle rather than the
        // fragment's.
        viewDataBinding = FragmentOtpCodeBinding.inflate(inflater, container, false).apply {
            viewmodel = otpCodeViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initializeUI starts the countdown before the observers are attached, so resendCode is
        // already non-null when the first CodeChange arrives.
        setSpinner()
        initializeUI()
        setListeners()
        setObservers()
        setOnBackPressed()
    }

    private fun setSpinner() {
        // While the spinner is shown, a key listener is put on whatever view holds focus, so D-pad
        // presses cannot move focus or trigger buttons mid-request.
        loginViewModel.showSpinner.observe(viewLifecycleOwner) { showSpinner ->
            viewDataBinding.spinnerOtpCode.setVisible(showSpinner)

            if (showSpinner){
                // The focused view is found again through its id, which returns the first view
                // with that id in the activity's hierarchy.
                val viewId = activity?.currentFocus?.id

                if (viewId != null) {
                    val currentFocusedView = activity?.findViewById<View?>(viewId)
                    // Swallow key presses on the focused view while the spinner is shown
                    currentFocusedView?.setOnKeyListener { _, _, event ->
                        if (event != null) {
                            when (event.action) {
                                KeyEvent.ACTION_DOWN -> {
                                    // Visibility is checked when the key is pressed, not when the
                                    // listener is installed. With the spinner visible, a key-down
                                    // is consumed (true); after the spinner hides, the same
                                    // listener returns false and keys pass through. Key-up events
                                    // are never consumed.
                                    viewDataBinding.spinnerOtpCode.visibility == View.VISIBLE
                                }
                                else -> false
                            }
                        } else {
                            false
                        }
                    }
                }
            }
        }
    }

    private fun initializeUI() {
        // Required navigation arguments, read once here. Later updates to otpCredential come only
        // from resend events.
        otpCredential = args.otpCredentials

        args.emailOrNumberReceived.let {
            emailOrNumber = it
            // isOnlyNumber picks the wording. A digits-only value gets the SMS title with the
            // value formatted in; anything else gets the mail title.
            viewDataBinding.titleOtpCode.text = if (it.isOnlyNumber()) getString(R.string.title_otp_code_sms, it) else getString(R.string.title_otp_code_mail, it)
            viewDataBinding.titleWrongEmailNumber.text = if (it.isOnlyNumber()) getString(R.string.otp_wrong_number) else getString(R.string.otp_wrong_email)
        }

        // Initial state: no spinner message or icon, and both buttons disabled. Confirm waits for
        // six digits, and resend waits for the countdown to end.
        viewDataBinding.spinnerOtpCode.hideMessage()
        viewDataBinding.spinnerOtpCode.setIconFlowAppEnabled(false)
        viewDataBinding.btnConfirmOtpCode.isEnabled = false
        viewDataBinding.btnResendOtpCode.isEnabled = false
        setResendCodeTime()
    }

    /**
     * Any running timer is cancelled first so two countdowns never write to the resend button at
     * once. This matters when GoToOtpCode restarts the countdown after a resend.
     */
    private fun setResendCodeTime(){
        // The callbacks use this captured binding instance rather than reading the property each
        // time.
        val binding = viewDataBinding
        resendCode?.cancel()

        resendCode = object : CountDownTimer(TIMER_DURATION_MILLIS, MILLIS_IN_SECONDS) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole minutes and leftover seconds. Example: 95000 ms gives 95 s, so minutes 1
                // and seconds 35, shown as "01:35".
                val minutes = (millisUntilFinished / MILLIS_IN_SECONDS / 60).toInt()
                val seconds = (millisUntilFinished / MILLIS_IN_SECONDS % 60).toInt()

                setButtonText(minutes, seconds)
            }

            // When time runs out, confirming is blocked in both the button and the keyboard, and
            // focus moves to the now-enabled resend button. Fallback's up-focus is pointed at that
            // button too.
            override fun onFinish() {
                otpCodeViewModel.trackOtpCodeTimeExpired()
                binding.btnConfirmOtpCode.isEnabled = false
                binding.keyboardLoginOtp.keyboardView.setConfirmButtonEnabled(false)
                binding.btnFallback.nextFocusUpId = binding.btnResendOtpCode.id
                binding.btnResendOtpCode.apply {
                    isEnabled = true
                    text = requireContext().getString(R.string.btn_resend_code_login_otp)
                    requestFocus()
                }
                // Clearing the field makes later CodeChange events keep confirm disabled, even
                // with six digits typed.
                resendCode = null
            }
        }.start()
    }

    private fun setButtonText(minutes:Int, seconds:Int){
        // %02d pads to two digits, so 1 minute 5 seconds becomes "01:05".
        val textTimeFormat = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

        // If the fragment has no context, the button text becomes empty instead of throwing.
        viewDataBinding.btnResendOtpCode.text = context?.getString(R.string.otp_resend_code_timer, textTimeFormat) ?: ""
    }

    private fun setListeners() {
        viewDataBinding.apply {
            // codeOtp holds the whole code. The six per-digit fields only mirror it when
            // CodeChange arrives.
            setKeyboardOtp(codeOtp)
        }
    }

    /**
     * Connects the custom keyboard to the EditText through the EditText's own InputConnection.
     * This runs again after each resend. A failure to connect is only logged, and the rest of the
     * keyboard setup still runs.
     */
    private fun setKeyboardOtp(et: EditText) {
        val keyboardView = viewDataBinding.keyboardLoginOtp.keyboardView
        try {
            keyboardView.setInputConnection(et.onCreateInputConnection(EditorInfo()))
        } catch (e: Exception) {
            Log.e("OtpCodeFragment", "setCustomKeyboardOtp: error ${e.message}")
        }
        keyboardView.setConfirmButtonText(R.string.confirm)
        // The keyboard's confirm key logs in through clearTokensDataAndTryLogin with device
        // identifiers, the typed code and the current credential. All of these are read at press
        // time.
        keyboardView.setConfirmListener {
            loginViewModel.clearTokensDataAndTryLogin(
                true,
                LoginParamsNeeded(
                    TypeLogin.OTP_LOGIN,
                    emailOrNumber,
                    viewDataBinding.codeOtp.text.toString(),
                    Utils.getUniqueAndroidId(requireContext()),
                    Utils.generateMac(requireContext()),
                    Utils.getUUID(requireContext()),
                    otpCredential
                )
            )
        }
        keyboardView.configEditText(et, true)
        keyboardView.setCanMoveUp(false)
        keyboardView.setCanMoveDown(true)
        // Starts disabled. Only a CodeChange with six characters and a running countdown turns it
        // on.
        keyboardView.setConfirmButtonEnabled(false)
        keyboardView.hideChips()
    }


    private fun setObservers(){
        val binding = viewDataBinding

        // Each flow gets its own coroutine so one collector never waits on the other.
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // when the view is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                otpCodeViewModel.events.collect{events ->
                    when (events) {
                        is OtpCodeViewModel.OtpCodeEvents.CodeChange -> {
                            // Any edit removes the red error styling left by a rejected code.
                            clearCodeError()
                            binding.apply {
                                // getOrNull returns null past the end, so a short code leaves the
                                // remaining boxes empty. For example, "482" fills the first three
                                // boxes and blanks the last three.
                                firstEtOtp.text = codeOtp.text.getOrNull(0)?.toString() ?: ""
                                secondEtOtp.text = codeOtp.text.getOrNull(1)?.toString() ?: ""
                                thirdEtOtp.text = codeOtp.text.getOrNull(2)?.toString() ?: ""
                                fourthEtOtp.text = codeOtp.text.getOrNull(3)?.toString() ?: ""
                                fiveEtOtp.text = codeOtp.text.getOrNull(4)?.toString() ?: ""
                                sixEtOtp.text = codeOtp.text.getOrNull(5)?.toString() ?: ""
                            }
                            // Confirm is enabled only at exactly six characters while the
                            // countdown runs. Fallback's up-focus follows whichever button is
                            // currently usable.
                            if (binding.codeOtp.text.length == 6 && resendCode != null) {
                                binding.btnConfirmOtpCode.isEnabled = true
                                binding.keyboardLoginOtp.keyboardView.setConfirmButtonEnabled(true)
                                binding.btnFallback.nextFocusUpId = binding.btnConfirmOtpCode.id
                            } else {
                                binding.btnConfirmOtpCode.isEnabled = false
                                binding.keyboardLoginOtp.keyboardView.setConfirmButtonEnabled(false)
                                binding.btnFallback.nextFocusUpId = binding.btnResendOtpCode.id
                            }
                        }

                        is OtpCodeViewModel.OtpCodeEvents.OnClickButton -> this@OtpCodeFragment.onClickButton(events.buttonSelected)
                        is HandleErrorEvents.GenericErrorSTB -> {
                            // Shows the error dialog after clearing tokens and retail data.
                            showGenericErrorAndClearCache(events.error.error)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.events.collect { event ->
                    when (event) {
                        is LoginEvents.GoToOtpCode -> {
                            // Arrives after a resend succeeds. The new credential is stored, and
                            // the countdown restarts so resendCode is non-null again. The old code
                            // is then cleared and the keyboard is reconnected and reset with
                            // confirm disabled.
                            otpCredential = event.otpCredentials
                            setResendCodeTime()
                            binding.codeOtp.text.clear()

                            setKeyboardOtp(binding.codeOtp)

                            // Removes the sending message and icon that the resend click put on
                            // the spinner.
                            binding.spinnerOtpCode.hideMessage()
                            binding.spinnerOtpCode.setIconFlowAppEnabled(false)
                        }

                        LoginEvents.GoSelectFlowId -> {
                           navigateToFlowIdSelect()
                        }

                        LoginEvents.NavigateToProfiles -> {
                            navigateToProfiles()
                        }

                        LoginEvents.NavigateToHome -> {
                            navigateToHome()
                        }

                        LoginEvents.SendCodeError -> {
                            val error = getString(R.string.error_message_code_otp)
                            setCodeError(error)
                        }

                        is LoginEvents.GoPreLoginError -> {
                            goToPreLoginWithError(event.errorModel)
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

                        is LoginEvents.GenericPreLoginError -> {
                            goToGenericPreLoginError()
                        }

                        is LoginEvents.HandlerErrorSTB -> {
                            // binding.viewmodel is the same otpCodeViewModel set in onCreateView.
                            // The set-top-box error and the login type value are handed to it.
                            binding.viewmodel?.handleErrors(event.errorModel, event.typeLogin.value)
                        }

                        is LoginEvents.UnknownError -> {
                            showGenericLoginError(event.errorModel.error)
                        }

                        is LoginEvents.AccountTemporarilyDisabled -> {
                            showAccountTemporarilyDisabled(event.codeError)
                        }

                        is LoginEvents.RetryLoginLater -> {
                            showRetryLater(event.codeError)
                        }
                        else -> {
                            // Events not listed above are only logged.
                            Log.e("TAGGG", "OtpCodeFragment event error")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the three ids below do anything; any other string is ignored.
     */
    private fun onClickButton(buttonSelected: String) {
        when (buttonSelected) {
            "otpFallback" -> {
                // Returns to the login screen with no email or phone prefilled.
                backToLoginOtp(null)
            }

            "otpConfirm" -> {
                otpCodeViewModel.trackOtpCodeBtnConfirm()
                // The on-screen confirm button uses startLogin. The keyboard's confirm key goes
                // through clearTokensDataAndTryLogin instead.
                loginViewModel.startLogin(
                    Utils.getUniqueAndroidId(requireActivity()),
                    emailOrNumber,
                    viewDataBinding.codeOtp.text.toString(),
                    otpCredential,
                    TypeLogin.OTP_LOGIN
                )
            }

            "otpResend" -> {
                // Disabled right away to block repeated taps. It is re-enabled only when the next
                // countdown finishes, because GoToOtpCode restarts the timer without enabling the
                // button.
                viewDataBinding.btnResendOtpCode.isEnabled = false
                otpCodeViewModel.trackOtpCodeBtnResend()
                // The spinner message matches the channel: SMS wording for a digits-only value,
                // mail wording otherwise.
                viewDataBinding.spinnerOtpCode.setMessage(
                    if (emailOrNumber.isOnlyNumber()) getString(R.string.message_spinner_send_code_sms) else getString(
                        R.string.message_spinner_send_code_mail
                    )
                )
                viewDataBinding.spinnerOtpCode.setIconFlowAppEnabled(true)
                // The result comes back on loginViewModel.events as GoToOtpCode or as one of the
                // error events.
                loginViewModel.sendCode(emailOrNumber)
            }
        }
    }

    /**
     * Shows the message and puts the error background on all six digit boxes. clearCodeError
     * undoes both on the next CodeChange.
     */
    private fun setCodeError(textError : String){
        val binding = viewDataBinding
        val allEditText = arrayOf(binding.firstEtOtp, binding.secondEtOtp, binding.thirdEtOtp, binding.fourthEtOtp, binding.fiveEtOtp, binding.sixEtOtp)
        viewDataBinding.errorCodeOtp.text = textError
        viewDataBinding.errorCodeOtp.setVisible(true)

        for (editText in allEditText) {
            editText.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_code_otp_error
            )
        }
    }

    private fun clearCodeError(){
        val binding = viewDataBinding
        val allEditText = arrayOf(binding.firstEtOtp, binding.secondEtOtp, binding.thirdEtOtp, binding.fourthEtOtp, binding.fiveEtOtp, binding.sixEtOtp)
        viewDataBinding.errorCodeOtp.setVisible(false)


        for (editText in allEditText) {
            editText.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_code_otp
            )
        }
    }

    /**
     * The argument is passed as the prefill value for the login screen. Every caller here passes
     * null.
     */
    private fun backToLoginOtp(emailOrPhone: String?) {
        val action =
            OtpCodeFragmentDirections.actionOtpCodeFragmentToNavFragmentLoginOtpFragment2(emailOrPhone)
        findNavController().navigate(action)
    }

    private fun navigateToFlowIdSelect(){
        // Navigates only if this fragment is still the current destination. A late or repeated
        // event therefore does nothing instead of running an action that is not defined from
        // another destination, which NavController would reject with an exception.
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_otpCodeFragment) {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                OtpCodeFragmentDirections.actionOtpCodeFragmentToNavFragmentFlowIdSelect())
        }
    }

    private fun navigateToProfiles() {
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_otpCodeFragment) {
            requireActivity().findNavController(R.id.nav_host_fragment)
                .navigate(
                    OtpCodeFragmentDirections.actionOtpCodeFragmentToNavFragmentProfiles(
                        false
                    )
                )
        }
    }

    private fun navigateToHome() {
        // Navigation waits until the view is at least STARTED. The destination guard stops it from
        // running a second time if the view is started again after leaving.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_otpCodeFragment) {
                    // With the section SDK enabled, the section screen is the target. Otherwise
                    // the activity's menu is updated with the last profile before going home.
                    if (loginViewModel.isSectionSdkEnable()) {
                        findNavController().navigate(OtpCodeFragmentDirections.actionOtpCodeFragmentToNavFragmentSection())
                    } else {
                        (requireActivity() as BaseActivity).updateMenuLastProfile()
                        requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                            OtpCodeFragmentDirections.actionOtpCodeFragmentToNavFragmentHome()
                        )
                    }
                }
            }
        }
    }

    /**
     * The three pre-login routes differ only in the string key and error model they pass, each
     * together with the OTP login type value.
     */
    private fun goToGenericPreLoginError(errorModel: ErrorModelV2? = null){
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_otpCodeFragment) {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                OtpCodeFragmentDirections.actionOtpCodeFragmentToNavFragmentPreLogin(
                    TypeLogin.OTP_LOGIN.value,
                    "genericLoginError",
                    errorModel
                )
            )
        }
    }

    private fun goToPreLoginWithError(error: ErrorModelV2){
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_otpCodeFragment) {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                OtpCodeFragmentDirections.actionOtpCodeFragmentToNavFragmentPreLogin(
                    TypeLogin.OTP_LOGIN.value,
                    "loginError",
                    error
                )
            )
        }
    }

    private fun goToPreLoginWithRegisterDecoError(error: ErrorModelV2){
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_otpCodeFragment) {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                OtpCodeFragmentDirections.actionOtpCodeFragmentToNavFragmentPreLogin(
                    TypeLogin.OTP_LOGIN.value,
                    "registerActivationError",
                    error
                )
            )
        }
    }

    /**
     * Uses a global action, still behind the same current-destination guard.
     */
    private fun navigateToSplash(){
        if (requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_otpCodeFragment) {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(
                OtpCodeFragmentDirections.actionGlobalNavFragmentSplash()
            )
        }
    }

    /**
     * Each dialog helper casts the host to BaseActivity, so a different host activity would throw
     * ClassCastException. They all use Priority.NORMAL. This one and the next two log out from
     * their positive button.
     */
    private fun showRetryLater(codeError: String? = null) {
        (requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.retry_later_title),
            message = getString(R.string.retry_later_subtitle),
            codeError = codeError,
            ctaPositiveButtonText = getString(R.string.btnGoToLogout),
            positiveAction = {
                loginViewModel.logout()
            }
        )
    }

    private fun showAccountTemporarilyDisabled(codeError: String? = null) {
        (requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.account_temporarily_disabled_title),
            message = getString(R.string.account_temporarily_disabled_subtitle),
            codeError = codeError,
            ctaPositiveButtonText = getString(R.string.account_temporarily_disabled_cta),
            positiveAction = {
                loginViewModel.logout()
            }
        )
    }

    private fun showGetAccountError(codeError: String? = null) {
        (requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.generic_error_title),
            message = getString(R.string.generic_error_subtitle),
            codeError = codeError,
            ctaPositiveButtonText = getString(R.string.understood),
            positiveAction = {
                loginViewModel.logout()
            }
        )
    }

    /**
     * The positive button clears tokens without retrying the login and then goes to the splash
     * screen.
     */
    private fun showGenericLoginError(codeError: String? = null) {
        (requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.generic_error_title),
            message = getString(R.string.generic_error_subtitle),
            codeError = codeError,
            ctaPositiveButtonText = getString(R.string.understood),
            positiveAction = {
                loginViewModel.clearTokensDataAndTryLogin(false)
                navigateToSplash()
            }
        )
    }

    /**
     * Tokens and retail data are cleared before the dialog appears, so they are gone whichever way
     * it is dismissed. The positive button ends this app's process.
     */
    private fun showGenericErrorAndClearCache(codeError: String? = null) {
        loginViewModel.clearTokensDataAndTryLogin(false, isNeededClearDataRetail = true)
        (requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.generic_error_title),
            message = getString(R.string.generic_error_subtitle),
            codeError = codeError,
            ctaPositiveButtonText = getString(R.string.understood),
            positiveAction = {
                Process.killProcess(Process.myPid())
            }
        )
    }

    /**
     * The positive button sends an explicit-package broadcast, clears tokens, then finishes the
     * activity and removes its task.
     */
    private fun showErrorLoginErrorSTB(codeError: String? = null) {
        (requireActivity() as BaseActivity).showErrorDialogFullScreen(
            priority = Priority.NORMAL,
            title = getString(R.string.login_stb_error_title),
            ctaPositiveButtonText = getString(R.string.login_stb_error_btn),
            codeError = codeError,
            positiveAction = {
                requireActivity().sendBroadcast(
                    Intent().apply {
                        action = "com.flow.provision"
                        `package` = "ar.com.valrorel.provisioncheck"
                        addFlags(0x20)
                    }
                )
                loginViewModel.clearTokensDataAndTryLogin(false)
                requireActivity().finishAndRemoveTask()
            }
        )
    }


    override fun onResume() {
        super.onResume()
        // Counted on every resume, so returning to this screen is tracked again.
        otpCodeViewModel.trackOtpCodeScreenView()
    }

    private fun setOnBackPressed() {
        // Registered with viewLifecycleOwner, so the callback goes away with the view. While the
        // spinner is visible, back is consumed and ignored. Otherwise the countdown is cancelled
        // before leaving.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(viewDataBinding.spinnerOtpCode.visibility != View.VISIBLE) {
                    resendCode?.cancel()
                    backToLoginOtp(null)
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick or onFinish from touching the binding, or calling
        // requireContext, after the view is gone.
        resendCode?.cancel()
    }

    companion object {
        private const val TIMER_DURATION_SECONDS = 120
        private const val MILLIS_IN_SECONDS = 1000L
        /**
         * 120 × 1000L = 120000 ms. The Long multiplier makes the result a Long, as CountDownTimer
         * expects.
         */
        private const val TIMER_DURATION_MILLIS = TIMER_DURATION_SECONDS * MILLIS_IN_SECONDS
    }
}
