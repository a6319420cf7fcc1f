/*
 * Drives the splash startup sequence and reports every outcome to the view as a ConfigEvents value
 * sent on eventsChannel. getConfig runs the config use case, giving it configErrorHandling for
 * failures and validateMac as a callback. validateMac branches on deviceType. On an STB it binds
 * the AIDL service and collects device updates: it logs an empty CAS id, then either asks for the
 * deco type, initialises the SDK, or reports an unsupported device. initSdk reads the first remote
 * config and maps each SDK state to an event, clearing cookies, tokens and session where that
 * state requires it.
 */
package ar.com.valrorel.androidtv.splash

import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat.FamilyCollectionError
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat.ServiceCollectionError
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat.SubCodeCollectionError
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat.errorFormatter
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.deviceType
import ar.com.valrorel.androidtv.base.view.AidlServiceInitializer
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.base.view.DeviceStb
import ar.com.valrorel.androidtv.base.view.clearCache.GetRemoteConfigUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.config.domain.ConfigUseCase
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.loggly.LogglyCategory
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.toSdkMinervaRCInfo
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.login.LoginParamsNeeded
import ar.com.valrorel.androidtv.login.usecase.ClearTokensUseCase
import ar.com.valrorel.core.login.domain.useCases.LogOutUseCase
import ar.com.valrorel.core.sdk.data.models.SDKState
import ar.com.valrorel.core.sdk.data.models.SdkDevice
import ar.com.valrorel.core.sdk.domain.useCases.InitSDKMinervaUseCase
import java.net.CookieHandler
import java.net.CookieManager
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import retrofit2.HttpException

class ConfigViewModel(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val configUseCase: ConfigUseCase,
    private val logglyRepository: LogglyRepository,
    private val connectivityManager: ConnectivityManager,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val aidlServiceInitializer: AidlServiceInitializer,
    private val sessionManagement: SessionManagement,
    private val clearTokensUseCase: ClearTokensUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val initSDKMinervaUseCase: InitSDKMinervaUseCase
) : BaseViewModel() {

    /**
     * Runs inside viewModelScope, so clearing the view model cancels the config call. The literal
     * arguments pass through unchanged next to delayTime. isEthernetConnected is captured in the
     * lambda and reaches validateMac only when the use case invokes that callback.
     */
    fun getConfig(delayTime: Long, isEthernetConnected: Boolean) {
        viewModelScope.launch {
            configUseCase(
                ::configErrorHandling,
                { validateMac(isEthernetConnected) },
                "ott",
                "prod",
                904030003,
                delayTime
            )
        }
    }

    /**
     * Logs to Loggly only when a throwable is given, then always sends exactly one event chosen by
     * category. A Country failure carries a formatted NOT_SDK/COUNTRY code built from e. The two
     * force-update categories map to their update events. Every other category becomes the generic
     * ErrorConfig.
     */
    private suspend fun configErrorHandling(
        e: Throwable? = null,
        category: LogglyCategory,
    ) {
        if (e != null) sendLogglySplashError(category.category, e)
        when (category) {
            is LogglyCategory.Country -> eventsChannel.send(
                ConfigEvents.CountryFailure(
                    errorFormatter(
                        FamilyCollectionError.NOT_SDK,
                        ServiceCollectionError.COUNTRY,
                        SubCodeCollectionError.DEFAULT,
                        e
                    )
                )
            )

            is LogglyCategory.ForceUpdateNeeded -> eventsChannel.send(ConfigEvents.UpdateNeeded)
            is LogglyCategory.ForceUpdateAvailable -> eventsChannel.send(ConfigEvents.UpdateAvailable)
            else -> eventsChannel.send(ConfigEvents.ErrorConfig)
        }

    }

    /**
     * Builds the model synchronously, but sending happens in a separate coroutine, so the caller
     * does not wait for delivery. errorCode is the HTTP status only for HttpException and 0
     * otherwise. For example, an HttpException with 500 gives code 500 and type ERROR, and an
     * UnknownHostException gives code 0 and type NETWORK.
     */
    private fun sendLogglySplashError(category: String, e: Throwable) {
        val logglyModel = logglyRepository.getLogglyModel(
            errorCode = if (e is HttpException) e.code() else 0,
            category = category,
            module = "SPLASH",
            level = "HIGH",
            type =
                if (e is SocketTimeoutException) LOG_TIMEOUT else if (e is UnknownHostException) LOG_NETWORK else LOG_ERROR
        )
        viewModelScope.launch {
            logglyRepository.sendLog(logglyModel)
        }
    }

    /**
     * Clears two separate cookie stores. The java.net store is cleared only when the default
     * handler is a CookieManager; the safe cast skips it otherwise. The WebView store is cleared
     * and then flushed so the removal is persisted.
     */
    private fun removeAllCookies() {
        (CookieHandler.getDefault() as? CookieManager)?.cookieStore?.removeAll()
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        android.webkit.CookieManager.getInstance().flush()
    }

    fun validateMac(isEthernetConnected: Boolean) {
        viewModelScope.launch {
            if (deviceType == DeviceType.STB) {
                //validar MAC para device type STB
                aidlServiceInitializer.bindAidlAndSetSdkDevice()
                // collectLatest cancels the handling of an earlier emission when a newer one
                // arrives, so only the latest device state runs to completion.
                aidlServiceInitializer.deviceStb
                    .collectLatest { result ->
                        val sdkDevice = result.sdkDevice ?: return@collectLatest
                        // Runs for every emission that has a device, before the state is examined,
                        // so an empty CAS id is logged even when the SDK is not initialised
                        // afterwards.
                        validateCasId(sdkDevice)
                        when (result.state) {
                            // When a remote config is stored, its retail SDK is enabled and the
                            // preference flag is set, CallDecoType is sent and initSdk is skipped
                            // for this emission. In every other case this state falls through to
                            // initSdk.
                            DeviceStb.State.NO_UPDATED -> {
                                if (deviceType == DeviceType.STB) {
                                    val remoteConfig =
                                        remoteConfigRepositoryDb.getRemoteConfig()
                                    if (remoteConfig != null) {
                                        // The null check and the equality test together hold only
                                        // when isEnable is exactly true.
                                        if (remoteConfig.retailSdk?.isEnable != null && remoteConfig.retailSdk?.isEnable == true &&
                                            sharedPreferencesRepository.isNeededCallDecoType
                                        ) {
                                            eventsChannel.send(ConfigEvents.CallDecoType)
                                            return@collectLatest
                                        }
                                    }
                                }
                                initSdk(sdkDevice, isEthernetConnected)
                            }

                            DeviceStb.State.UPDATED -> {
                                initSdk(sdkDevice, isEthernetConnected)
                            }

                            // An unsupported STB reuses the CountryFailure event, with the DEFAULT
                            // service code and no throwable.
                            DeviceStb.State.ERROR_STB_DEVICE_NOT_SUPPORTED -> {
                                eventsChannel.send(
                                    ConfigEvents.CountryFailure(
                                        errorFormatter(
                                            FamilyCollectionError.NOT_SDK,
                                            ServiceCollectionError.DEFAULT,
                                            SubCodeCollectionError.DEFAULT,
                                            null
                                        )
                                    )
                                )
                            }
                        }
                    }
            } else {
                // Non-STB devices skip MAC and CAS checks; the view is asked to supply an OTT
                // device instead.
                eventsChannel.send(ConfigEvents.GetOttDeviceForSdk)
            }
        }
    }

    /**
     * Only the first remote config value is used. If that value is null, no SDK call is made and
     * no event is sent.
     */
    fun initSdk(sdkDevice: SdkDevice, isEthernetConnected: Boolean) {
        viewModelScope.launch {
            val flowRc = getRemoteConfigUseCase()
            val rc = flowRc.firstOrNull()
            if (rc != null) {
                initSDKMinervaUseCase(
                    rc.sdkMinerva.toSdkMinervaRCInfo(),
                    sdkDevice,
                    rc.sdkMinerva.mscsActive
                ).subscribeAndroid().collectLatest {
                    // The first lambda handles a successful SDK state and the second handles an
                    // error. Each branch sends at most one navigation or error event.
                    it.suspendFold({ sdkInitialized ->
                        when (sdkInitialized) {
                            SDKState.Ready -> {
                                checkLogin()
                            }

                            // Tokens are cleared before routing. The low-RSSI check is chosen only
                            // when all three hold: STB device, Argentina region and no ethernet.
                            // Otherwise the view goes straight to pre-login.
                            SDKState.Login -> {
                                clearTokensUseCase()
                                if (deviceType == DeviceType.STB && isCountryAr() && !isEthernetConnected) {
                                    eventsChannel.send(ConfigEvents.CheckRssi(LowRssiViewModel.CONTINUE_PRE_LOGIN))
                                } else {
                                    eventsChannel.send(ConfigEvents.NavigatePreLogin)
                                }
                            }

                            is SDKState.Migrated -> {
                                // The session is cleared before the 706 log is sent. The event
                                // carries code "706", matching the logged errorCode.
                                clearAndLogout()
                                sendLogglyMigratedError()
                                eventsChannel.send(
                                    ConfigEvents.MigratedSdk(
                                        errorFormatter(
                                            FamilyCollectionError.INITIALIZE,
                                            ServiceCollectionError.INITIALIZE,
                                            SubCodeCollectionError.MIGRATED,
                                            codeError = "706"
                                        )
                                    )
                                )
                            }

                            // Pending keeps the session and only logs and reports a 503-based
                            // code.
                            SDKState.Pending -> {
                                sendLogglyPendingError()
                                eventsChannel.send(
                                    ConfigEvents.PendingSdk(
                                        errorFormatter(
                                            FamilyCollectionError.INITIALIZE,
                                            ServiceCollectionError.INITIALIZE,
                                            SubCodeCollectionError.DEFAULT,
                                            codeError = SplashViewModel.CodeErrors.ERROR_503.code.toString()
                                        )
                                    )
                                )
                            }

                            is SDKState.Logout -> {
                                // The error code shown is the statusCode carried by the Logout
                                // state itself.
                                clearAndLogout()
                                eventsChannel.send(
                                    ConfigEvents.ErrorSdk(
                                        errorFormatter(
                                            FamilyCollectionError.INITIALIZE,
                                            ServiceCollectionError.INITIALIZE,
                                            SubCodeCollectionError.DEFAULT,
                                            codeError = sdkInitialized.statusCode.toString()
                                        )
                                    )
                                )
                            }
                        }
                    }, { error ->
                        if (deviceType == DeviceType.STB) {
                            // Only STB devices lose their session on an SDK error; every device
                            // still receives ErrorSdk with the error's own statusCode.
                            clearAndLogout()
                        }
                        eventsChannel.send(
                            ConfigEvents.ErrorSdk(
                                errorFormatter(
                                    FamilyCollectionError.INITIALIZE,
                                    ServiceCollectionError.INITIALIZE,
                                    SubCodeCollectionError.DEFAULT,
                                    ///en el caso de error no se manda el throwable sino directamente el codeError que devuelve el error
                                    codeError = error.statusCode
                                )
                            )
                        )
                    })
                }
            }
        }
    }

    /**
     * The order is cookies first, then the logout use case, then a ClearTokens session state with
     * tryLogin false, so no login is attempted afterwards.
     */
    private fun clearAndLogout() {
        removeAllCookies()
        logOutUseCase()
        clearTokensDataAndTryLogin(false)
    }

    /**
     * Shares the migrated-login model builder with the pending log; the two differ only in
     * errorCode and message.
     */
    private suspend fun sendLogglyMigratedError() {
        val logglyModel = logglyRepository.getLogglyErrorLoginMigrated(
            errorCode = 706,
            category = "LOGIN",
            module = LOG_REPOSITORY_SERVICE,
            type = "INFO",
            message = MESSAGE_MIGRATED
        )
        logglyRepository.sendLog(logglyModel)
    }


    private suspend fun sendLogglyPendingError() {
        val logglyModel = logglyRepository.getLogglyErrorLoginMigrated(
            errorCode = 503,
            category = "LOGIN",
            module = LOG_REPOSITORY_SERVICE,
            type = "INFO",
            message = MESSAGE_PENDING
        )
        logglyRepository.sendLog(logglyModel)
    }

    /**
     * Only sets a session state, which carries the tryLogin flag and the params. When no params
     * are given, a default LoginParamsNeeded is used.
     */
    fun clearTokensDataAndTryLogin(
        tryLogin: Boolean,
        params: LoginParamsNeeded = LoginParamsNeeded()
    ) {
        sessionManagement.setState(SessionState.ClearTokens(tryLogin, params))
    }

    fun afterDecoType() {
        aidlServiceInitializer.updateDeviceName()
    }

    /**
     * The forced connectivity check is cancelled before navigating. Both events go out from one
     * coroutine, so CheckLogin always precedes ClearCacheWorkerInit.
     */
    private fun checkLogin() {
        connectivityManager.cancelForceCheck()
        viewModelScope.launch {
            eventsChannel.send(ConfigEvents.CheckLogin)
            eventsChannel.send(ConfigEvents.ClearCacheWorkerInit)
        }
    }

    /**
     * Logs only when clientCasId is empty. A stored deviceId of "" or "0" is reported as the text
     * "null" instead.
     */
    private suspend fun validateCasId(sdkDevice: SdkDevice) {
        if (sdkDevice.clientCasId.isEmpty()) {
            val deviceId = sharedPreferencesRepository.deviceId
            sendLogglyCasIdEmpty(
                sdkDevice.clientCasId,
                if (deviceId == "" || deviceId == "0") CAS_ID_NULL_VALUE else deviceId
            )
        }
    }

    /**
     * For an empty CAS id and device id "0", the message becomes "CastIdEmpty:  DeviceId: null".
     */
    private suspend fun sendLogglyCasIdEmpty(casId: String, deviceId: String) {
        val logglyModel = logglyRepository.getLogglyModel(
            LOG_EMPTY_CAS_ID,
            "SPLASH",
            "CastIdEmpty: $casId DeviceId: $deviceId"
        )
        logglyRepository.sendLog(logglyModel)
    }

    /**
     * Compares the region stored in preferences. It gates only the low-RSSI routing after
     * SDKState.Login.
     */
    private fun isCountryAr() = sharedPreferencesRepository.region == Country.Argentina


}

/**
 * Module name used by both the migrated and the pending Loggly logs.
 */
private const val LOG_REPOSITORY_SERVICE = "authRepositoryImp"
private const val MESSAGE_MIGRATED = "User Migrated"
private const val MESSAGE_PENDING = "Pending"
private const val CAS_ID_NULL_VALUE = "null"
private const val LOG_EMPTY_CAS_ID = "CAS_ID_EMPTY"
/**
 * Log types picked in sendLogglySplashError from the throwable's class.
 */
private const val LOG_TIMEOUT = "TIMEOUT"
private const val LOG_NETWORK = "NETWORK"
private const val LOG_ERROR = "ERROR"
