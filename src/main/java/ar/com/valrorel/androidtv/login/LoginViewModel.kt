/*
 * Runs the TV app's login screen across its ways in: user and password or OTP code, easy login by
 * QR code over a web socket, and the set-top-box (STB) login. Every successful path ends in
 * firstLogin, which stores the session, and then in selectedAccount or the profile check. Results
 * reach the screen as LoginEvents on eventsChannel and through LiveData and StateFlow fields,
 * while much of the answer handling is passed to collector and handler classes that receive this
 * ViewModel. remoteConfig is a lateinit that most flows read, and session changes are published
 * through sessionManagement and picked up by observeSessionStates.
 */
package ar.com.valrorel.androidtv.login

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.utils.clientCRM
import ar.com.valrorel.androidtv.base.utils.clientType
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.utils.getFlowIds
import ar.com.valrorel.androidtv.base.utils.idTokenHasFlowId
import ar.com.valrorel.androidtv.base.utils.isMoraClient
import ar.com.valrorel.androidtv.base.utils.toMd5
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.base.view.clearCache.GetRemoteConfigUseCase
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AudioSubsModelRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.features.auth.mappers.toDomain
import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.AuthModel
import ar.com.valrorel.androidtv.core.features.auth.models.DataEasyLoginSdkModel
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthEasyLoginRepository
import ar.com.valrorel.androidtv.core.features.config.domain.IsSectionSdkEnableUseCase
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.loggly.LogglyCategory
import ar.com.valrorel.androidtv.core.features.loggly.LogglyModel
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.usecase.SendEndpointErrorToLogglyUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfEasyLoginAdjust
import ar.com.valrorel.androidtv.login.models.DataFlowIdLogin
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.login.usecase.LogglyLoginUseCase
import ar.com.valrorel.androidtv.login.usecase.SkinnyFlavorUseCase
import ar.com.valrorel.androidtv.login.usecase.ValidateEmailOrNumberUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.profiles.DecodeDeviceInfoUseCase
import ar.com.valrorel.androidtv.splash.SplashViewModel
import ar.com.valrorel.core.accounts.domain.models.AccountsResponse
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountUseCases
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.login.data.local.LoginDataCache
import ar.com.valrorel.core.login.domain.models.FlowAccessToken
import ar.com.valrorel.core.login.domain.models.LoginRequest
import ar.com.valrorel.core.login.domain.models.LoginResponse
import ar.com.valrorel.core.login.domain.useCases.EasyLoginAtvUseCase
import ar.com.valrorel.core.login.domain.useCases.LogOutUseCase
import ar.com.valrorel.core.login.domain.useCases.LoginSTBUseCase
import ar.com.valrorel.core.login.domain.useCases.LoginUseCase
import ar.com.valrorel.core.login.domain.useCases.RetailRegisterUseCase
import ar.com.valrorel.core.otp.data.remote.models.ValidateCodeRequest
import ar.com.valrorel.core.otp.data.remote.models.ValidateCodeResponse
import ar.com.valrorel.core.otp.domain.usecases.SendCodeOtpUseCase
import ar.com.valrorel.core.otp.domain.usecases.ValidateCodeOtpUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import java.net.CookieManager
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Dependencies come in through the constructor. The internal ones, like the internal members
 * below, are visible to the collector and handler classes in the same module that take this
 * ViewModel as an argument.
 */
class LoginViewModel(
    private val authEasyLoginRepository: AuthEasyLoginRepository,
    private val authDBRepository: AuthDBRepository,
    private val accountRepository: AccountRepository,
    internal val sharedPreferencesRepository: SharedPreferencesRepository,
    internal val logglyRepository: LogglyRepository,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val parentalControlManager: ParentalControlManager,
    internal val audioSubsModelRepository: AudioSubsModelRepository,
    private val connectivityManager: ConnectivityManager,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val loginUseCase: LoginUseCase,
    private val easyLoginUseCase: EasyLoginAtvUseCase,
    private val easyLoginWebSocket: EasyLoginWebSocket,
    private val validateEmailOrNumberUseCase: ValidateEmailOrNumberUseCase,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val getAccountUseCases: GetAccountUseCases,
    private val sessionManagement: SessionManagement,
    private val decodeDeviceInfoUseCase: DecodeDeviceInfoUseCase,
    private val loginSTBUseCase: LoginSTBUseCase,
    private val sendCodeOtpUseCase: SendCodeOtpUseCase,
    private val validateCodeOtpUseCase: ValidateCodeOtpUseCase,
    internal val logglyLoginUseCase: LogglyLoginUseCase,
    internal val logOutUseCase: LogOutUseCase,
    private val isSectionSdkEnableUseCase: IsSectionSdkEnableUseCase,
    private val retailRegisterUseCase: RetailRegisterUseCase,
    internal val sendEndpointErrorToLogglyUseCase: SendEndpointErrorToLogglyUseCase,
    private val skinnyFlavorUseCase: SkinnyFlavorUseCase,
    private val isFfEasyLoginAdjust: IsFfEasyLoginAdjust,
) : BaseViewModel() {

    // Reading this before it is set throws UninitializedPropertyAccessException. Of the readers in
    // this class, only closeEasyLoginWebSocket checks isInitialized first, so every other flow
    // that reads it needs a config to have arrived.
    internal lateinit var remoteConfig: RemoteConfig

    // generateEasyLoginQr fills this from the Default dispatcher, so it uses postValue.
    private val _easyLoginQR = MutableLiveData<Bitmap>()

    val easyLoginQR: LiveData<Bitmap> get() = _easyLoginQR

    // The current easy-login code. It is internal so outside collectors can set it, and
    // updateEasyLoginCode replaces it when a Reset message arrives. The QR link and the Start
    // message both read it.
    internal val _easyLoginCode = MutableLiveData<String>()

    val easyLoginCode: LiveData<String> get() = _easyLoginCode

    // Goes true only when onEasyLoginCodeExpired passes MAX_CODE_EXPIRATIONS_ACCEPTED, and goes
    // back to false on every closeEasyLoginWebSocket.
    private val _easyLoginCodeExpirationsLimitReached = MutableLiveData(false)

    val easyLoginCodeExpirationsLimitReached: LiveData<Boolean> get() = _easyLoginCodeExpirationsLimitReached

    // Sent as "sessionId" in the Start message, so it must be set before the socket delivers a
    // Code message, or startEasyLogin throws.
    internal lateinit var easyLoginSessionId: String

    // Delegates.notNull throws IllegalStateException if this is read before it is set.
    // startCheckingForEasyLoginCodeExpiration reads it, so setEasyLoginExpirationTimeInMillis has
    // to run before the first Code or Reset message.
    private var easyLoginExpirationTimeInMillis by Delegates.notNull<Long>()

    internal fun setEasyLoginExpirationTimeInMillis(millis: Long) {
        easyLoginExpirationTimeInMillis = millis
    }

    // Counts how many times the code expired since the socket was last closed or the limit was
    // last reached; both of those set it back to 0.
    private var easyLoginCodeExpirationsCount = 0

    // Goes true once a FlowAccessToken message is handled; clearLiveDataLogin sets it back to
    // false.
    private val _dataEasyLoginSent = MutableLiveData(false)

    val dataEasyLoginSent: LiveData<Boolean> get() = _dataEasyLoginSent

    private val _dataEasyLoginModel = MutableLiveData<DataEasyLoginSdkModel>()

    // Exposes the mutable LiveData itself, not a read-only view, so an observer can also write to
    // it.
    val dataEasyLoginModel: MutableLiveData<DataEasyLoginSdkModel> get() = _dataEasyLoginModel

    // Set from selectedAccount when the account call succeeds with a token.
    private val _jwt = MutableLiveData<String?>()

    // Internal and mutable so outside code can flip it; loginState below is the read-only view the
    // screen collects.
    internal val _loginState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // The pending expiry timer. stopCheckingForEasyLoginCodeExpiration cancels it but leaves the
    // reference in place.
    internal var checkEasyLoginCodeExpirationJob: Job? = null

    val loginState: StateFlow<Boolean> = _loginState.asStateFlow()
    // Null means no session-state collection is running. observeSessionStates creates it and
    // clearStateScope cancels it and sets it back to null.
    private var stateScope: CoroutineScope? = null

    val jwt: LiveData<String?> get() = _jwt

    // Written only by verificateFlowIds when the OTP token carries flow ids. Both continue methods
    // read it, so calling them before that throws UninitializedPropertyAccessException.
    private lateinit var dataFlowIdLogin: DataFlowIdLogin

    // The user-and-password login (LoginFragment): the e-mail or account number (two-way bound),
    // which field or button has focus, and whether the e-mail part of the form shows.
    val emailTxt = MutableLiveData("")

    // Unlike the other focus flags it starts with no value, so its observers get nothing until the
    // first focus change.
    private val _textEmailFieldHasFocus = MutableLiveData<Boolean>()
    val textEmailFieldHasFocus: LiveData<Boolean> get() = _textEmailFieldHasFocus

    private val _textPasswordFieldHasFocus = MutableLiveData(false)
    val textPasswordFieldHasFocus: LiveData<Boolean> get() = _textPasswordFieldHasFocus

    private val _forgotPasswordHasFocus = MutableLiveData(false)
    val forgotPasswordHasFocus: LiveData<Boolean> get() = _forgotPasswordHasFocus

    private val _helpCenterHasFocus = MutableLiveData(false)
    val helpCenterHasFocus: LiveData<Boolean> get() = _helpCenterHasFocus

    private val _showPasswordToggleHasFocus = MutableLiveData(false)
    val showPasswordToggleHasFocus: LiveData<Boolean> get() = _showPasswordToggleHasFocus

    // The e-mail part shows until the password field takes the focus.
    val isEmailLayoutVisible: LiveData<Boolean> = _textPasswordFieldHasFocus.map { !it }

    fun onFocusEmailTextField(hasFocus: Boolean) {
        _textEmailFieldHasFocus.value = hasFocus
    }

    fun onFocusPasswordTextField(hasFocus: Boolean) {
        _textPasswordFieldHasFocus.value = hasFocus
    }

    fun onFocusForgotPasswordButton(hasFocus: Boolean) {
        _forgotPasswordHasFocus.value = hasFocus
    }

    fun onFocusHelpCenterButton(hasFocus: Boolean) {
        _helpCenterHasFocus.value = hasFocus
    }

    fun onFocusTogglePasswordButton(hasFocus: Boolean) {
        _showPasswordToggleHasFocus.value = hasFocus
    }

    // A click on the form brings the keyboard back.
    fun onClickContainer() {
        eventsChannel.trySend(LoginEvents.ShowKeyboard)
    }

    // The form starts with the last e-mail or number that logged in.
    suspend fun initParams() {
        // Sets the value directly, so this has to be called on the main thread, as LiveData's
        // setValue requires.
        emailTxt.value = sharedPreferencesRepository.getLastLoggedEmail()
    }

    // A number-only entry is an account number, which has its own password rules: the form sets
    // it when it checks the entry.
    private val _isNumberAccount = MutableLiveData(false)

    fun setAccountIsNumber(isNumber: Boolean) {
        _isNumberAccount.value = isNumber
    }

    fun isNumberAccount(): LiveData<Boolean> = _isNumberAccount

    // A null token is passed on as an empty string.
    fun getDecodeDeviceInfoUseCase(jwt: String?): String = decodeDeviceInfoUseCase(jwt.orEmpty())

    suspend fun isLoginSdkAndSectionEnable(): Boolean = isSectionSdkEnableUseCase()

    // The collection runs in viewModelScope, so it is cancelled only when the ViewModel is
    // cleared.
    init {
        viewModelScope.launch {
            // An error tells the screen (ShowErrorRemoteConfig) and null emissions keep the last
            // config. collectLatest keeps remoteConfig updated for as long as the ViewModel lives,
            // and the first config opens the login (loginState).
            getRemoteConfigUseCase()
                .catch { onRemoteConfigError(this, it) }
                .collectLatest {
                    // Null emissions are skipped, so onRemoteConfigLoaded only ever receives a
                    // real config.
                    if (it != null) {
                        onRemoteConfigLoaded(it)
                    }
                }
        }
    }

    // After this the next observeSessionStates call starts a fresh scope and collection.
    fun clearStateScope() {
        stateScope?.cancel()
        stateScope = null
    }

    // The null check keeps repeated calls from starting a second collector. The collection runs on
    // the IO dispatcher, so each handler below starts on an IO thread; resumeLogin's login work
    // then launches its own coroutines in viewModelScope.
    fun observeSessionStates() {
        if (stateScope == null) {
            stateScope = CoroutineScope(Dispatchers.IO)
            stateScope?.launch {
                sessionManagement.sessionState.collect { state ->
                    when (state) {
                        is SessionState.ClearTokens -> {
                            clearTokens(
                                state.tryLogin,
                                state.params,
                                state.isNeededClearDataRetail,
                            )
                        }

                        is SessionState.SessionLogout -> {
                            logOutAndClearCache()
                        }

                        is SessionState.FinishClearDataByLogin -> {
                            resumeLogin(state)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    // The activity clears the stored session for the same state (BaseActivityViewModel) and then
    // publishes FinishClearDataByLogin, which resumeLogin takes up; the login drops its cookies.
    private fun clearTokens(
        tryLogin: Boolean,
        params: LoginParamsNeeded,
        isNeededClearDataRetail: Boolean,
    ) {
        removeAllCookies()
    }

    // The activity clears the app's session data and leaves for the splash; the login closes the
    // core session and drops its cookies.
    private fun logOutAndClearCache() {
        removeAllCookies()
        // Closes the core session as a Volunteer logout type.
        logOutUseCase(LoginDataCache.LogoutType.Volunteer)
    }

    // Resumes the login that was waiting for the session data to be cleared: OTP and easy login
    // as LoginViewModelSessionStateCollector does (a user-and-password login as an OTP one without
    // code), the deco by SessionStateHandler.
    private suspend fun resumeLogin(state: SessionState.FinishClearDataByLogin) {
        val params = state.params
        // The typeLogin stored in the published params chooses how the login resumes.
        when (params.typeLogin) {
            TypeLogin.OTP_LOGIN, TypeLogin.PASS_USER_LOGIN -> startLogin(
                params.androidId, params.emailOrNumber, params.pass, params.otpCredentials, params.typeLogin,
            )

            TypeLogin.EASY_LOGIN -> easyLoginOrStbDecoRetail(
                params.dataEasyLoginSdkModel, params.androidId, TypeLogin.EASY_LOGIN, params.emailOrNumber,
            )

            // The STB resume runs through SessionStateHandler, started in viewModelScope rather
            // than in the IO state scope.
            TypeLogin.STB_LOGIN -> SessionStateHandler(state, this)(viewModelScope)
            TypeLogin.NONE -> {}
        }
    }

    // Clears two cookie stores. One is the java.net default handler's store, touched only when the
    // default is a CookieManager; a null default or another CookieHandler type is skipped by the
    // safe cast. The other is the WebView cookie jar, which is emptied and then flushed to disk.
    private fun removeAllCookies() {
        CookieManager.getDefault().let {
            (it as? CookieManager)?.cookieStore?.removeAll()
        }
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        android.webkit.CookieManager.getInstance().flush()
    }

    // Only publishes the state. The cookie clearing and the resumed login happen in the observers
    // of sessionState, including observeSessionStates here if it has been started.
    fun clearTokensDataAndTryLogin(
        tryLogin: Boolean,
        params: LoginParamsNeeded = LoginParamsNeeded(),
        isNeededClearDataRetail: Boolean = false,
    ) {
        sessionManagement.setState(
            SessionState.ClearTokens(
                tryLogin,
                params,
                isNeededClearDataRetail,
            ),
        )
    }

    // Publishes SessionLogout; while observeSessionStates is running, logOutAndClearCache reacts
    // to it.
    fun logout() {
        sessionManagement.setState(SessionState.SessionLogout())
    }

    // The OS version is read before the coroutine starts, and cookies are cleared before any
    // request. A non-empty otpCredentials means the OTP code is checked first through
    // validateCode; an empty one goes straight to the login request. For example, resumeLogin
    // passes PASS_USER_LOGIN with empty otpCredentials, which goes directly to
    // credentialsAndOtpLogin.
    fun startLogin(
        androidId: String,
        emailOrNumber: String,
        pass: String = "",
        otpCredentials: String = "",
        typeLogin: TypeLogin,
    ) {
        val androidVersion = Utils.getAndroidOsVersion()
        viewModelScope.launch {
            removeAllCookies()
            if (otpCredentials.isNotEmpty()) {
                validateCode(
                    androidId,
                    androidVersion,
                    emailOrNumber,
                    pass,
                    otpCredentials,
                    typeLogin,
                )
            } else {
                credentialsAndOtpLogin(
                    androidId,
                    androidVersion,
                    emailOrNumber,
                    pass,
                    typeLogin,
                )
            }
        }
    }

    // Sends the login request itself. A password login passes the password and leaves idToken
    // empty. The OTP path passes an empty password with the validated idToken, and with a flowId
    // once one is chosen.
    internal fun credentialsAndOtpLogin(
        androidId: String,
        androidVersion: String,
        emailOrNumber: String,
        pass: String,
        typeLogin: TypeLogin,
        idToken: String = "",
        flowId: String = "",
    ) {
        // uuidOttSdk is androidId.toMd5(), and the mac value is its first 12 characters;
        // substring(0, 12) throws if that string is shorter than 12.
        val uuidOttSdk = androidId.toMd5()
        val macOttSdk = uuidOttSdk.substring(0, 12)
        viewModelScope.launch {
            // Shown here and hidden later by the collector or the later steps of the flow.
            showSpinner()
            loginUseCase(
                LoginRequest(
                    emailOrNumber,
                    pass,
                    idToken,
                    androidId,
                    Build.MODEL,
                    "ANDROID_TV",
                    getDeviceType().name,
                    Build.DEVICE,
                    "",
                    uuidOttSdk,
                    macOttSdk,
                    "flow",
                    androidVersion,
                    "3.103.3",
                    "",
                    "",
                    "ARRIS_QAM",
                    flowId,
                ),
            ).subscribeAndroid()
                // The collector maps the answer: the first login, or the error event for its code.
                .collect(CredentialsAndOtpLoginCollector(this@LoginViewModel, this, emailOrNumber, typeLogin, androidId))
        }
    }

    // On an STB that needs retail registration (see isDecoNeededRegister), the decoder registers
    // first with the flow access token; otherwise it goes straight to the easy-login call.
    internal suspend fun easyLoginOrStbDecoRetail(
        data: DataEasyLoginSdkModel,
        androidId: String,
        typeLogin: TypeLogin,
        email: String,
    ) {
        if (isDecoNeededRegister()) {
            tryDecoRetailRegisterEasyLogin(
                data,
                androidId,
                typeLogin,
                email,
            )
        } else {
            easyLogin(
                data,
                androidId,
                typeLogin,
                email,
            )
        }
    }

    // The second argument is true only on an STB device. EasyLoginCollector gets the model,
    // e-mail, type and androidId so it can carry on the login.
    internal suspend fun easyLogin(
        data: DataEasyLoginSdkModel,
        androidId: String,
        typeLogin: TypeLogin,
        email: String,
    ) {
        easyLoginUseCase(
            FlowAccessToken(data.flowAccessToken, data.crm),
            getDeviceType() == DeviceType.STB,
        ).subscribeAndroid().collect(EasyLoginCollector(this, data, email, typeLogin, androidId))
    }

    // Picks the Loggly record by error code: 703 and 704 give migration records with different
    // messages, and 503 gives a login-while-migrating record. Every other code gives a HIGH
    // LOGIN_ERROR record that carries the e-mail and the first 12 characters of androidId.toMd5();
    // with the default empty androidId that is the first 12 characters of the hash of an empty
    // string.
    internal fun createLogglyData(
        typeError: CodeErrors,
        error: ErrorModelV2,
        androidId: String = "",
        email: String = "",
    ): LogglyModel {
        return when (typeError) {
            CodeErrors.ERROR_703 -> {
                logglyRepository.getLogglyMigrationError(
                    error.statusCode,
                    "ERROR",
                    "",
                    "Migration Error",
                )
            }

            CodeErrors.ERROR_704 -> {
                logglyRepository.getLogglyMigrationError(
                    error.statusCode,
                    "ERROR",
                    "",
                    "Loop on Migration",
                )
            }

            CodeErrors.ERROR_503 -> {
                logglyRepository.getLogglyErrorLoginMigrating(
                    error.statusCode,
                    "LOGIN",
                    "ERROR",
                    "",
                )
            }

            else -> logglyRepository.getLogglyModelLogin(
                error.statusCode,
                "LOGIN",
                "authRepositoryImp",
                "HIGH",
                "LOGIN_ERROR",
                email,
                androidId.toMd5().substring(0, 12),
            )
        }
    }

    // The retry action is this same call, so a retry after a lost connection runs the whole STB
    // login again, including the spinner and cookie clearing.
    internal fun loginSTB(androidId: String, typeLogin: TypeLogin) {
        viewModelScope.launch {
            connectivityManager.setRetryAction {
                loginSTB(androidId, typeLogin)
            }
            showSpinner()
            stbLogin(typeLogin)
        }
    }

    // Only the first emission is used and later ones are ignored. A null emission or a result with
    // a null value does nothing. Success goes to firstLogin with an empty e-mail, and Fail hides
    // the spinner, sends HandlerErrorSTB and then logs the error to Loggly.
    internal suspend fun stbLogin(typeLogin: TypeLogin) {
        removeAllCookies()
        loginSTBUseCase().subscribeAndroid().firstOrNull()?.let { result ->
            when (result) {
                is Either.Success -> {
                    result.value?.let {
                        firstLogin(it, "")
                    }
                }

                is Either.Fail -> {
                    hideSpinner()
                    result.value?.let {
                        val error = it.toErrorModelV2()
                        eventsChannel.send(
                            LoginEvents.HandlerErrorSTB(
                                error,
                                typeLogin,
                            ),
                        )
                        // The status code is mapped through CodeErrors.fromCodeValue to choose the
                        // Loggly record; androidId and e-mail keep their empty defaults here.
                        val logglyModel = createLogglyData(
                            CodeErrors.fromCodeValue(error.statusCode),
                            error,
                        )
                        logglyRepository.sendLog(logglyModel)
                    }
                }

                else -> {}
            }
        }
    }

    // Stores the new session, then picks a profile. The first account in the response becomes the
    // selected profile and is written to preferences, the auth table and parental control. first()
    // throws NoSuchElementException if accounts is empty. After that, the skinny flag decides
    // between the profile-count check and selecting the first "P" account directly.
    internal suspend fun firstLogin(
        loginResponse: LoginResponse,
        email: String,
    ) {
        skinnyFlavorUseCase()
        // Positional AuthModel fields: the first account's type, user name and id, the device id,
        // the number of accounts, the customer services and the multi-right id. The other fields
        // are zeros or empty.
        val selectedProfile = AuthModel(
            0,
            loginResponse.accounts.first().type,
            loginResponse.accounts.first().userName,
            loginResponse.accounts.first().id,
            "",
            0L,
            loginResponse.deviceId,
            loginResponse.accounts.size,
            loginResponse.customerServices as ArrayList<String>,
            0,
            loginResponse.multiRightVuid,
        )

        sharedPreferencesRepository.setDeviceId(loginResponse.deviceId)
        // The session's token: the profile choice's account call (without sections) sends it.
        sharedPreferencesRepository.setPrimaryJwt(loginResponse.token)
        sharedPreferencesRepository.setExternalId(loginResponse.externalID)
        sharedPreferencesRepository.setMultiRightVuid(loginResponse.multiRightVuid)
        sharedPreferencesRepository.setCustomerId(loginResponse.accounts.first().customerId)
        sharedPreferencesRepository.setAccountId(loginResponse.accounts.first().id)
        // Client type and mora status are both worked out from the same packs list, each copied
        // into a new ArrayList first.
        sharedPreferencesRepository.setClientType(clientType(ArrayList(loginResponse.packs)))
        sharedPreferencesRepository.setClientCRM(clientCRM(loginResponse.crm))
        sharedPreferencesRepository.setMoraClient(isMoraClient(ArrayList(loginResponse.packs)))
        // Stores the negation of the mora check: a mora client gets false here.
        sharedPreferencesRepository.moraShownInHome(!isMoraClient(ArrayList(loginResponse.packs)))

        // Launched and not awaited, so the default audio and subtitle setup runs on IO alongside
        // the rest of this method.
        loadDefaultAudioSubsModel(loginResponse.accounts.map { it.id })

        authDBRepository.updateSelectedAccountID(
            loginResponse.accounts.first().id,
            loginResponse.accounts.first().userName,
            loginResponse.accounts.first().type,
        )
        // Updates the auth row if one exists and inserts it otherwise.
        val localUser = authDBRepository.getAuth()
        if (localUser != null) {
            authDBRepository.update(selectedProfile)
        } else {
            authDBRepository.insert(selectedProfile)
        }
        // Every account from the response is mapped to the domain model and stored, not only the
        // selected one.
        val accounts = loginResponse.accounts.map { it.toDomain() }
        accountRepository.insert(accounts.toMutableList())

        // This becomes the e-mail that initParams puts in the form next time; the STB login passes
        // "", so it stores an empty value.
        sharedPreferencesRepository.setLastLoggedEmail(email)

        parentalControlManager.updateParentalControl(loginResponse.accounts.first().toDomain())
        if (!sharedPreferencesRepository.getSkinnyFlavor()) {
            checkProfilesSize(loginResponse.accounts.size)
        } else {
            selectedAccount(skinny = true, accounts = loginResponse.accounts)
        }
    }

    // Returns the launched Job; firstLogin does not wait for it.
    private fun loadDefaultAudioSubsModel(
        accountIdList: List<String>,
    ) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            DefaultAudioSubsLoader(
                this@LoginViewModel,
                accountIdList,
            )(this)
        }
    }

    // Launches the check in viewModelScope so firstLogin returns without waiting for it.
    private fun checkProfilesSize(accountsSize: Int) {
        viewModelScope.launch {
            runCheckProfilesSize(accountsSize)
        }
    }

    // In skinny mode the profile is the first account of type "P", or "" if there is none.
    // Otherwise it is the account id that firstLogin stored. Example: accounts [S a1, P a2] give
    // "a2". The id is saved as the last selected profile and sent to the account call. A returned
    // token is stored, the session is marked active and NavigateToHome is sent; a success without
    // a token sends GetAccountError.
    internal suspend fun selectedAccount(
        skinny: Boolean = false,
        accounts: List<AccountsResponse>? = null,
    ) {
        val customerId = if (skinny) accounts?.firstOrNull { it.type == "P" }?.id ?: "" else {
            sharedPreferencesRepository.getAccountId()
        }
        sharedPreferencesRepository.setLastSelectedProfileId(customerId)
        val flowStb = getDeviceType() == DeviceType.STB
        getAccountUseCases(customerId, flowStb).subscribeAndroid()
            .collectLatest { result ->
                when (result) {
                    is Either.Success -> {
                        result.value?.let {
                            sharedPreferencesRepository.setJwt(it)
                            sessionManagement.setState(SessionState.SessionActive)
                            _jwt.value = result.value
                            hideSpinner()
                            eventsChannel.send(
                                LoginEvents.NavigateToHome,
                            )
                        } ?: eventsChannel.send(
                            LoginEvents.GetAccountError(),
                        )
                    }

                    is Either.Fail -> {
                        hideSpinner()
                        result.value?.let { error ->
                            val errorModelV2 = error.toErrorModelV2()

                            // Errors are classified with SplashViewModel's CodeErrors. A 404 on an
                            // STB becomes DecoInactive, and every other case, or a 404 on another
                            // device type, becomes GetAccountError with the error text.
                            when (SplashViewModel.CodeErrors.fromCodeValue(errorModelV2.statusCode)) {
                                SplashViewModel.CodeErrors.ERROR_404 -> {
                                    if (getDeviceType() == DeviceType.STB) {
                                        eventsChannel.send(
                                            LoginEvents.DecoInactive(errorModelV2.error),
                                        )
                                    } else {
                                        eventsChannel.send(
                                            LoginEvents.GetAccountError(errorModelV2.error),
                                        )
                                    }
                                }

                                else -> eventsChannel.send(
                                    LoginEvents.GetAccountError(errorModelV2.error),
                                )
                            }
                        }
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
    }

    // Both easy-login result fields go back to their empty state, and _dataEasyLoginModel
    // observers receive null.
    fun clearLiveDataLogin() {
        _dataEasyLoginSent.value = false
        _dataEasyLoginModel.value = null
    }

    fun getCodeQR() {
        viewModelScope.launch {
            // The spinner is shown when collection starts. A thrown error becomes a generic
            // easy-login error; a code with its session id opens the QR screen.
            authEasyLoginRepository.getCodeQR()
                .onStart { ShowSpinnerOnStart(this@LoginViewModel)(this) }
                .catch { CodeQRErrorHandler(this@LoginViewModel)(this, it) }
                .collect(CodeQRCollector(this@LoginViewModel))
        }
    }

    // Runs on the Default dispatcher, so the bitmap is posted. The feature flag picks between two
    // link formats, and both add the current code by string concatenation; if no code has been set
    // yet, the text "null" ends up in the link. The QR is generated with no margin.
    fun generateEasyLoginQr() = viewModelScope.launch(Dispatchers.Default) {
        val isFireBaseFf = isFfEasyLoginAdjust.invoke()
        val baseUrl = if (isFireBaseFf) {
            "https://webapp-links.example/web.app.example/easyLogin?code=" + _easyLoginCode.value +
                "&adj_t=ADJUST_TRACKER_TOKEN"
        } else {
            "https://mobile-links.example/?link=https://web.app.example/easyLogin?code%3D" + _easyLoginCode.value +
                "&apn=com.example.mobileapp&isi=APP_STORE_ID&ibi=com.example.mobileapp.ios"
        }
        _easyLoginQR.postValue(generateQrCodeUseCase(margin = 0, url = baseUrl))
    }

    // Only sends when the retail SDK is enabled in remoteConfig, which therefore must already be
    // set.
    internal fun sendEasyLoginErrorToLoggly(throwable: Throwable) {
        viewModelScope.launch {
            if (remoteConfig.retailSdk.isEnable) {
                sendEndpointErrorToLogglyUseCase(
                    SendEndpointErrorToLogglyUseCase.Category.LoginRetailEasy,
                    SendEndpointErrorToLogglyUseCase.Module.Splash,
                    throwable,
                )
            }
        }
    }

    // OkHttp calls these listener methods on its own threads, so the LiveData writes reached from
    // them use postValue, and suspend or main-thread work is launched in viewModelScope. The
    // debug-mode Loggly calls only run when easyLoginDebugMode is on.
    fun openEasyLoginWebSocketConnection(casId: String, mac: String) {
        if (remoteConfig.easyLoginDebugMode.enable) {
            viewModelScope.launch {
                logglyLoginUseCase.sendLogglyEasyLoginError(
                    LogglyCategory.EasyLoginConnect.category,
                    "casId: $casId, mac: $mac",
                    200,
                )
            }
        }
        easyLoginWebSocket.connect(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.i("EasyLogin WebSocket", "Message open...")
                if (remoteConfig.easyLoginDebugMode.enable) {
                    viewModelScope.launch {
                        LoginViewModelOpenEasyLoginOnOpen(this@LoginViewModel, response)()
                    }
                }
                super.onOpen(webSocket, response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.i("EasyLogin WebSocket", "Message received")
                // Code starts the session, Reset brings a new code, Error ends in an error screen
                // and FlowAccessToken completes the login. Any other method is ignored.
                when (EasyLoginWebSocket.getMethod(text)) {
                    EasyLoginWebSocket.Method.Code -> startEasyLogin(webSocket)
                    EasyLoginWebSocket.Method.Reset -> updateEasyLoginCode(text)
                    EasyLoginWebSocket.Method.Error -> onEasyLoginError(text)
                    EasyLoginWebSocket.Method.FlowAccessToken -> onEasyLoginCodeVerified(
                        webSocket,
                        text,
                    )

                    else -> {}
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e("EasyLogin WebSocket", "Failure")
                // A failure whose message is exactly "closed" is only logged. Any other failure,
                // including one with a null message, goes to Loggly and then onEasyLoginError,
                // which receives "" when the message is null.
                if (!t.message.equals("closed")) {
                    t.printStackTrace()
                    sendEasyLoginErrorToLoggly(t)
                    onEasyLoginError(t.message ?: "")
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.i("EasyLogin WebSocket", "Closing...")
                if (remoteConfig.easyLoginDebugMode.enable) {
                    viewModelScope.launch {
                        LoginViewModelOpenEasyLoginOnClosing(
                            this@LoginViewModel,
                            reason,
                            code,
                        )()
                    }
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.i("EasyLogin WebSocket", "Closed")
                if (remoteConfig.easyLoginDebugMode.enable) {
                    viewModelScope.launch {
                        LoginViewModelOpenEasyLoginOnClosed(
                            this@LoginViewModel,
                            reason,
                            code,
                        )()
                    }
                }
            }
        })
    }

    // Starts the expiry timer, then replies to the Code message with Start. Start carries the
    // session id, the current code, SDK true and the retail SDK flag. In debug mode the Code
    // message is logged as received, and then as sent together with the Start body.
    private fun startEasyLogin(webSocket: WebSocket) {
        startCheckingForEasyLoginCodeExpiration()
        val startMessage = EasyLoginWebSocket.buildMessage(
            EasyLoginWebSocket.Method.Start,
            mapOf(
                "sessionId" to easyLoginSessionId,
                "code" to _easyLoginCode.value,
                "SDK" to true,
                "retailSDK" to remoteConfig.retailSdk.isEnable,
            ),
        )
        Log.i("EasyLogin WebSocket", "Sending start message...")
        if (remoteConfig.easyLoginDebugMode.enable) {
            viewModelScope.launch {
                logglyLoginUseCase.sendLogglyEasyLoginError(
                    LogglyCategory.EasyLoginMessageReceived.category,
                    "Method: ${EasyLoginWebSocket.Method.Code.name}",
                    200,
                )
                logglyLoginUseCase.sendLogglyEasyLoginError(
                    LogglyCategory.EasyLoginMessageSent.category,
                    "Method: ${EasyLoginWebSocket.Method.Code.name} $startMessage",
                    0,
                )
            }
        }
        webSocket.send(startMessage)
    }

    // Any running timer is cancelled first so only one is pending at a time. The wait is 90% of
    // the expiry time: for example, 300000 ms gives a delay of 270000 ms, after which
    // onEasyLoginCodeExpired runs, before the full time passes.
    private fun startCheckingForEasyLoginCodeExpiration() {
        if (checkEasyLoginCodeExpirationJob != null) stopCheckingForEasyLoginCodeExpiration()
        checkEasyLoginCodeExpirationJob = viewModelScope.launch {
            val timeoutMillis =
                (easyLoginExpirationTimeInMillis * EFFECTIVE_CODE_EXPIRATION_TIME_PERCENTAGE).toLong()
            delay(timeoutMillis)
            onEasyLoginCodeExpired()
        }
    }

    // The cancel-and-join runs in a new coroutine, so the caller neither suspends nor waits for
    // the old timer to finish.
    private fun stopCheckingForEasyLoginCodeExpiration() {
        checkEasyLoginCodeExpirationJob?.let { job ->
            viewModelScope.launch {
                job.cancelAndJoin()
            }
        }
    }

    // The count is raised before it is compared. With MAX_CODE_EXPIRATIONS_ACCEPTED at 1, the
    // first expiry gives count 1 and sends Reset for a new code. The second gives count 2, which
    // puts the count back to 0 and raises the limit flag. The Reset goes through the injected
    // socket wrapper, not a listener's WebSocket.
    private fun onEasyLoginCodeExpired() {
        viewModelScope.launch {
            easyLoginCodeExpirationsCount++
            if (easyLoginCodeExpirationsCount <= MAX_CODE_EXPIRATIONS_ACCEPTED) {
                val resetMessage = EasyLoginWebSocket.buildMessage(
                    EasyLoginWebSocket.Method.Reset,
                )
                easyLoginWebSocket.send(resetMessage)
            } else {
                easyLoginCodeExpirationsCount = 0
                _easyLoginCodeExpirationsLimitReached.value = true
            }
        }
    }

    // The expiry timer is restarted before the message is parsed, so it runs again even when the
    // message has no data. The "code" field is posted because this runs on a socket thread. With
    // no data object, the raw text goes to the screen as GenericPreLoginError.
    private fun updateEasyLoginCode(text: String) {
        Log.i("EasyLogin WebSocket", "Reset")
        if (remoteConfig.easyLoginDebugMode.enable) {
            viewModelScope.launch {
                logglyLoginUseCase.sendLogglyEasyLoginError(
                    LogglyCategory.EasyLoginMessageReceived.category,
                    "Method: ${EasyLoginWebSocket.Method.Reset.name} $text",
                    200,
                )
            }
        }
        startCheckingForEasyLoginCodeExpiration()
        EasyLoginWebSocket.getDataObject(text)?.let { data ->
            _easyLoginCode.postValue(data.getString("code"))
        } ?: run {
            viewModelScope.launch {
                eventsChannel.send(
                    LoginEvents.GenericPreLoginError(
                        text,
                        TypeLogin.EASY_LOGIN,
                    ),
                )
                if (remoteConfig.easyLoginDebugMode.enable) {
                    logglyLoginUseCase.sendLogglyEasyLoginError(
                        LogglyCategory.EasyLoginFailure.category,
                        "Method: ${EasyLoginWebSocket.Method.Error.name} $text",
                        -1,
                    )
                }
            }
        }
    }

    // Closes the socket first, which also stops the timer and clears the expiry count, and then
    // reports one page view and two analytics events. Data with a "status" field becomes a typed
    // error built from its externalCode, externalError, message and status fields and sent as
    // GoPreLoginError. Anything else is sent as GenericPreLoginError with the raw message.
    private fun onEasyLoginError(errorMessage: String) {
        Log.i("EasyLogin WebSocket", "Error")
        closeEasyLoginWebSocket("HasError")
        val data = EasyLoginWebSocket.getDataObject(errorMessage)
        viewModelScope.launch {
            sendAnalyticsPageViewUseCase.invoke("EasyLogin_error_acceso")
            sendAnalyticsEventUseCase.invoke(
                "Easy_Login",
                "Status" to "0",
            )
            sendAnalyticsEventUseCase.invoke(
                "Easy_Login",
                "Error" to "Error de acceso",
            )
            if (data != null && data.has("status")) {
                val errorModelV2 = ErrorModelV2(
                    error = data.toString(),
                    externalCode = data.getString("externalCode"),
                    externalError = data.getString("externalError"),
                    message = data.getString("message"),
                    statusCode = data.getInt("status"),
                )
                eventsChannel.send(LoginEvents.GoPreLoginError(errorModelV2, TypeLogin.EASY_LOGIN))
                if (remoteConfig.easyLoginDebugMode.enable) {
                    logglyLoginUseCase.sendLogglyEasyLoginError(
                        LogglyCategory.EasyLoginMessageReceived.category,
                        "Method: ${EasyLoginWebSocket.Method.Error.name} ${data.getString("message")}",
                        data.getInt("status"),
                    )
                }
            } else {
                eventsChannel.send(LoginEvents.GenericPreLoginError(errorMessage, TypeLogin.EASY_LOGIN))
                if (remoteConfig.easyLoginDebugMode.enable) {
                    logglyLoginUseCase.sendLogglyEasyLoginError(
                        LogglyCategory.EasyLoginFailure.category,
                        "Method: ${EasyLoginWebSocket.Method.Error.name} $errorMessage",
                        -1,
                    )
                }
            }
        }
    }

    // Sends Exit before closing the socket. The data part of the message is parsed with Gson into
    // the easy-login model and posted, and then the sent flag is posted as true.
    private fun onEasyLoginCodeVerified(webSocket: WebSocket, text: String) {
        Log.d("SdkEasyLogin WebSocket", "CodeVerified")
        webSocket.send(EasyLoginWebSocket.buildMessage(EasyLoginWebSocket.Method.Exit))
        closeEasyLoginWebSocket("CodeVerified")
        _dataEasyLoginModel.postValue(
            stringToDataSdkModel(EasyLoginWebSocket.getDataToString(text)),
        )
        _dataEasyLoginSent.postValue(true)
    }

    // Safe to call before any config arrives because of the isInitialized check. Along with
    // closing the socket it stops the timer, clears the expiry count and posts false to the limit
    // flag, so a new session starts clean.
    fun closeEasyLoginWebSocket(reason: String) {
        easyLoginWebSocket.close()
        stopCheckingForEasyLoginCodeExpiration()
        easyLoginCodeExpirationsCount = 0
        if (::remoteConfig.isInitialized && remoteConfig.easyLoginDebugMode.enable) {
            viewModelScope.launch {
                logglyLoginUseCase.sendLogglyEasyLoginError(
                    LogglyCategory.EasyLoginClosedFront.category,
                    reason,
                    200,
                )
            }
        }
        _easyLoginCodeExpirationsLimitReached.postValue(false)
    }

    override fun onCleared() {
        // Clearing the ViewModel closes the socket and stops the expiry timer. The debug log is
        // skipped if no config ever arrived.
        closeEasyLoginWebSocket("ClearedViewModel")
    }

    fun getRegion(): Country {
        return sharedPreferencesRepository.getRegion()
    }

    // The validation result becomes EmailFieldError with its message or EmailFieldSuccess.
    fun checkEmailValidation(emailReceived: String?) {
        viewModelScope.launch {
            when (val result = validateEmailOrNumberUseCase(emailReceived)) {
                is ValidateEmailOrNumberUseCase.ValidateEmailResult.EmailValidationError -> {
                    eventsChannel.send(LoginEvents.EmailFieldError(result.errorMessage))
                }

                is ValidateEmailOrNumberUseCase.ValidateEmailResult.EmailValidationSuccess -> {
                    eventsChannel.send(LoginEvents.EmailFieldSuccess)
                }
            }
        }
    }

    // The region comes from the stored preference at the moment of the call.
    fun sendCode(email: String) {
        viewModelScope.launch {
            sendOtpCode(email, getRegion())
        }
    }

    private fun sendOtpCode(email: String, region: Country) {
        viewModelScope.launch {
            showSpinner()
            // The retail SDK flag from remoteConfig is passed with the e-mail and the region code.
            sendCodeOtpUseCase(email, region.code, remoteConfig.retailSdk.isEnable).subscribeAndroid()
                .collect(LoginViewModelSendOtpCodeCollector(this@LoginViewModel))
        }
    }

    private fun validateCode(
        androidId: String,
        androidVersion: String,
        emailOrNumber: String,
        pass: String,
        otpCredentials: String,
        typeLogin: TypeLogin,
    ) {
        viewModelScope.launch {
            showSpinner()
            // The code and the password go into the request together with the retail flag. The
            // collector receives the device data, e-mail and type it needs to carry the login on.
            validateCodeOtpUseCase(
                ValidateCodeRequest(otpCredentials, pass, remoteConfig.retailSdk.isEnable),
            )
                .subscribeAndroid()
                .collect(ValidateCodeCollector(this@LoginViewModel, androidId, androidVersion, emailOrNumber, typeLogin))
        }
    }

    // A token with flow ids clears the stored selection and keeps the login data for the next
    // steps. Unless the list has exactly two ids, the login continues at once, so a null list or
    // three ids continue without a flowId. With exactly two ids, the screen gets GoSelectFlowId
    // and later calls continueLoginOrRegisterRetailWithFlowId. A token without flow ids is logged
    // and ends in a 463 error reported as OTP_LOGIN, whatever typeLogin was.
    internal suspend fun verificateFlowIds(
        androidId: String,
        androidVersion: String,
        emailOrNumber: String,
        typeLogin: TypeLogin,
        result: Either.Success<ValidateCodeResponse>,
    ) {
        val existToken = idTokenHasFlowId(result.value.idToken)
        if (existToken) {
            sharedPreferencesRepository.setFlowIdSelected("")
            val idToken = result.value.idToken
            val flowIdList = getFlowIds(result.value.idToken)
            dataFlowIdLogin =
                DataFlowIdLogin(
                    androidId = androidId,
                    androidVersion = androidVersion,
                    emailOrNumber = emailOrNumber,
                    typeLogin = typeLogin,
                    idToken = idToken,
                    flowIdsList = flowIdList,
                )
            if (dataFlowIdLogin.flowIdsList == null ||
                dataFlowIdLogin.flowIdsList?.size != TWO_FLOW_ID
            ) {
                continueLoginOrRegisterRetail()
            } else {
                hideSpinner()
                eventsChannel.send(LoginEvents.GoSelectFlowId)
            }
        } else {
            sendLogglyWithoutFlowIdError()
            hideSpinner()
            val errorModelV2 = ErrorModelV2(statusCode = CodeErrors.ERROR_463.code)
            eventsChannel.send(
                LoginEvents.GoPreLoginError(
                    errorModelV2,
                    typeLogin = TypeLogin.OTP_LOGIN,
                ),
            )
        }
    }

    // With retail registration needed, the STB registers using the idToken and no flow id.
    // Otherwise the login is sent with an empty password, the idToken and no flowId.
    private suspend fun continueLoginOrRegisterRetail() {
        val isRetailEnableAndInactive = isDecoNeededRegister()
        if (isRetailEnableAndInactive) {
            val typeLogin: TypeLogin = dataFlowIdLogin.typeLogin
            val idToken: String = dataFlowIdLogin.idToken
            tryDecoRetailRegisterOTP(
                typeLogin,
                idToken,
            )
        } else {
            hideSpinner()
            credentialsAndOtpLogin(
                dataFlowIdLogin.androidId,
                dataFlowIdLogin.androidVersion,
                dataFlowIdLogin.emailOrNumber,
                "",
                typeLogin = dataFlowIdLogin.typeLogin,
                idToken = dataFlowIdLogin.idToken,
            )
        }
    }

    // posFlowId is zero-based but stored one-based: position 0 is saved as "1". If the list is
    // null, nothing happens, and a position outside the list throws IndexOutOfBoundsException. The
    // spinner is shown here only on the retail branch, because credentialsAndOtpLogin shows its
    // own.
    suspend fun continueLoginOrRegisterRetailWithFlowId(posFlowId: Int) {
        val isRetailEnableAndInactive = isDecoNeededRegister()
        if (isRetailEnableAndInactive) {
            showSpinner()
            dataFlowIdLogin.flowIdsList?.let {
                sharedPreferencesRepository
                    .setFlowIdSelected((posFlowId + 1).toString())
                val typeLogin: TypeLogin = dataFlowIdLogin.typeLogin
                val idToken: String = dataFlowIdLogin.idToken
                tryDecoRetailRegisterOTP(
                    typeLogin,
                    idToken,
                    it[posFlowId],
                )
            }
        } else {
            dataFlowIdLogin.flowIdsList?.let {
                sharedPreferencesRepository
                    .setFlowIdSelected((posFlowId + 1).toString())
                credentialsAndOtpLogin(
                    dataFlowIdLogin.androidId,
                    dataFlowIdLogin.androidVersion,
                    dataFlowIdLogin.emailOrNumber,
                    "",
                    typeLogin = dataFlowIdLogin.typeLogin,
                    idToken = dataFlowIdLogin.idToken,
                    flowId = it[posFlowId],
                )
            }
        }
    }

    internal fun isMultipleFlowIdEnabled(): Boolean {
        return remoteConfig.multipleFlowId.isEnable
    }

    private fun trackOtpLoginErrorScreenView() {
        sendAnalyticsPageViewUseCase.invoke("Otp_login_error")
    }

    private fun trackOtpLoginResponseFail() {
        sendAnalyticsEventUseCase.invoke(
            "OtpLogin",
            "Status" to "0",
        )
    }

    private fun trackOtpLoginResponseSuccess() {
        sendAnalyticsEventUseCase.invoke(
            "OtpLogin",
            "Status" to "1",
        )
    }

    internal fun trackOtpLoginUserNotFound() {
        sendAnalyticsEventUseCase.invoke("Login_OTP", "Error" to "Usuario no encontrado")
    }

    // Logs the 463 missing-flow-id record against the validateCode path.
    internal suspend fun sendLogglyWithoutFlowIdError() {
        val logglyModel = logglyRepository.getLogglyErrorModelWithExceptionMessage(
            CodeErrors.ERROR_463.code,
            "ERROR",
            "ERROR",
            "MISSING FLOWID",
            "/auth/v2/provision/validateCode",
        )
        logglyRepository.sendLog(logglyModel)
    }

    fun trackEasyLoginLimitDevice() {
        sendAnalyticsEventUseCase.invoke("Easy_Login", "Error" to "Easy_login_limite_dispositivos")
    }

    fun trackEasyLoginGenericError() {
        sendAnalyticsEventUseCase.invoke("Easy_Login", "Error" to "Easy_login_error_generico")
    }

    // Uses the Boolean-first overload of the analytics event, unlike the named-event trackers
    // above.
    internal fun trackEasyLoginFail() {
        sendAnalyticsEventUseCase.invoke(true, "Status" to "0")
    }

    internal fun trackEasyLoginSuccess() {
        sendAnalyticsEventUseCase.invoke(true, "Status" to "1")
    }

    suspend fun isSectionSdkEnable(): Boolean {
        return isSectionSdkEnableUseCase()
    }

    // The MAC address comes from preferences. selectedFlowId stays "" unless
    // continueLoginOrRegisterRetailWithFlowId passes the chosen one.
    internal suspend fun tryDecoRetailRegisterOTP(
        typeLogin: TypeLogin,
        idToken: String,
        flowIdSelected: String = "",
    ) {
        retailRegisterUseCase(
            idToken = idToken,
            macAddress = sharedPreferencesRepository.getMacAddress(),
            selectedFlowId = flowIdSelected,
        ).subscribeAndroid().collect(RetailRegisterOtpCollector(this, typeLogin))
    }

    // Same registration call as the OTP variant, but it sends the easy-login flow access token in
    // place of an idToken, and its collector gets what it needs to carry on the easy login.
    private suspend fun tryDecoRetailRegisterEasyLogin(
        data: DataEasyLoginSdkModel,
        androidId: String,
        typeLogin: TypeLogin,
        email: String,
    ) {
        retailRegisterUseCase.invoke(
            flowAccessToken = data.flowAccessToken,
            macAddress = sharedPreferencesRepository.getMacAddress(),
        ).subscribeAndroid().collect(RetailRegisterEasyLoginCollector(this, typeLogin, data, androidId, email))
    }

    // True only on an STB whose preferences mark retail as inactive and with the retail SDK
    // enabled. Because && short-circuits, remoteConfig is read only when the first two conditions
    // hold.
    internal fun isDecoNeededRegister(): Boolean = getDeviceType() == DeviceType.STB && sharedPreferencesRepository.isRetailInactive() && remoteConfig.retailSdk.isEnable

    // Parses the data string with Gson through a TypeToken for DataEasyLoginSdkModel; malformed
    // JSON makes Gson throw.
    private fun stringToDataSdkModel(string: String): DataEasyLoginSdkModel {
        val reader = StringReader(string)
        val typeToken = object : TypeToken<DataEasyLoginSdkModel>() {}.type
        return Gson().fromJson(reader, typeToken)
    }

    companion object {
        /**
         * Number of code renewals allowed before the limit flag is raised (see
         * onEasyLoginCodeExpired).
         */
        const val MAX_CODE_EXPIRATIONS_ACCEPTED = 1
        /**
         * Share of the expiry time to wait before asking for a new code.
         */
        const val EFFECTIVE_CODE_EXPIRATION_TIME_PERCENTAGE = 0.9
        /**
         * The only flow-id count that sends the user to the flow-id choice.
         */
        const val TWO_FLOW_ID = 2
    }
}
