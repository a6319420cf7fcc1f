/*
 * Drives a TV pre-login screen by turning device type, stored region and remote config into events
 * sent through eventsChannel for the view to act on. initializeUi either asks the view to clear
 * tokens and retry login or calls showLogin. showLogin sends Argentina to a single new layout and
 * uses the remote config's easy-login and OTP flags to pick one of three layouts elsewhere.
 * handleErrors hands errors to an STB or OTT use case, whose callback passes each outcome to
 * eventReceive to re-send. Button clicks and screen views are reported through the two analytics
 * use cases.
 */
package ar.com.valrorel.androidtv.login

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.constants.PageType
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateLogConfigUseCase
import ar.com.valrorel.androidtv.base.utils.deviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.login.models.HandleErrorEvents
import ar.com.valrorel.androidtv.login.usecase.HandleErrorsOTTUseCase
import ar.com.valrorel.androidtv.login.usecase.HandleErrorsSTBUseCase
import ar.com.valrorel.androidtv.login.views.VisibilityLoginTypes
import kotlinx.coroutines.launch

class PreLoginViewModel(
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val handleErrorsSTBUseCase: HandleErrorsSTBUseCase,
    private val handleErrorsOTTUseCase: HandleErrorsOTTUseCase,
    private val updateLogConfigUseCase: UpdateLogConfigUseCase
) : BaseViewModel() {

    /**
     * Launched in viewModelScope so construction does not wait on the log config update, and the
     * update is cancelled if the view model is cleared first.
     */
    init {
        viewModelScope.launch {
            updateLogConfigUseCase.invoke()
        }
    }

    fun changeFocus(hasFocus: Boolean, view: View) {
        // The base focus handler runs on both gain and loss of focus, but only gaining focus emits
        // an event, carrying the view's tag as a string.
        super.onFocusChange(hasFocus)
        viewModelScope.launch {
            if (hasFocus) {
                eventsChannel.send(PreLoginEvents.ChangeFocusBtnPreLogin(view.tag.toString()))
            }
        }
    }

    fun onClickButton(view: View) {
        // Tags are matched against the companion constants, and only these four get an analytics
        // action. Any other tag still emits OnClickButton below, just untracked.
        when (view.tag.toString()) {
            BTN_REGISTER_ACCOUNT -> trackOnClickBtn("Registrarse")
            BTN_OTP_LOGIN -> trackOnClickBtn("Login_without_pass")
            BTN_CLOSE_FLOW -> trackOnClickBtn("Ingresar_en_otro_momento")
            BTN_EASY_LOGIN -> trackOnClickBtn("Ingresar_desde_un_codigo")
        }
        // Tracking runs synchronously before this coroutine queues the click event.
        viewModelScope.launch {
            eventsChannel.send(PreLoginEvents.OnClickButton(view.tag.toString()))
        }
    }

    fun initializeUi() {
        viewModelScope.launch {
            // An STB whose retail flow is off skips the login UI. Example: STB with
            // isRetailInactive() false makes isDecoRetailFlowEnabled false, so
            // ClearTokensDataAndTryLogin is sent. Non-STB devices, and STBs whose retail flow is
            // on, continue to showLogin.
            if (deviceType == DeviceType.STB && !isDecoRetailFlowEnabled()) {
                eventsChannel.send(PreLoginEvents.ClearTokensDataAndTryLogin)
            } else {
                showLogin()
            }
        }
    }

    private suspend fun showLogin() {
        if (isCountryAr()) {
            showUIAr()
        } else {
            checkConfigBtnAndShowUi()
        }
    }

    private suspend fun showUIAr() {
        // showLogin is reached only from initializeUi, where an STB has already passed
        // isRetailInactive(). So this is true for an STB and false for every other device type.
        // The view receives it as showCloseButton.
        val isRetailFlowActive = deviceType == DeviceType.STB && sharedPreferencesRepository.isRetailInactive()
        eventsChannel.send(
            PreLoginEvents.ShowNewPreLogin(isRetailFlowActive)
        )
    }

    fun isCountryAr(): Boolean {
        return sharedPreferencesRepository.region == Country.Argentina
    }

    /**
     * Reads the remote config from the repository on each call rather than keeping a copy in the
     * view model.
     */
    private suspend fun checkConfigBtnAndShowUi() {
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
        if (remoteConfig != null) {
            when {
                // Flag table: both on sends AllEnabledLogin, easy only sends DisableOtpLogin, OTP
                // only sends DisableQrLogin, and neither only logs. accountActivate.enable rides
                // along in every event that is sent.
                remoteConfig.easyLogin.enable && remoteConfig.otpLogin.enable -> {
                    eventsChannel.send(
                        PreLoginEvents.AllEnabledLogin(
                            remoteConfig.accountActivate.enable
                        )
                    )
                }

                remoteConfig.easyLogin.enable && !remoteConfig.otpLogin.enable -> {
                    eventsChannel.send(
                        PreLoginEvents.DisableOtpLogin(
                            remoteConfig.accountActivate.enable
                        )
                    )
                }

                !remoteConfig.easyLogin.enable && remoteConfig.otpLogin.enable -> {
                    eventsChannel.send(
                        PreLoginEvents.DisableQrLogin(
                            remoteConfig.accountActivate.enable
                        )
                    )
                }

                else -> Log.e("GENERIC_ERROR", "None login mode is Enabled!")
            }
        } else {
            // A missing config is only logged. No event is sent, so the view gets no layout from
            // this path.
            Log.e("GENERIC_ERROR", "getRemoteConfig() is null")
        }
    }

    private suspend fun isDecoRetailFlowEnabled(): Boolean {
        if (deviceType == DeviceType.STB && sharedPreferencesRepository.isRetailInactive()) {
            // The safe-call chain compared with true turns a null config, null retailSdk or null
            // flag into false. Only STBs with retail inactive reach this read.
            return remoteConfigRepositoryDb.getRemoteConfig()?.retailSdk?.isEnable == true
        }
        return false
    }

    /**
     * Sends the raw easy-login and OTP flags without the region or device checks used by
     * showLogin. A null config sends nothing and logs nothing.
     */
    fun getLoginsTypesEnable() {
        viewModelScope.launch {
            val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
            if (remoteConfig != null) {
                val visibilityLogins = VisibilityLoginTypes(
                    remoteConfig.easyLogin.enable,
                    remoteConfig.otpLogin.enable
                )
                eventsChannel.send(PreLoginEvents.VisibilityLogins(visibilityLogins))
            }
        }
    }

    /**
     * Handle errors. Both STB and OTT
     */
    suspend fun handleErrors(error: ErrorModelV2? = ErrorModelV2(), typeLogin: String?) {
        /**
         * STB Error Handler
         */
        if (deviceType == DeviceType.STB) {
            // The default argument applies only when error is omitted. An explicit null is swapped
            // here for a fresh ErrorModelV2, and a null typeLogin becomes an empty string. Each
            // event the use case reports comes back through the callback to eventReceive.
            handleErrorsSTBUseCase.invoke(error ?: ErrorModelV2(), typeLogin.orEmpty()) { event ->
                eventReceive(event)
            }
        } else {
            /**
             * OTT Error Handler
             */
            handleErrorsOTTUseCase.invoke(error ?: ErrorModelV2(), typeLogin.orEmpty()) { event ->
                eventReceive(event)
            }
        }
    }

    /**
     * Each callback event is sent from its own launched coroutine, so the use case's callback does
     * not suspend. Most cases re-send the same event type with the same payload.
     */
    private fun eventReceive(event: HandleErrorEvents) {
        viewModelScope.launch {
            when (event) {
                HandleErrorEvents.ShowDialogCustom403Error -> {
                    eventsChannel.send(HandleErrorEvents.ShowDialogCustom403Error)
                }
                HandleErrorEvents.ShowDialogCustom458Error -> {
                    eventsChannel.send(HandleErrorEvents.ShowDialogCustom458Error)
                }
                HandleErrorEvents.ShowDialogCustom460Error -> {
                    eventsChannel.send(HandleErrorEvents.ShowDialogCustom460Error)
                }
                is HandleErrorEvents.ShowDialogCustom503Error -> {
                    // Rebuilt with the same error so the view receives the payload that the use
                    // case produced.
                    eventsChannel.send(HandleErrorEvents.ShowDialogCustom503Error(event.error))
                }
                HandleErrorEvents.ShowAccountActivation -> {
                    eventsChannel.send(HandleErrorEvents.ShowAccountActivation)
                }
                is HandleErrorEvents.ShowErrorBlockedEmailNumber -> {
                    eventsChannel.send(
                        HandleErrorEvents.ShowErrorBlockedEmailNumber(
                            event.error,
                            event.typeLogin
                        )
                    )
                }
                HandleErrorEvents.ErrorWithTwoQrFragment -> {
                    eventsChannel.send(HandleErrorEvents.ErrorWithTwoQrFragment)
                }
                is HandleErrorEvents.ErrorWithQrFragment -> {
                    eventsChannel.send(
                        HandleErrorEvents.ErrorWithQrFragment(event.messageType)
                    )
                }
                is HandleErrorEvents.ShowGenericLoginError -> {
                    eventsChannel.send(
                        HandleErrorEvents.ShowGenericLoginError(
                            event.error,
                            event.typeLogin
                        )
                    )
                }
                is HandleErrorEvents.GenericErrorSTB -> {
                    eventsChannel.send(
                        HandleErrorEvents.GenericErrorSTB(
                            event.error,
                            event.typeLogin
                        )
                    )
                }

                is HandleErrorEvents.ShowAccountTemporarilyDisabled -> {
                    // ShowAccountTemporarilyDisabled is never forwarded as itself. The view
                    // instead sees ShowGenericLoginError with the same error and typeLogin.
                    eventsChannel.send(
                        HandleErrorEvents.ShowGenericLoginError(
                            event.error,
                            event.typeLogin
                        )
                    )
                }

                is HandleErrorEvents.ShowRetryLater -> {
                    eventsChannel.send(
                        HandleErrorEvents.ShowRetryLater(event.error, event.typeLogin)
                    )
                }
                else -> Log.e("GENERIC_ERROR", "PreLoginViewModel Event not supported: $event")
            }
        }
    }

    fun trackPreLoginScreenView() {
        // Uses PageType.PRE_LOGIN.toString() as the page name, which trackOnClickBtn also uses as
        // its event page, so clicks and views share one page.
        sendAnalyticsPageViewUseCase.invoke(PageType.PRE_LOGIN.toString())
    }

    fun trackEasyLoginSpinnerScreenView() {
        sendAnalyticsPageViewUseCase.invoke("EasyLogin_Spinner_acceso")
    }

    fun trackOtpErrorEmailOrNumberScreenView() {
        // The OTP email-or-number error screen is reported under the literal page name Error_509,
        // which the back-button event below reuses.
        sendAnalyticsPageViewUseCase.invoke("Error_509")
    }

    fun trackOnClickEmailOrNumberBackEvent() {
        sendAnalyticsEventUseCase.invoke("Error_509", Pair("Action", "Volver_a_inicio"))
    }

    /**
     * tagBtn is the analytics action label chosen in onClickButton, not the view's tag.
     */
    private fun trackOnClickBtn(tagBtn: String) {
        sendAnalyticsEventUseCase.invoke(
            PageType.PRE_LOGIN.toString(),
            Pair("Action", tagBtn)
        )
    }

    /**
     * These are the screen events sent through eventsChannel alongside HandleErrorEvents. The view
     * tells them apart by type.
     */
    sealed class PreLoginEvents {
        data class VisibilityLogins(val btnsVisibility: VisibilityLoginTypes) : PreLoginEvents()
        data class AllEnabledLogin(val isAccountActivate: Boolean) : PreLoginEvents()
        data class DisableOtpLogin(val isAccountActivate: Boolean) : PreLoginEvents()
        data class DisableQrLogin(val isAccountActivate: Boolean) : PreLoginEvents()
        data class OnClickButton(val buttonSelected: String) : PreLoginEvents()
        /**
         * showCloseButton receives the isRetailFlowActive value computed in showUIAr.
         */
        data class ShowNewPreLogin(val showCloseButton: Boolean) : PreLoginEvents()
        data class ChangeFocusBtnPreLogin(val buttonSelected: String) : PreLoginEvents()
        /**
         * Sent only by initializeUi, for an STB whose decoder retail flow is off.
         */
        data object ClearTokensDataAndTryLogin : PreLoginEvents()
    }

    /**
     * These values must equal the tags set on the button views, since onClickButton and
     * changeFocus compare or forward view.tag.toString().
     */
    companion object {
        const val BTN_REGISTER_ACCOUNT = "registerAccount"
        const val BTN_EASY_LOGIN = "easyLogin"
        const val BTN_OTP_LOGIN = "otpLogin"
        const val BTN_CLOSE_FLOW = "closeFlow"
        const val BTN_NONE = "noneButton"
        const val BTN_ACCOUNT_ACTIVATE = "accountActivate"
        const val BTN_SHOW_LOGINS = "btnShowLogins"
    }
}
