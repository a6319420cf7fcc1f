/*
 * Turns input from the OTP login screen into LoginOtpEvents sent on the inherited eventsChannel,
 * each send launched in viewModelScope so it can suspend without blocking the caller. It also
 * reports the screen view and the send-code action to analytics, which run directly.
 */
package ar.com.valrorel.androidtv.login

import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import kotlinx.coroutines.launch

class LoginOtpViewModel(
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase
) : BaseViewModel() {

    fun onTextChangeEmail(text: CharSequence?) {
        viewModelScope.launch {
            // A null text becomes the string "null" here, because toString on a nullable receiver
            // returns that.
            eventsChannel.send(LoginOtpEvents.EmailTextChange(text.toString()))
        }
    }

    fun onFocusChangeButton(hasFocus: Boolean) {
        // The base focus handling runs first, and only then is the focus-specific event queued.
        super.onFocusChange(hasFocus)
        viewModelScope.launch {
            if (hasFocus) {
                eventsChannel.send(LoginOtpEvents.BtnLoginOtpWithFocus)
            } else {
                eventsChannel.send(LoginOtpEvents.BtnLoginOtpWithoutFocus)
            }
        }
    }


    fun onClickBtnSendMailOrNumber() {
        viewModelScope.launch {
            eventsChannel.send(LoginOtpEvents.ClickBtnLoginOtp)
        }
    }

    fun trackOtpLoginScreenView() {
        sendAnalyticsPageViewUseCase("Login_OTP")
    }

    fun trackOtpLoginBtnSendCode() {
        sendAnalyticsEventUseCase("Login_OTP", Pair("Action", "Enviar código"))
    }


    /**
     * Being sealed, a when over these events can cover every case without an else branch.
     */
    sealed class LoginOtpEvents {
        object BtnLoginOtpWithFocus : LoginOtpEvents()
        object BtnLoginOtpWithoutFocus : LoginOtpEvents()
        object ClickBtnLoginOtp : LoginOtpEvents()
        data class EmailTextChange(val text: String) : LoginOtpEvents()
    }
}
