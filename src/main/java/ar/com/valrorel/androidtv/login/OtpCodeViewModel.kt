/*
 * Backs the OTP code entry screen by reporting screen views and button actions to analytics and
 * turning UI callbacks into events on the inherited eventsChannel. Text changes and button clicks
 * each post one event from viewModelScope. handleErrors passes an error to HandleErrorsSTBUseCase,
 * and that use case's callback re-sends generic STB errors on the same channel, so the screen
 * reads every event from one place.
 */
package ar.com.valrorel.androidtv.login

import android.view.View
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.login.models.HandleErrorEvents
import ar.com.valrorel.androidtv.login.usecase.HandleErrorsSTBUseCase
import kotlinx.coroutines.launch

class OtpCodeViewModel(
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val handleErrorsSTBUseCase: HandleErrorsSTBUseCase,
) : BaseViewModel() {

    companion object {
        /**
         * These are button identifiers that can appear as OnClickButton.buttonSelected, which
         * onClickButton fills from the clicked view's tag text.
         */
        const val BTN_OTP_CONFIRM = "otpConfirm"
        const val BTN_OTP_RESEND = "otpResend"
        const val BTN_FALLBACK = "otpFallback"
    }

    sealed class OtpCodeEvents() {
        data object CodeChange : OtpCodeEvents()
        data class OnClickButton(val buttonSelected: String) : OtpCodeEvents()
    }

    fun trackOtpCodeScreenView() {
        sendAnalyticsPageViewUseCase.invoke("Otp_login")
    }

    fun trackOtpCodeBtnConfirm() {
        sendAnalyticsEventUseCase.invoke("OtpLogin", "Action" to "Sign_in")
    }

    fun trackOtpCodeBtnResend() {
        sendAnalyticsEventUseCase.invoke("OtpLogin", "Action" to "Resend_code")
    }

    fun trackOtpCodeTimeExpired() {
        sendAnalyticsEventUseCase.invoke("OtpLogin", "Error" to "Login_otp_codigo_vencido")
    }

    /**
     * Both parameters are ignored, and every text change sends the same CodeChange object, so
     * observers get no text from the event itself.
     */
    fun onTextChangeCode(text: CharSequence?, count: Int) {
        viewModelScope.launch {
            eventsChannel.send(OtpCodeEvents.CodeChange)
        }
    }

    fun onClickButton(view: View) {
        viewModelScope.launch {
            // A view with no tag sends the text "null", because Kotlin's toString on a null
            // receiver returns that string.
            eventsChannel.send(OtpCodeEvents.OnClickButton(view.tag.toString()))
        }
    }

    /**
     * This suspends until the use case returns, and when only typeLogin is given the error
     * defaults to an empty ErrorModelV2.
     */
    suspend fun handleErrors(
        error: ErrorModelV2 = ErrorModelV2(),
        typeLogin: String
    ) {
        handleErrorsSTBUseCase.invoke(error, typeLogin) {
            eventReceive(it)
        }
    }

    private fun eventReceive(event: HandleErrorEvents) {
        // The send runs in a new coroutine, so the use-case callback returns without waiting for a
        // collector. Only GenericErrorSTB is matched and re-sent as a copy with the same error and
        // typeLogin, and an event of any other type sends nothing.
        viewModelScope.launch {
            when (event) {
                is HandleErrorEvents.GenericErrorSTB -> {
                    eventsChannel.send(HandleErrorEvents.GenericErrorSTB(event.error, event.typeLogin))
                }
            }
        }
    }


}
