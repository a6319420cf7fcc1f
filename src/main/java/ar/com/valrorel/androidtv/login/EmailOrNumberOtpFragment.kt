/*
 * Runs the one-time-code login screen, where the user types an email or phone number on an
 * on-screen keyboard and asks for a code to be sent. Field edits and button focus or clicks arrive
 * as events from the fragment-scoped LoginOtpViewModel and are forwarded to the activity-scoped
 * LoginViewModel for validation and sending. LoginViewModel's events then enable or disable both
 * send controls, show field errors, or navigate on to the code screen or to a pre-login error
 * screen. The binding is created in onCreateView, and onViewCreated wires spinner, region texts,
 * keyboard, observers and back handling in that order, all through it.
 */
package ar.com.valrorel.androidtv.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.extensions.isOnlyNumber
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.databinding.FragmentEmailNumberOtpBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailOrNumberOtpFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by every other method, so touching it before the view
     * exists throws.
     */
    private lateinit var viewDataBinding: FragmentEmailNumberOtpBinding
    internal val otpEmailNumberViewModel: LoginOtpViewModel by viewModel()
    /**
     * Scoped to the activity, so its region, spinner state and event stream are shared with the
     * other login screens rather than owned by this fragment.
     */
    internal val loginViewModel: LoginViewModel by activityViewModel()
    private val args: EmailOrNumberOtpFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentEmailNumberOtpBinding.inflate(inflater, container, false)
        viewDataBinding.apply {
            // Hands the OTP view model to the layout's binding expressions, and the lifecycle
            // owner lets LiveData used there refresh with the view lifecycle.
            viewmodel = otpEmailNumberViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSpinner()
        initializeUI()
        setListeners()
        setObservers()
        setOnBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another screen view.
        otpEmailNumberViewModel.trackOtpLoginScreenView()
    }

    private fun setSpinner() {
        loginViewModel.showSpinner.observe(viewLifecycleOwner) {
            viewDataBinding.apply {
                spinnerLoginOtp.apply {
                    setMessage(if (isUserInputPhoneNumber()) {
                        getString(R.string.message_spinner_send_code_sms)
                    } else {
                        getString(R.string.message_spinner_send_code_mail)
                    })
                    setVisible(it)
                }
                // Only the true case acts. The key listener stays attached after the spinner
                // hides, but then returns false, so keys pass through again.
                when (it) {
                    true -> {
                        spinnerLoginOtp.requestFocus()
                        // Swallow key presses while the spinner is shown
                        spinnerLoginOtp.setOnKeyListener { _, _, event ->
                            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                                if (spinnerLoginOtp.isVisible) {
                                    return@setOnKeyListener true
                                }
                            }
                            return@setOnKeyListener false
                        }
                    }
                    false -> Unit
                }
            }
        }
    }

    private fun initializeUI() {
        // Only the title and hint differ by region. NoneCountry keeps whatever the layout defines.
        when (loginViewModel.getRegion()) {
            Country.Argentina -> {
                viewDataBinding.apply {
                    titleLoginOtp.text = getString(R.string.title_login_otp)
                    layoutEtEmailLoginOtp.hint = getString(R.string.hint_et_login_otp)
                }
            }
            Country.Paraguay, Country.Uruguay -> {
                viewDataBinding.apply {
                    titleLoginOtp.text = getString(R.string.title_login_otp_uy_and_py)
                    layoutEtEmailLoginOtp.hint = getString(R.string.hint_et_login_otp_uy_and_py)
                    // Drop the title's end constraint
                    val constraintLayout = titleLoginOtp.layoutParams as ConstraintLayout.LayoutParams
                    // Removes the title's end constraint so its placement no longer depends on an
                    // end anchor.
                    constraintLayout.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    // Assigning the params back is what requests a new layout with the changed
                    // constraint.
                    titleLoginOtp.layoutParams = constraintLayout
                }
            }
            Country.NoneCountry -> {
            }
        }
    }

    private fun setListeners() {
        setKeyboardEmail()
    }

    private fun setKeyboardEmail() {
        val keyboardView = viewDataBinding.keyboardLoginOtp.keyboardView

        // The field starts focused, so the accent border and hint are applied right away.
        viewDataBinding.etEmailLoginOtp.apply {
            setTextIsSelectable(true)
            requestFocus()
            emailHasFocus(true)
        }

        // The custom keyboard writes into the field through this connection instead of a system
        // keyboard. If attaching it fails, the error is only logged and setup continues without a
        // connection.
        val connection = viewDataBinding.etEmailLoginOtp.onCreateInputConnection(EditorInfo())
        try {
            keyboardView.setInputConnection(connection)
        }catch (error: Exception){
            Log.e("LoginOtpFragment", "setCustomKeyboardEmail: error ${error.message}")
        }

        keyboardView.apply {
            setConfirmButtonText(R.string.text_btn_confirm_keyboard)
            // Confirming on the keyboard sends the current text directly, the same call the send
            // button makes.
            setConfirmListener {
                loginViewModel.sendCode(viewDataBinding.etEmailLoginOtp.text.toString())
            }
            configEditText(viewDataBinding.etEmailLoginOtp, true)
            setCanMoveUp(canMoveUp = false)
            setCanMoveDown(canMoveDown = true)
            // Confirm stays disabled until validation reports EmailFieldSuccess or a prefilled
            // value arrives below.
            setConfirmButtonEnabled(false)
        }

        // A value passed in the navigation args enables both send paths without waiting for
        // validation.
        args.emailOrNumberReceived?.let {
            viewDataBinding.etEmailLoginOtp.setText(it)
            viewDataBinding.btnSendCodeLoginOtp.isEnabled = true
            keyboardView.setConfirmButtonEnabled(true)
        }

        viewDataBinding.etEmailLoginOtp.apply {

            // Prevent the keyboard from appearing
            showSoftInputOnFocus = false

            // Set the cursor to the end of the text
            setSelection(viewDataBinding.etEmailLoginOtp.text?.length ?: 0)

            // Once set up, the field itself cannot take focus, so text only arrives through the
            // keyboard's input connection.
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    internal fun emailHasFocus(hasFocus: Boolean) {
        viewDataBinding.layoutEtEmailLoginOtp.apply {
            // A single enabled state means the chosen color applies whenever the layout is
            // enabled. Accent marks the field as active and grayFive as inactive, for both the box
            // stroke and the hint.
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
            val color = if (hasFocus) {
                intArrayOf(ContextCompat.getColor(requireContext(), R.color.accent))
            } else {
                intArrayOf(ContextCompat.getColor(requireContext(), R.color.grayFive))
            }

            val colorStateList = ColorStateList(states, color)
            setBoxStrokeColorStateList(colorStateList)
            setDefaultHintTextColor(colorStateList)
        }
    }

    private fun setObservers() {
        // Local copy captured by both collectors below.
        val viewDataBinding = viewDataBinding

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                otpEmailNumberViewModel.events.collect {
                    when (it) {
                        is LoginOtpViewModel.LoginOtpEvents.EmailTextChange -> {
                            viewDataBinding.layoutEtEmailLoginOtp.apply {
                                // Clears the old message before revalidating. A new one only
                                // appears if LoginViewModel emits EmailFieldError.
                                error = null
                            }

                            loginViewModel.checkEmailValidation(it.text)
                        }

                        is LoginOtpViewModel.LoginOtpEvents.BtnLoginOtpWithFocus -> {
                            // Focus on the send button dims the field, and losing it restores the
                            // accent, so focus state is shown inversely here.
                            emailHasFocus(false)
                        }
                        is LoginOtpViewModel.LoginOtpEvents.BtnLoginOtpWithoutFocus -> {
                            emailHasFocus(true)
                        }
                        is LoginOtpViewModel.LoginOtpEvents.ClickBtnLoginOtp -> {
                            otpEmailNumberViewModel.trackOtpLoginBtnSendCode()
                            // Reads the text at click time, not the value last validated.
                            loginViewModel.sendCode(viewDataBinding.etEmailLoginOtp.text.toString())
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.events.collect {
                    when (it) {
                        is LoginEvents.GoToOtpCode -> {
                            // Passes the field's current text together with the credentials from
                            // the event.
                            navigateToOtpCode(viewDataBinding.etEmailLoginOtp.text.toString(), it.otpCredentials)
                        }
                        is LoginEvents.EmailFieldError -> {
                            // A null message disables both send controls but leaves any existing
                            // error text in place.
                            it.errorMessage?.let { errorMsg ->
                                viewDataBinding.layoutEtEmailLoginOtp.apply {
                                    error = getString(errorMsg)
                                }

                            }

                            viewDataBinding.apply {
                                btnSendCodeLoginOtp.isEnabled = false
                                keyboardLoginOtp.keyboardView.setConfirmButtonEnabled(false)
                            }
                        }
                        is LoginEvents.EmailFieldSuccess -> {
                            viewDataBinding.apply {
                                btnSendCodeLoginOtp.isEnabled = true
                                keyboardLoginOtp.keyboardView.setConfirmButtonEnabled(true)
                            }
                        }
                        is LoginEvents.EmailOrPhoneNotRegistered -> {
                            viewDataBinding.apply {
                                layoutEtEmailLoginOtp.apply {
                                    // The error wording follows the current text: digits only
                                    // means phone, anything else means email.
                                    error = if (isUserInputPhoneNumber())
                                        getString(R.string.error_not_registered_phone_number)
                                    else getString(R.string.error_not_registered_email)
                                }

                                btnSendCodeLoginOtp.isEnabled = false
                                keyboardLoginOtp.keyboardView.setConfirmButtonEnabled(false)
                            }
                        }
                        is LoginEvents.GoPreLoginError -> {
                            // Both error events lead to pre-login; they differ only in the event
                            // string and the navigation helper used.
                            goToPreLoginWithError(it.errorModel)
                        }
                        is LoginEvents.UnknownError -> {
                            goToGenericPreLoginError(it.errorModel)
                        }
                    }
                }
            }
        }
    }

    internal fun navigateToOtpCode(emailOrNumber: String, otpCredentials: String) {
        // Only navigate while this fragment is still the current destination
        findNavController().currentDestination?.let { destination ->
            if (destination.id == R.id.nav_fragment_email_number_otp_fragment) {
                val action =
                    EmailOrNumberOtpFragmentDirections.actionNavFragmentEmailNumberOtpFragmentToOtpCodeFragment(
                        emailOrNumber, otpCredentials)
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Treats the user input as a phone number when it holds only digits
     */
    internal fun isUserInputPhoneNumber() : Boolean {
        // Depends only on the live field text, so spinner messages and error wording can change if
        // the text changes between calls.
        return viewDataBinding.etEmailLoginOtp.text.toString().isOnlyNumber()
    }

    internal fun goToGenericPreLoginError(errorModel: ErrorModelV2? = null) {
        // Only navigate while this fragment is still the current destination
        findNavController().currentDestination?.let {
            // Same destination guard as navigateToOtpCode, marking the error as generic.
            if (it.id == R.id.nav_fragment_email_number_otp_fragment) {
                val action =
                    EmailOrNumberOtpFragmentDirections.actionNavFragmentEmailNumberOtpFragmentToNavFragmentPreLogin(
                        typeLogin = TypeLogin.OTP_LOGIN.value,
                        event = "genericLoginError",
                        error = errorModel
                    )

                findNavController().navigate(action)
            }
        }
    }

    internal fun goToPreLoginWithError(error: ErrorModelV2? = null) {
        // Only navigate while this fragment is still the current destination
        findNavController().currentDestination?.let {
            if (it.id == R.id.nav_fragment_email_number_otp_fragment) {
                // The login type is passed positionally, and the error model may be null.
                EmailOrNumberOtpFragmentDirections.actionNavFragmentEmailNumberOtpFragmentToNavFragmentPreLogin(
                    TypeLogin.OTP_LOGIN.value, event = "loginError", error
                ).apply {
                    findNavController().navigate(this)
                }
            }
        }
    }

    private fun setOnBackPressed() {
        // Always enabled. While the spinner is visible the press is consumed and nothing happens,
        // otherwise the back stack is popped.
        val callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewDataBinding.apply {
                    if (!spinnerLoginOtp.isVisible) {
                        findNavController().popBackStack()
                        return
                    }
                }
            }
        }
        // Tied to the view lifecycle, so the callback is removed when this view is destroyed and
        // cannot stack up across recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
