/*
 * Maps a failed set-top-box login to exactly one HandleErrorEvents value through the callback. It
 * handles fewer codes than the OTT handler, and any code without its own branch becomes
 * GenericErrorSTB. Codes 459 and 463 lead to account activation only when isDecoRetailUnregister
 * holds. That check needs an STB device, a stored inactive-retail flag and the retail SDK enabled
 * in remote config.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.login.CodeErrors
import ar.com.valrorel.androidtv.login.GenericErrorMessageWithQrFragment
import ar.com.valrorel.androidtv.login.TypeLogin
import ar.com.valrorel.androidtv.login.models.HandleErrorEvents

class HandleErrorsSTBUseCase(
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val getCountryUseCase: GetCountryUseCase,
) {
    suspend operator fun invoke(
        error: ErrorModelV2, typeLogin: String, callback: (HandleErrorEvents) -> Unit
    ) {
        val login = TypeLogin.fromTypeValue(typeLogin)

        when (CodeErrors.fromCodeValue(error.statusCode)) {
            // If the retail check fails, these codes fall back to the generic STB error, the same
            // as unrecognised codes.
            CodeErrors.ERROR_459, CodeErrors.ERROR_463 ->
                if (isDecoRetailUnregister()) {
                    // Codigo libre, que necesite activar cuenta
                    if (login == TypeLogin.OTP_LOGIN) {
                        trackOtpLoginFlowIdError()
                    }
                    // Only Paraguay gets the QR activation screen; other countries get
                    // ShowAccountActivation.
                    if (getCountryUseCase().code == Country.Paraguay.code)
                        callback.invoke(
                            HandleErrorEvents.ErrorWithQrFragment(
                                GenericErrorMessageWithQrFragment.MessageType.ACTIVATE_ACCOUNT
                            )
                        )
                    else callback.invoke(HandleErrorEvents.ShowAccountActivation)
                } else defaultErrorStb(callback, typeLogin, error)

            CodeErrors.ERROR_503 -> callback.invoke(HandleErrorEvents.ShowDialogCustom503Error(error))

            CodeErrors.ERROR_704 -> callback.invoke(
                HandleErrorEvents.ShowAccountTemporarilyDisabled(error, typeLogin)
            )

            CodeErrors.ERROR_703 -> callback.invoke(
                HandleErrorEvents.ShowRetryLater(
                    error, typeLogin
                )
            )

            else -> defaultErrorStb(callback, typeLogin, error)
        }
    }


    /**
     * This is the one place that builds GenericErrorSTB, shared by the final else branch and the
     * failed retail check.
     */
    private fun defaultErrorStb(
        callback: (HandleErrorEvents) -> Unit, typeLogin: String, error: ErrorModelV2
    ) {
        callback.invoke(
            HandleErrorEvents.GenericErrorSTB(
                error, typeLogin
            )
        )
    }

    /**
     * The checks run cheapest first: device type, then the stored flag, and only then the
     * suspending remote-config read. It returns false at the first condition that fails.
     */
    private suspend fun isDecoRetailUnregister(): Boolean {
        if (getDeviceType() != DeviceType.STB) return false

        if (!sharedPreferencesRepository.isRetailInactive()) return false

        // A missing remote config or retailSdk makes the safe-call chain null, and null == true is
        // false, so the result is false.
        return remoteConfigRepositoryDb.getRemoteConfig()?.retailSdk?.isEnable == true
    }


    /**
     * Sends the same OtpLogin event as the OTT handler's flow-id tracking.
     */
    private fun trackOtpLoginFlowIdError() {
        sendAnalyticsEventUseCase(
            "OtpLogin", "Error" to "Error 463 - Sin Flow ID activo"
        )
    }
}
