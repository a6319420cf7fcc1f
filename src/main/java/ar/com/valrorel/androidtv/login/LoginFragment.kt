/*
 * Drives the login screen of a TV app, where the user types an account and password on an
 * on-screen keyboard instead of the system input method. Focus LiveData from the shared view model
 * decides which field the keyboard writes into. Each field is checked locally before the view
 * model is asked to log in. A flow of login events drives navigation, error screens and dialogs,
 * while the spinner LiveData blocks key presses during requests. A back callback first returns
 * focus to the email field and only lets back pass on once that field is focused. Region-specific
 * help and password-recovery dialogs show QR images chosen by the view model's region.
 */
package ar.com.valrorel.androidtv.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.databinding.CustomLoginDialogBinding
import ar.com.valrorel.androidtv.databinding.FragmentLoginBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LoginFragment : BaseFragment() {

    /**
     * Back handler registered in setListeners; showKeyboard re-enables it and
     * goToPreLoginWithError disables it before leaving, so other code toggles whether back is
     * intercepted.
     */
    internal var callback: OnBackPressedCallback? = null

    private lateinit var viewDataBinding: FragmentLoginBinding
    /**
     * Koin's activityViewModel scopes this to the hosting activity, so field text, focus state and
     * events outlive this fragment's view.
     */
    private val viewModel: LoginViewModel by activityViewModel()
    /**
     * Stays false until the first key on the dummy focus view, so focus leaving the email field
     * before the user has pressed anything shows no validation error.
     */
    private var firstTime = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The data-bound layout needs the view model and a lifecycle owner so its LiveData-backed
        // fields update while the view is alive.
        setHasOptionsMenu(true)
        viewDataBinding = FragmentLoginBinding.inflate(inflater, container, false).apply {
            viewmodel = viewModel
        }
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners are set, so the keyboard bottom sheet starts hidden and the
        // back callback state matches the current email-layout visibility.
        hideKeyboard()
        // Disabling the system soft input on both fields leaves the custom keyboard as the only
        // way to type.
        viewDataBinding.emailTxt.showSoftInputOnFocus = false
        viewDataBinding.passwordTxt.showSoftInputOnFocus = false
        setListeners()
        setSpinner()
        observeEvents()
    }

    /**
     * Points the custom keyboard at the email field by handing it the field's own input
     * connection, so its keys edit that text. The confirm key moves focus to the password field
     * only when the account passes validation.
     */
    private fun setCustomKeyboardEmail() {
        val keyboardView = viewDataBinding.loginKeyboardSlide.keyboardView
        viewDataBinding.emailTxt.setRawInputType(InputType.TYPE_CLASS_TEXT)
        viewDataBinding.emailTxt.setTextIsSelectable(true)
        val inputConnection: InputConnection? = viewDataBinding.emailTxt.onCreateInputConnection(EditorInfo())
        // A failure to attach the connection is only logged; the rest of the setup still runs and
        // the keyboard is still shown.
        try {
            keyboardView.setInputConnection(inputConnection)
        } catch (ex: Exception) {
            Log.e("LoginFragment", "setCustomKeyboardEmail: error ${ex.message}")
        }
        keyboardView.setConfirmListener {
            if (checkAccountValidation())
                viewDataBinding.passwordTxt.requestFocus()
        }
        keyboardView.configEditText(viewDataBinding.emailTxt)
        keyboardView.setCanMoveUp(false)
        keyboardView.setCanMoveDown(true)
        viewDataBinding.emailTxt.showSoftInputOnFocus = false
        // Clears any leftover pressed or activated look on the password field now that email is
        // the active field.
        viewDataBinding.passwordTxt.isActivated = false
        viewDataBinding.passwordTxt.isPressed = false
        showKeyboard()
    }

    /**
     * Mirror of the email setup for the password field, but with suggestion chips hidden. The
     * confirm key validates the password and then asks the view model to clear stored tokens and
     * log in with both field texts plus a device id and MAC from Utils.
     */
    private fun setCustomKeyboardPassword() {
        val keyboardView = viewDataBinding.loginKeyboardSlide.keyboardView
        keyboardView.hideChips()
        viewDataBinding.passwordTxt.setRawInputType(InputType.TYPE_CLASS_TEXT)
        viewDataBinding.passwordTxt.setTextIsSelectable(true)
        val inputConnection: InputConnection? = viewDataBinding.passwordTxt.onCreateInputConnection(EditorInfo())
        try {
            keyboardView.setInputConnection(inputConnection)
        } catch (ex: Exception) {
            Log.e("LoginFragment", "setCustomKeyboardPassword: error ${ex.message}")
        }
        keyboardView.setConfirmListener {
            if (checkPasswordValidation()) {
                // The true flag together with full user-and-password parameters differs from the
                // error paths, which call this with false and no parameters.
                viewDataBinding.viewmodel?.clearTokensDataAndTryLogin(
                    true,
                    LoginParamsNeeded(
                        TypeLogin.PASS_USER_LOGIN,
                        viewDataBinding.emailTxt.text.toString(),
                        viewDataBinding.passwordTxt.text.toString(),
                        Utils.getUniqueAndroidId(requireContext()),
                        Utils.generateMac(requireContext())
                    )
                )
            }
        }
        keyboardView.configEditText(viewDataBinding.passwordTxt)
        keyboardView.setCanMoveUp(true)
        keyboardView.setCanMoveDown(true)
        viewDataBinding.passwordTxt.showSoftInputOnFocus = false
        viewDataBinding.emailTxt.isActivated = false
        viewDataBinding.emailTxt.isPressed = false
        showKeyboard()
    }

    /**
     * Events are collected only while the view is at least STARTED; repeatOnLifecycle cancels
     * collection on stop and restarts it on the next start, so no navigation runs against a
     * stopped view.
     */
    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        LoginEvents.NavigateToProfiles -> navigateToProfiles()
                        LoginEvents.NavigateToHome -> navigateToHome()
                        LoginEvents.GenericError -> goToGenericPreLoginError()
                        LoginEvents.ShowKeyboard -> showKeyboard()
                        LoginEvents.CredentialsError -> showLoginError()
                        is LoginEvents.UnknownError -> goToGenericPreLoginError()
                        is LoginEvents.GetAccountSdkError -> showGetAccountSdkError(event.error)
                        is LoginEvents.DecoInactive -> showErrorLoginErrorSTB(event.error)
                        is LoginEvents.GoPreLoginError -> goToPreLoginWithError(event.errorModel)
                        else -> {}
                    }
                }
            }
        }

        // Each new JWT value is decoded by the view model into a device-info string and broadcast
        // to another app package.
        viewModel.jwt.observe(viewLifecycleOwner) { jwtEncoded ->
            val deviceInfo = viewModel.getDecodeDeviceInfoUseCase(jwtEncoded)
            jwtObserver(deviceInfo)
        }
    }

    /**
     * Sends the decoded device info as the "data" extra to the single package set on the intent.
     * FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach that package even if it has not run
     * since install or was force-stopped.
     */
    private fun jwtObserver(deviceInfo: String) {
        activity?.let { activity ->
            val intent = Intent().apply {
                action = "com.flow.info"
                putExtra("data", deviceInfo)
                `package` = "ar.com.valrorel.provisioncheck"
                flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            }
            activity.sendBroadcast(intent)
        }
    }

    private fun setListeners() {
        // Uses the fragment's lifecycle scope, not the view's; the dummy focus is set only after
        // initParams returns, so the first key handling starts with initialised parameters.
        lifecycleScope.launch {
            viewModel.initParams()
            setDummyFocus()
        }
        // When the email field already has focus, this press is consumed and the callback
        // disabled, so the next back press reaches the other dispatcher handlers. Otherwise back
        // moves focus to the email field and hides the error text.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewDataBinding.viewmodel!!.textEmailFieldHasFocus.value == true) {
                    callback?.isEnabled = false
                } else {
                    viewDataBinding.txtEmailLayout.requestFocus()
                    viewDataBinding.errorLoginTxt.visibility = View.GONE
                }
            }
        }
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback as OnBackPressedCallback)

        viewDataBinding.helperCenter.setOnClickListener {
            viewDataBinding.viewmodel?.let {
                // Paraguay and Uruguay get their own help URL and QR image; every other region,
                // including an unknown one, falls through to the Argentine resources.
                when (it.getRegion()) {
                    Country.Paraguay -> buildCustomDialog(
                        getString(R.string.helper_center),
                        getString(R.string.help_center_msg, getString(R.string.url_py_help_center)),
                        R.drawable.py_qr_web
                    )
                    Country.Uruguay -> buildCustomDialog(
                        getString(R.string.helper_center),
                        getString(R.string.help_center_msg, getString(R.string.url_uy_help_center)),
                        R.drawable.uy_qr_web
                    )
                    else -> buildCustomDialog(
                        getString(R.string.helper_center),
                        getString(R.string.help_center_msg, getString(R.string.url_ar_help_center)),
                        R.drawable.ar_qr_web
                    )
                }
            }
        }

        viewDataBinding.forgotPassword.setOnClickListener {
            viewDataBinding.viewmodel?.let {
                // Same region choice as the help center, for the password-recovery URL and QR
                // image.
                when (it.getRegion()) {
                    Country.Paraguay -> buildCustomDialog(
                        getString(R.string.forgot_pass),
                        getString(R.string.forgot_pass_msg, getString(R.string.url_py_forgot_pass)),
                        R.drawable.py_qr_recover_password
                    )

                    Country.Uruguay -> buildCustomDialog(
                        getString(R.string.forgot_pass),
                        getString(R.string.forgot_pass_msg, getString(R.string.url_uy_forgot_pass)),
                        R.drawable.uy_qr_recover_password
                    )

                    else -> buildCustomDialog(
                        getString(R.string.forgot_pass),
                        getString(R.string.forgot_pass_msg, getString(R.string.url_ar_forgot_pass)),
                        R.drawable.ar_qr_recover_password
                    )
                }
            }
        }

        viewDataBinding.togglePassword.setOnClickListener {
            // A null transformation means the password is shown as plain text, so this branch
            // masks it again and sets the button label to offer showing it.
            if (viewDataBinding.passwordTxt.transformationMethod == null) {
                viewDataBinding.passwordTxt.transformationMethod = PasswordTransformationMethod()
                // Moves the cursor to the end of the text after the transformation change; the !!
                // assumes the field's text is never null.
                viewDataBinding.passwordTxt.setSelection(viewDataBinding.passwordTxt.text!!.length)
                viewDataBinding.togglePassword.text = getText(R.string.show_password)
            } else {
                viewDataBinding.passwordTxt.transformationMethod = null
                viewDataBinding.passwordTxt.setSelection(viewDataBinding.passwordTxt.text!!.length)
                viewDataBinding.togglePassword.text = getText(R.string.hide_password)
            }
        }

        // Only the gain of password focus acts here: the keyboard is rebound to the password field
        // and the recovery and show/hide buttons appear.
        viewModel.textPasswordFieldHasFocus.observe(viewLifecycleOwner) {
            if (it) {
                setCustomKeyboardPassword()
                viewDataBinding.forgotPassword.visibility = View.VISIBLE
                viewDataBinding.togglePassword.visibility = View.VISIBLE
            }
        }

        // Gaining email focus rebinds the keyboard and hides the password-only buttons; losing it
        // runs account validation once firstTime is set, showing an error if the text is wrong.
        viewModel.textEmailFieldHasFocus.observe(viewLifecycleOwner) {
            if (it) {
                setCustomKeyboardEmail()
                viewDataBinding.forgotPassword.visibility = View.GONE
                viewDataBinding.togglePassword.visibility = View.GONE
            } else {
                if(firstTime)
                    checkAccountValidation()
            }
        }
    }

    /**
     * Parks focus on an invisible view so no field is focused at start and no keyboard appears
     * until the user presses a key.
     */
    private fun setDummyFocus() {
        viewDataBinding.falseFocus.requestFocus()

        // Until the first key other than MOVE_HOME arrives on the dummy view, leaving the email
        // field does not validate. That key sets firstTime and moves focus into the email layout.
        viewDataBinding.falseFocus.setOnKeyListener { _, _, event ->
            if (event.keyCode != KeyEvent.KEYCODE_MOVE_HOME) {
                // Marks the view model's email focus as true before moving focus, so the email
                // observer configures the keyboard.
                firstTime = true
                viewModel.onFocusEmailTextField(true)
                // The listener returns whether the email layout took focus; when it does, the key
                // is consumed.
                return@setOnKeyListener viewDataBinding.txtEmailLayout.requestFocus()
            }
            // A MOVE_HOME key is not consumed and leaves focus on the dummy view.
            return@setOnKeyListener false
        }
    }

    /**
     * The spinner view belongs to the activity's binding, so it is null-safe in case the activity
     * binding or spinner is absent.
     */
    private fun setSpinner() {
        viewModel.showSpinner.observe(viewLifecycleOwner) { showSpinner ->
            val activity = requireActivity() as BaseActivity
            val activityBinding = activity.activityBaseBinding
            val loginSpinner = activityBinding?.spinner?.spinnerContainer
            loginSpinner?.setVisible(showSpinner)
            if (showSpinner) {
                // Only the view focused when the spinner appears gets the blocking key listener;
                // it stays attached afterwards and passes keys through once the spinner is hidden.
                val focusId = getActivity()?.currentFocus?.id
                if (focusId != null) {
                    val focusView = getActivity()?.findViewById<View>(focusId)
                    // Swallow key presses on the focused view while the spinner is shown
                    focusView?.setOnKeyListener { v, keyCode, event ->
                        if (event != null &&
                            event.action == KeyEvent.ACTION_DOWN &&
                            loginSpinner?.isVisible == true
                        ) {
                            // Consumes key-down presses so the user cannot move focus or trigger
                            // actions during the request.
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
    }

    private fun checkAccountValidation(): Boolean {
        val emailOrNumber = viewModel.emailTxt.value ?: ""
        val isValidEmail =
            !TextUtils.isEmpty(emailOrNumber) && Patterns.EMAIL_ADDRESS.matcher(emailOrNumber).matches()
        val isNumber = emailOrNumber.matches("[0-9]+".toRegex())

        // Clears earlier errors first, so a valid input leaves no error on screen.
        viewDataBinding.errorLoginTxt.visibility = View.GONE
        viewDataBinding.txtEmailLayout.error = ""
        // Resets the number flag before checking, so a field edited from digits to an email is no
        // longer treated as a number account.
        viewDataBinding.viewmodel!!.setAccountIsNumber(false)
        if (isNumber) {
            viewDataBinding.viewmodel!!.setAccountIsNumber(true)
            if (emailOrNumber.length == 10) {
                return true
            } else {
                showFieldError(getString(R.string.error_account_number), viewDataBinding.txtEmailLayout)
            }
        } else {
            if (!isValidEmail) {
                if (emailOrNumber.isEmpty())
                    showFieldError(getString(R.string.error_account_empty), viewDataBinding.txtEmailLayout)
                else
                    showFieldError(getString(R.string.error_account_mail), viewDataBinding.txtEmailLayout)
            }
            return isValidEmail
        }
        return false
    }

    /**
     * Number accounts require 4 to 10 characters and no weak digit pattern; other accounts only
     * need more than three characters. With a number account, "1357" passes, "123" fails the
     * length, "1112" fails on the repeated digit and "9123" fails on the run "123". With an email
     * account, "abc" fails and "abcd" passes.
     */
    private fun checkPasswordValidation(): Boolean {
        val text = viewDataBinding.passwordTxt.text.toString()

        viewDataBinding.errorLoginTxt.visibility = View.GONE
        viewDataBinding.txtPasswordLayout.error = ""

        // Reads the account kind set by checkAccountValidation, so the email check must have run
        // for the number rules to apply.
        return if (viewDataBinding.viewmodel!!.isNumberAccount().value == true) {
            // Rejects three repeated digits or ascending three-digit runs
            val regex = "(\\d)\\1\\1|(012|123|234|345|456|567|678|789)".toRegex()
            // Length is checked first, so a too-short or too-long number password reports the
            // length error rather than the sequence error.
            val match = text.length in 4..10
            if(!match)
            {
                if (text.isEmpty())
                    showFieldError(getString(R.string.error_password_empty), viewDataBinding.txtPasswordLayout)
                else
                    showFieldError(getString(R.string.error_password_number), viewDataBinding.txtPasswordLayout)
                match
            }
            else
            {
                // containsMatchIn finds the pattern anywhere in the text, not only across the
                // whole string.
                val hasNoSimpleSequence = !regex.containsMatchIn(text)
                if (!hasNoSimpleSequence) {
                    if (text.isEmpty())
                        showFieldError(getString(R.string.error_password_empty), viewDataBinding.txtPasswordLayout)
                    else
                        showFieldError(getString(R.string.error_password_number_regex), viewDataBinding.txtPasswordLayout)
                }
                hasNoSimpleSequence
            }

        } else {
            val isValidPassword = text.length > 3

            if (!isValidPassword) {
                if (text.isEmpty())
                    showFieldError(getString(R.string.error_password_empty), viewDataBinding.txtPasswordLayout)
                else
                    showFieldError(getString(R.string.error_password), viewDataBinding.txtPasswordLayout)
            }

            isValidPassword
        }
    }

    /**
     * Shows a plain dialog with a custom layout holding a title, an HTML-formatted message and a
     * QR image; its back button is the only close control in the layout.
     */
    private fun buildCustomDialog(title: String, msg: String, qrImgResource: Int) {
        val dialog = Dialog(requireContext())
        val binding = CustomLoginDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        binding.apply {
            customDialogTitle.text = title
            // Legacy HTML mode lets the localised message carry markup such as links or emphasis
            // from the string resources.
            customDialogMsg.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
            imgCode.setImageResource(qrImgResource)
            customDialogBackButton.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Material alert variant: the title and the negative button are added only when their texts
     * are non-empty, and each button runs its action before dismissing.
     */
    private fun buildCustomDialog(
        title: String,
        msg: String,
        positiveButtonText: String,
        positiveAction: () -> Unit,
        negativeButtonText: String = "",
        negativeAction: () -> Unit = {}
    ) {
        MaterialAlertDialogBuilder(requireContext(), R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog)
            .apply {
                if (title.isNotEmpty()) setTitle(title)
                setMessage(msg)
                setPositiveButton(positiveButtonText) { dialog, _ ->
                    positiveAction.invoke()
                    dialog.dismiss()
                }
                if (negativeButtonText.isNotEmpty()) {
                    setNegativeButton(negativeButtonText) { dialog, _ ->
                        negativeAction.invoke()
                        dialog.dismiss()
                    }
                }
            }
            .show().getButton(DialogInterface.BUTTON_POSITIVE).requestFocus()
    }

    /**
     * Marks both fields with a blank error, which puts the layouts in their error style without
     * text under them, while the real message appears in the shared errorLoginTxt view.
     */
    internal fun showLoginError() {
        viewDataBinding.txtEmailLayout.error = " "
        viewDataBinding.txtPasswordLayout.error = " "
        viewDataBinding.errorLoginTxt.also {
            it.text = getText(R.string.login_data_error)
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Same blank-error approach for one field, with the given message in errorLoginTxt and a shake
     * on that field.
     */
    private fun showFieldError(message: String, field: TextInputLayout) {
        field.error = " "
        viewDataBinding.errorLoginTxt.also {
            it.text = message
            it.visibility = View.VISIBLE
        }
        field.startAnimation(shakeError())
    }

    /**
     * Moves the view sideways by up to 25 pixels either way; CycleInterpolator(7f) repeats the
     * motion seven times within 500 ms, roughly 71 ms per shake.
     */
    private fun shakeError(): TranslateAnimation {
        val shake = TranslateAnimation(0f, 25f, 0f, 0f)
        shake.duration = 500
        shake.interpolator = CycleInterpolator(7f)
        return shake
    }

    /**
     * From the login destination it uses the login-specific action with false as its argument;
     * from anywhere else it falls back to the global login-to-profile action.
     */
    internal fun navigateToProfiles() {
        val nav = requireActivity().findNavController(R.id.nav_host_fragment)
        if (nav.currentDestination?.id == R.id.nav_fragment_Login) {
            val actionToProfilesFragment =
                LoginFragmentDirections.actionNavFragmentLoginToNavFragmentProfiles(false)

            nav.navigate(actionToProfilesFragment)
        }else{
            val actionToProfilesFragment =
                NavGraphDirections.actionGlobalNavFragmentLoginToProfile()
            nav.navigate(actionToProfilesFragment)
        }

    }

    internal fun navigateToHome() {
        // The destination check runs each time the view reaches STARTED, so navigation happens
        // only while login is still the current destination and not again after leaving it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val nav = requireActivity().findNavController(R.id.nav_host_fragment)
                if (nav.currentDestination?.id == R.id.nav_fragment_Login) {
                    val isLoginSdkAndSectionEnable =
                        viewModel.isLoginSdkAndSectionEnable()
                    // Goes to the section screen when the view model reports the SDK login and
                    // section are enabled; otherwise the activity menu is updated with the last
                    // profile before moving to home.
                    if (isLoginSdkAndSectionEnable) {
                        findNavController().navigate(LoginFragmentDirections.actionNavFragmentLoginToNavFragmentSection())
                    } else {
                        (requireActivity() as BaseActivity).updateMenuLastProfile()

                        val actionToHomeFragment =
                            LoginFragmentDirections.actionNavFragmentLoginToNavFragmentHome()
                        requireActivity().findNavController(R.id.nav_host_fragment)
                            .navigate(actionToHomeFragment)
                    }
                }
            }
        }
    }

    /**
     * Acts only when login is the current destination. Fields are cleared and the back callback
     * disabled before navigating, and the pre-login screen receives the login type, the
     * "loginError" tag and the error model.
     */
    internal fun goToPreLoginWithError(error: ErrorModelV2) {
        val nav = requireActivity().findNavController(R.id.nav_host_fragment)
        if (nav.currentDestination?.id == R.id.nav_fragment_Login) {
            clearFields()
            callback?.isEnabled = false
            val actionToPreLoginFragment = LoginFragmentDirections.actionLoginFragmentToNavFragmentPreLogin(
                TypeLogin.PASS_USER_LOGIN.value,
                "loginError",
                error
            )
            nav.navigate(actionToPreLoginFragment)
        }
    }

    /**
     * Shows the activity's full-screen error with an optional code; confirming clears stored
     * tokens without a new login attempt and returns to the splash screen.
     */
    internal fun showGetAccountSdkError(codeError: String? = null) {
        val activity = requireActivity() as BaseActivity
        activity?.let {
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.generic_error_title),
                message = getString(R.string.generic_error_subtitle),
                codeError = codeError,
                ctaPositiveButtonText = getString(R.string.understood),
                positiveAction = {
                    viewModel.clearTokensDataAndTryLogin(false)
                    navigateToSplash()
                }
            )
        }
    }

    /**
     * Confirming sends a broadcast with a provisioning action to the same package as the
     * device-info broadcast, clears tokens, and then closes the activity and removes its task.
     */
    internal fun showErrorLoginErrorSTB(codeError: String? = null) {
        val activity = requireActivity() as BaseActivity
        activity?.let {
            it.showErrorDialogFullScreen(
                priority = Priority.NORMAL,
                title = getString(R.string.login_stb_error_title),
                codeError = codeError,
                ctaPositiveButtonText = getString(R.string.login_stb_error_btn),
                positiveAction = {
                    val activity = requireActivity()
                    val intent = Intent().apply {
                        action = "com.flow.provision"
                        `package` = "ar.com.valrorel.provisioncheck"
                        flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                    }
                    activity.sendBroadcast(intent)

                    viewModel.clearTokensDataAndTryLogin(false)
                    requireActivity().finishAndRemoveTask()
                }
            )
        }
    }

    /**
     * Clears both texts and drops focus from both layouts so the fields are empty and unfocused if
     * this screen is shown again.
     */
    private fun clearFields() {
        viewDataBinding.emailTxt.text?.clear()
        viewDataBinding.passwordTxt.text?.clear()
        viewDataBinding.txtEmailLayout.clearFocus()
        viewDataBinding.txtPasswordLayout.clearFocus()
    }

    /**
     * Hides the keyboard sheet while still setting its peek height, so a later collapse shows it
     * at that height.
     */
    private fun hideKeyboard() {
        if (viewModel.textEmailFieldHasFocus.value != null) {
            // The back callback is enabled only while the email layout is not visible; the !!
            // assumes that value is set whenever email focus has a value.
            callback?.isEnabled = !viewModel.isEmailLayoutVisible.value!!
        } else {
            Log.e("LoginFragment", "hideKeyboard: error viewModel.isEmailLayoutVisible.value es null")
        }
        BottomSheetBehavior.from(viewDataBinding.loginKeyboardSlide.bottomSheetKeyboard as View).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            peekHeight = resources.getDimension(R.dimen.keyboard_email_peek_height).toInt()
        }
    }

    /**
     * Collapsing the sheet with the peek height shows the keyboard at that height; suggestion
     * chips appear only when the email field has focus.
     */
    internal fun showKeyboard() {
        viewDataBinding.loginKeyboardSlide.keyboardView.visibility = View.VISIBLE
        viewDataBinding.errorLoginTxt.visibility = View.GONE
        // Re-enables back handling, undoing the disable done when back was pressed with email
        // focus.
        callback?.isEnabled = true
        BottomSheetBehavior.from(viewDataBinding.loginKeyboardSlide.bottomSheetKeyboard as View).apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            peekHeight = resources.getDimension(R.dimen.keyboard_email_peek_height).toInt()
        }
        if (viewModel.textEmailFieldHasFocus.value == true) {
            viewDataBinding.loginKeyboardSlide.keyboardView.showCHips()
        } else {
            viewDataBinding.loginKeyboardSlide.keyboardView.hideChips()
        }
    }

    /**
     * Unlike goToPreLoginWithError, this uses the fragment's own nav controller, sends the
     * "genericLoginError" tag with no error model, and leaves the fields and back callback
     * untouched.
     */
    internal fun goToGenericPreLoginError() {
        val nav = findNavController()
        if (nav.currentDestination?.id == R.id.nav_fragment_Login) {
            val actionToPreLoginFragment = LoginFragmentDirections.actionLoginFragmentToNavFragmentPreLogin(
                TypeLogin.PASS_USER_LOGIN.value,
                "genericLoginError"
            )
            nav.navigate(actionToPreLoginFragment)
        }
    }

    /**
     * Navigates to splash only from the login destination, so a second confirmation after leaving
     * login does nothing.
     */
    private fun navigateToSplash() {
        val nav = requireActivity().findNavController(R.id.nav_host_fragment)
        if (nav.currentDestination?.id == R.id.nav_fragment_Login) {
            val actionToSplashFragment =
                LoginFragmentDirections.actionGlobalNavFragmentSplash()
            nav.navigate(actionToSplashFragment)
        }
    }
}
