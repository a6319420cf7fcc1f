/*
 * Maps a failed OTT login to exactly one HandleErrorEvents value and delivers it through the
 * callback, sending analytics first for some cases. The statusCode selects a CodeErrors branch.
 * For 404, the externalCode with its decimals removed selects a LoginExternalError branch. The
 * parsed login type decides which tracking call runs. Country comes from GetCountryUseCase for the
 * activation case and from the stored region for the device-limit case.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.core.extensions.removeDecimals
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.login.CodeErrors
import ar.com.valrorel.androidtv.login.GenericErrorMessageWithQrFragment
import ar.com.valrorel.androidtv.login.LoginExternalError
import ar.com.valrorel.androidtv.login.TypeLogin
import ar.com.valrorel.androidtv.login.models.HandleErrorEvents

class HandleErrorsOTTUseCase(
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val getCountryUseCase: GetCountryUseCase,
) {
    suspend operator fun invoke(
        error: ErrorModelV2,
        typeLogin: String,
        callback: (HandleErrorEvents) -> Unit
    ) {
        // The parsed value is used only for comparisons; events and analytics still receive the
        // original typeLogin string.
        val login = TypeLogin.fromTypeValue(typeLogin)

        // Any value fromCodeValue returns that has no branch below ends in the final else and
        // shows a generic login error.
        when (CodeErrors.fromCodeValue(error.statusCode)) {
            CodeErrors.ERROR_459, CodeErrors.ERROR_463 -> {
                // Codigo libre, que necesite activar cuenta
                if (login == TypeLogin.OTP_LOGIN) {
                    trackOtpLoginFlowIdError()
                }
                // Only Paraguay gets the QR-based activation screen; every other country gets the
                // plain ShowAccountActivation event.
                if (getCountryUseCase().code == Country.Paraguay.code)
                    callback.invoke(
                        HandleErrorEvents.ErrorWithQrFragment(
                            GenericErrorMessageWithQrFragment.MessageType.ACTIVATE_ACCOUNT
                        )
                    )
                else callback.invoke(HandleErrorEvents.ShowAccountActivation)
            }

            CodeErrors.ERROR_503 -> callback.invoke(HandleErrorEvents.ShowDialogCustom503Error(error))

            // externalCode goes through removeDecimals before the lookup, and the matched
            // externalError is reused below for its code-range test.
            CodeErrors.ERROR_404 -> when (val externalError = LoginExternalError.fromCodeValue(
                error.externalCode.removeDecimals()
            )) {
                LoginExternalError.EXT_8 -> {
                    // Easy login records a screen view and OTP login records an event; any other
                    // login type records nothing here.
                    if (login == TypeLogin.EASY_LOGIN)
                        trackEasyLoginDeviceLimitsScreenView()
                    else if (login == TypeLogin.OTP_LOGIN)
                        trackOtpLoginDeviceLimitsError()
                    if (sharedPreferencesRepository.getRegion() == Country.Argentina)
                        callback.invoke(
                            HandleErrorEvents.ErrorWithQrFragment(
                                GenericErrorMessageWithQrFragment.MessageType.DEVICES_LIMIT_REACHED
                            )
                        )
                    else
                        callback.invoke(
                            HandleErrorEvents.ErrorWithQrFragment(
                                GenericErrorMessageWithQrFragment.MessageType.DEVICES_LIMIT_REACHED
                            )
                        )
                }

                else -> if (externalError.code in LoginExternalError.EXT_1.code..LoginExternalError.EXT_7.code) {
                    // External codes from EXT_1 through EXT_7 inclusive, compared by code value,
                    // are tracked as an inactive account before the generic error. Any other
                    // external code shows the same generic error without tracking.
                    trackLoginAccountInactive(typeLogin)
                    callback.invoke(HandleErrorEvents.ShowGenericLoginError(error, typeLogin))
                } else callback.invoke(HandleErrorEvents.ShowGenericLoginError(error, typeLogin))
            }

            CodeErrors.ERROR_460 -> callback.invoke(HandleErrorEvents.ShowDialogCustom460Error)

            // Here externalCode is compared as the raw string, without removeDecimals, so only
            // that exact text opens the custom 403 dialog.
            CodeErrors.ERROR_403 ->
                if (error.externalCode == "0004-1118") callback.invoke(
                    HandleErrorEvents.ShowDialogCustom403Error
                ) else callback.invoke(
                    HandleErrorEvents.ShowGenericLoginError(error, typeLogin)
                )

            CodeErrors.ERROR_704 -> callback.invoke(
                HandleErrorEvents.ShowAccountTemporarilyDisabled(error, typeLogin)
            )

            CodeErrors.ERROR_703 -> callback.invoke(
                HandleErrorEvents.ShowRetryLater(error, typeLogin)
            )

            CodeErrors.ERROR_458 -> callback.invoke(HandleErrorEvents.ShowDialogCustom458Error)

            CodeErrors.ERROR_509 -> callback.invoke(
                HandleErrorEvents.ShowErrorBlockedEmailNumber(error, typeLogin)
            )

            else -> callback.invoke(HandleErrorEvents.ShowGenericLoginError(error, typeLogin))
        }
    }

    /**
     * This sends a page view, while the other tracking helpers send an event with an "Error" pair.
     */
    private fun trackEasyLoginDeviceLimitsScreenView() {
        sendAnalyticsPageViewUseCase("EasyLogin_error_limite_dispositivos")
    }

    private fun trackOtpLoginDeviceLimitsError() {
        sendAnalyticsEventUseCase(
            "OtpLogin",
            "Error" to "Limite de Dispositivos"
        )
    }

    private fun trackOtpLoginFlowIdError() {
        sendAnalyticsEventUseCase(
            "OtpLogin", "Error" to "Error 463 - Sin Flow ID activo"
        )
    }

    /**
     * The raw typeLogin string is the event name, so the event name follows whatever login type
     * the caller passed.
     */
    private fun trackLoginAccountInactive(typeLogin: String) {
        sendAnalyticsEventUseCase(typeLogin, "Error" to "Error_305")
    }
}
