/*
 * Backs the profile picker: it lists the customer's accounts and logs the chosen profile in,
 * either through GetAccountUseCases or through AuthRepository.account. When the edit buttons are
 * shown and the last selected profile is principal, the list can end with an add-profile tile.
 * Both login paths turn a blank or "0" id into the stored account id and save it as the last
 * selected profile. On success they store the jwt, create a default ConfigAccount when none
 * exists, and record the account as selected when the repository finds it. They then set the
 * session active and refresh parental control before emitting jwt and profileSelected. Failures
 * become ProfileEvents sent on eventsChannel, retries are bounded by an attempt counter, and the
 * init block seeds the focus flags, the last selected id, its account type and, when the remote
 * flag is on, the selected flow id.
 */
package ar.com.valrorel.androidtv.profiles

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat
import ar.com.valrorel.androidtv.base.utils.Event
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.db.repository.ConfigAccountRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.LoginParams
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.config.domain.IsSectionSdkEnableUseCase
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.models.ConfigAccount
import ar.com.valrorel.androidtv.core.utils.models.LanguageConfig
import ar.com.valrorel.androidtv.core.utils.usecase.SendEndpointErrorToLogglyUseCase
import ar.com.valrorel.androidtv.login.LoginParamsNeeded
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.splash.SplashViewModel.CodeErrors
import ar.com.valrorel.audiosubs.domain.usecase.SetNeedToUpdateCacheUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountUseCases
import ar.com.valrorel.core.accounts.domain.useCases.RefreshMamushkaTokenUseCase
import ar.com.valrorel.core.common.utils.Either

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The repositories and the _jwt and _profileSelected sources are internal, not private, so code in
 * the same module outside this class can reach them; setProfile hands this instance to
 * SetProfileAction.
 */
class ProfilesViewModel(
    internal val authRepository: AuthRepository,
    internal val authDBRepository: AuthDBRepository,
    internal val accountRepository: AccountRepository,
    internal val sharedPreferencesRepository: SharedPreferencesRepository,
    private val configAccountRepository: ConfigAccountRepository,
    internal val sessionManagement: SessionManagement,
    internal val parentalControlManager: ParentalControlManager,
    private val decodeDeviceInfoUseCase: DecodeDeviceInfoUseCase,
    private val sendEndpointErrorToLogglyUseCase: SendEndpointErrorToLogglyUseCase,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val getAccountUseCases: GetAccountUseCases,
    private val isSectionSdkEnableUseCase: IsSectionSdkEnableUseCase,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val setNeedToUpdateCacheUseCase: SetNeedToUpdateCacheUseCase,
    private val refreshMamushkaTokenUseCase: RefreshMamushkaTokenUseCase,
    private val logglyRepository: LogglyRepository
) : BaseViewModel() {

    /**
     * loadList appends the add tile only while the real accounts number fewer than this; with 6 or
     * more accounts no tile is added.
     */
    private val maxProfiles: Int = 6

    /**
     * loadList replaces this list as a whole, and the last entry may be the synthetic add tile
     * rather than a stored account.
     */
    private val _accountsList = MutableLiveData<List<Account>>()
    val accountsList: LiveData<List<Account>> = _accountsList

    /**
     * Becomes true in onFocusText and false in onFocusEditMode; starts as false.
     */
    private val _focusOnText = MutableLiveData<Boolean>()
    val focusOnText: LiveData<Boolean> = _focusOnText

    private val _focusOnWifi = MutableLiveData<Boolean>()
    val focusOnWifi: LiveData<Boolean> = _focusOnWifi

    /**
     * Sent as clientCasId by createLoginParams; it stays empty unless setAndroidId runs before
     * tryToLog builds the params.
     */
    private var androidCasId: String = ""

    /**
     * Set only once, in init, from shared preferences; saveLastSelectedID later writes preferences
     * without updating this value.
     */
    private val _lastSelectedID = MutableLiveData<String>()
    val lastSelectedID: LiveData<String> = _lastSelectedID

    /**
     * Type of the account behind the last selected id, read in init; editProfile compares it with
     * the principal type.
     */
    private val _currentlyLoggedAccountType = MutableLiveData<String>()
    val currentlyLoggedAccountType: LiveData<String> = _currentlyLoggedAccountType

    /**
     * Receives the token after a successful login by either path, right before profileSelected
     * fires.
     */
    internal val _jwt = MutableLiveData<String>()
    val jwt: LiveData<String> = _jwt

    private val _editProfile = MutableLiveData<Event<ProfileEditionData>>()
    val editProfile: LiveData<Event<ProfileEditionData>> = _editProfile

    /**
     * Fires only after the jwt is stored, the session is active and parental control is updated.
     */
    internal val _profileSelected = MutableLiveData<Event<Unit>>()
    val profileSelected: LiveData<Event<Unit>> = _profileSelected

    /**
     * Read by loadList, where an unset value counts as false, so the add tile is offered only
     * after setShouldShowEditionButtons(true).
     */
    private val _shouldShowEditionButtons = MutableLiveData<Boolean>()
    val shouldShowEditionButtons: LiveData<Boolean> = _shouldShowEditionButtons

    /**
     * Gets a value only when the remote config has a multipleFlowId that is enabled; otherwise it
     * stays unset.
     */
    private val _flowIdSelected = MutableLiveData<String>()
    val flowIdSelected: LiveData<String> = _flowIdSelected

    /**
     * The focus flags and lastSelectedID are set synchronously; the account type and flow id
     * arrive later from the coroutine, so observers may first see them unset.
     */
    init {
        _focusOnText.value = false
        _focusOnWifi.value = false
        _lastSelectedID.value = sharedPreferencesRepository.getLastSelectedProfileId()
        viewModelScope.launch {
            // Uses the id just read from preferences; if no account matches it, the type becomes
            // null.
            lastSelectedID.value?.let {
                _currentlyLoggedAccountType.value = accountRepository.findByAccountId(it)?.type
            }
            // A missing remote config or a missing multipleFlowId leaves flowIdSelected untouched.
            remoteConfigRepositoryDb.getRemoteConfig()?.multipleFlowId?.let {
                if (it.isEnable) {
                    _flowIdSelected.value = sharedPreferencesRepository.getFlowIdSelected()
                }
            }
        }
    }

    fun setShouldShowEditionButtons(shouldShowEditionButtons: Boolean) {
        _shouldShowEditionButtons.value = shouldShowEditionButtons
    }

    /**
     * addProfile is the label given to the add tile. The list is built in a coroutine, so
     * accountsList updates after this method returns.
     */
    fun loadList(addProfile: String) {
        viewModelScope.launch {
            // A null repository result becomes an empty list, copied into a mutable list so that
            // the tile can be appended.
            val myList = accountRepository.getAccountsByCustomer(getCustomerId()).orEmpty().toMutableList()
            // Read again from preferences rather than from lastSelectedID, so a selection saved
            // after init is taken into account.
            val lastSelectedAccount = accountRepository.findByAccountId(
                sharedPreferencesRepository.getLastSelectedProfileId()
            )
            // Example: with edit buttons shown, a principal profile selected and 4 accounts, the
            // list gets 5 entries with the tile last; with 6 accounts or a secondary profile it
            // stays at the stored accounts.
            if (shouldShowEditionButtons.value == true &&
                lastSelectedAccount?.type == ProfileType.Principal.value && myList.size < maxProfiles
            ) {
                // The tile sets only userName and one image of the given type; every other field
                // keeps Account's defaults.
                myList.add(
                    Account(
                        userName = addProfile
                    ).apply {
                        images.add(ContentModel.Image(type = "lus"))
                    }
                )
            }
            _accountsList.value = myList
        }
    }

    private fun getCustomerId() = sharedPreferencesRepository.getCustomerId()

    fun setAndroidId(androidId: String) {
        androidCasId = androidId
    }

    /**
     * Writes only to preferences; lastSelectedID and currentlyLoggedAccountType keep their init
     * values.
     */
    private fun saveLastSelectedID(id: String) {
        sharedPreferencesRepository.setLastSelectedProfileId(id)
    }

    fun setProfile(selectedAccountId: String, position: Int) {
        viewModelScope.launch {
            // SetProfileAction opens the form for the add tile (blank id or "0"); any other id is
            // tracked with its position sent as text, then logged in by the SDK or the legacy path.
            SetProfileAction(selectedAccountId, this@ProfilesViewModel, position)()
        }
    }

    /**
     * attempt starts at 0, and each retry calls again with attempt + 1 only while attempt is 0, 1
     * or 2, so at most three retries follow the first call. Responses are handled with
     * collectLatest, so a newer emission cancels handling of the previous one.
     */
    internal suspend fun selectedAccountSdk(selectedAccountId: String, attempt: Int = 0) {
        // Example: "  " or "0" resolves to the stored account id, while "abc" is used as is.
        val accountId = if (selectedAccountId.trim().isEmpty() || selectedAccountId.isBlank() || selectedAccountId == "0") {
            sharedPreferencesRepository.getAccountId()
        } else {
            selectedAccountId
        }
        // Saved before the request, so the last selected id changes even when the call then fails.
        saveLastSelectedID(accountId)
        // The second argument is true only when the device type is a set-top box.
        getAccountUseCases(selectedAccountId, getDeviceType() == DeviceType.STB)
            .subscribeAndroid()
            .collectLatest { response ->
                when (response) {
                    is Either.Success -> {
                        // The spinner is hidden on every success, whether or not a jwt came back.
                        hideSpinner()
                        val jwt = response.value
                        if (jwt != null) {
                            // Guardamos el jwt dentro del sharedPreferences
                            sharedPreferencesRepository.setJwt(jwt)
                            // Makes sure a ConfigAccount exists for this id before the session is
                            // marked active.
                            setAccountConfiguration(accountId)
                            val account = accountRepository.findByAccountId(accountId)
                            if (account != null) {
                                authDBRepository.updateSelectedAccountID(
                                    account.id,
                                    account.userName,
                                    account.type
                                )
                            }
                            // The session becomes active only after the jwt and the selected
                            // account are stored.
                            sessionManagement.setState(SessionState.SessionActive)
                            /* Actualizamos el estado del PIN en el ParentalControlManager */
                            parentalControlManager.updateParentalControl(authRepository.getLastSelectedAccount())
                            _jwt.value = response.value
                            _profileSelected.value = Event(Unit)
                        } else {
                            eventsChannel.send(ProfileEvents.GetAccountSdkError())
                        }
                    }
                    is Either.Fail -> {
                        // A Fail that carries no error value is reported as a generic
                        // GetAccountSdkError.
                        val errorNetwork = response.value
                        if (errorNetwork == null) {
                            hideSpinner()
                            eventsChannel.send(ProfileEvents.GetAccountSdkError())
                        } else {
                            // The status code is mapped to CodeErrors; any code outside the listed
                            // cases falls to the last branch.
                            val errorModel = errorNetwork.toErrorModelV2()
                            when (CodeErrors.fromCodeValue(errorModel.statusCode)) {
                                // Logged as migrated, then shown as a migrated-user error
                                // formatted under the MIGRATED subcode with code "706".
                                CodeErrors.ERROR_703 -> {
                                    sendLogglyMigratedError()
                                    eventsChannel.send(ProfileEvents.UserMigratedError(
                                        CodeErrorsFormat.errorFormatter(
                                            familyCollectionError = CodeErrorsFormat.FamilyCollectionError.INITIALIZE,
                                            serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.INITIALIZE,
                                            subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.MIGRATED,
                                            codeError = "706"
                                        )
                                    ))
                                }
                                // The device type picks the event: set-top boxes get DecoInactive,
                                // other devices GetAccountSdkError.
                                CodeErrors.ERROR_404 -> {
                                    sendEndpointErrorToLoggly(errorNetwork.throwable)
                                    if (getDeviceType() == DeviceType.STB) {
                                        eventsChannel.send(ProfileEvents.DecoInactive(errorModel.error))
                                    } else {
                                        eventsChannel.send(ProfileEvents.GetAccountSdkError(errorModel.error))
                                    }
                                }
                                // Logged as pending, then shown with the 503 code formatted under
                                // the DEFAULT subcode.
                                CodeErrors.ERROR_503 -> {
                                    sendLogglyPendingError()
                                    eventsChannel.send(
                                        ProfileEvents.SdkPendingError(
                                            CodeErrorsFormat.errorFormatter(
                                                familyCollectionError = CodeErrorsFormat.FamilyCollectionError.INITIALIZE,
                                                serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.INITIALIZE,
                                                subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                                codeError = CodeErrors.ERROR_503.code.toString()
                                            )
                                        )
                                    )
                                }
                                // On set-top boxes the token is refreshed and the selection may
                                // run again; other devices only report the error, as
                                // MamushkaSdkError for 401 and GetAccountSdkError for 403.
                                CodeErrors.ERROR_401,
                                CodeErrors.ERROR_403 -> {
                                    sendEndpointErrorToLoggly(errorNetwork.throwable)
                                    if (getDeviceType() == DeviceType.STB) {
                                        // isDeco is always true here, because this branch runs
                                        // only on a set-top box.
                                        refreshMamushkaTokenUseCase(
                                            profileId = selectedAccountId,
                                            isDeco = getDeviceType() == DeviceType.STB
                                        ).subscribeAndroid().collectLatest {
                                            when (it) {
                                                is Either.Success -> {
                                                    // After a successful token refresh the whole
                                                    // selection runs again with the resolved accountId
                                                    // and attempt + 1, while attempt is 0, 1 or 2. A null
                                                    // refresh value, or no attempts left, ends with
                                                    // GetAccountSdkError.
                                                    if (it.value != null && attempt in 0..2) selectedAccountSdk(accountId, attempt.inc())
                                                    else eventsChannel.send(ProfileEvents.GetAccountSdkError(errorModel.error))
                                                }
                                                is Either.Fail -> {
                                                    // A refresh error that maps to 401 becomes
                                                    // MamushkaSdkError; any other or null error becomes
                                                    // GetAccountSdkError, and both carry the original
                                                    // error text.
                                                    if (it.value?.let { error -> CodeErrors.fromCodeValue(error.toErrorModelV2().statusCode) } == CodeErrors.ERROR_401) {
                                                        eventsChannel.send(ProfileEvents.MamushkaSdkError(errorModel.error))
                                                    } else {
                                                        eventsChannel.send(ProfileEvents.GetAccountSdkError(errorModel.error))
                                                    }
                                                }
                                                else -> {}
                                            }
                                        }
                                    } else {
                                        if (CodeErrors.fromCodeValue(errorModel.statusCode) == CodeErrors.ERROR_401) {
                                            eventsChannel.send(ProfileEvents.MamushkaSdkError(errorModel.error))
                                        } else {
                                            eventsChannel.send(ProfileEvents.GetAccountSdkError(errorModel.error))
                                        }
                                    }
                                }
                                // For these codes the UI gets a callback that repeats the
                                // selection with the original id. Attempts 0, 1 and 2 offer that
                                // retry, while attempt 3 sends MamushkaSdkErrorLogout instead.
                                CodeErrors.ERROR_500,
                                CodeErrors.ERROR_504,
                                CodeErrors.ERROR_701,
                                CodeErrors.ERROR_702 -> {
                                    if (attempt in 0..2) {
                                        eventsChannel.send(
                                            ProfileEvents.MamushkaSdkRetry(
                                                errorModel.error,
                                                callback = {
                                                    selectedAccountSdk(selectedAccountId, attempt.inc())
                                                }
                                            )
                                        )
                                    } else {
                                        eventsChannel.send(ProfileEvents.MamushkaSdkErrorLogout(errorModel.error))
                                    }
                                }
                                else -> {
                                    // Any other code is logged to Loggly and reported as a generic
                                    // error.
                                    sendEndpointErrorToLoggly(errorNetwork.throwable)
                                    eventsChannel.send(ProfileEvents.GetAccountSdkError(errorModel.error))
                                }
                            }
                            // Runs for every non-null error after its event is sent; in the
                            // set-top box refresh branch it waits until the refresh flow, and any
                            // nested selection, finishes collecting.
                            hideSpinner()
                        }
                    }
                    else -> {

                    }
                }
            }
    }

    /**
     * A null throwable is replaced by an empty Throwable, so the use case always receives one.
     */
    private suspend fun sendEndpointErrorToLoggly(throwable: Throwable?) {
        sendEndpointErrorToLogglyUseCase(
            SendEndpointErrorToLogglyUseCase.Category.Account,
            SendEndpointErrorToLogglyUseCase.Module.Profiles,
            throwable ?: Throwable()
        )
    }

    /**
     * Builds the log with the same builder as sendLogglyPendingError; only errorCode and message
     * differ.
     */
    private suspend fun sendLogglyMigratedError() {
        logglyRepository.sendLog(
            logglyRepository.getLogglyErrorLoginMigrated(
                errorCode = 706,
                module = "LOGIN",
                category = "authRepositoryImp",
                type = "INFO",
                message = "User Migrated"
            )
        )
    }

    private suspend fun sendLogglyPendingError() {
        logglyRepository.sendLog(
            logglyRepository.getLogglyErrorLoginMigrated(
                errorCode = 503,
                module = "LOGIN",
                category = "authRepositoryImp",
                type = "INFO",
                message = "Pending"
            )
        )
    }

    /**
     * Legacy login. Any exception in the flow is caught: it is logged, the spinner is hidden, the
     * selected account in the database is reset to an empty id and name, and NotExistProfileError
     * is sent.
     */
    internal suspend fun tryToLog(uuidProfile: String) {
        var accountId = uuidProfile
        // A whitespace-only id counts as blank and also falls back to the stored account id.
        if (accountId == "0" || accountId.isBlank()) {
            accountId = sharedPreferencesRepository.getAccountId()
        }
        //Guardamos el last selected en el sharedpreferences
        saveLastSelectedID(accountId)
        // Built here, so androidCasId must already be set by setAndroidId for clientCasId to be
        // filled.
        val loginParams = createLoginParams(accountId)
        authRepository
            .account(
                loginParams = loginParams
            )
            .catch { cause ->
                sendEndpointErrorToLogglyUseCase(
                    SendEndpointErrorToLogglyUseCase.Category.Account,
                    SendEndpointErrorToLogglyUseCase.Module.Profiles,
                    cause
                )
                hideSpinner()
                authDBRepository.updateSelectedAccountID("", "", "S")
                eventsChannel.send(ProfileEvents.NotExistProfileError)
            }
            .collect { response ->
                //Guardamos el jwt dentro del sharedPreferences
                sharedPreferencesRepository.setJwt(response)
                // Each emitted token repeats the success steps of the SDK path, and the spinner is
                // hidden last.
                setAccountConfiguration(accountId)
                val account = accountRepository.findByAccountId(accountId)
                if (account != null) {
                    authDBRepository.updateSelectedAccountID(
                        account.id,
                        account.userName,
                        account.type
                    )
                }
                sessionManagement.setState(SessionState.SessionActive)
                //Actualizamos el estado del PIN en el ParentalControlManager
                parentalControlManager.updateParentalControl(authRepository.getLastSelectedAccount())
                _jwt.value = response
                _profileSelected.value = Event(Unit)
                hideSpinner()
            }
    }

    fun getDecodeDeviceInfoUseCase(jwt: String): String {
        return decodeDeviceInfoUseCase(jwt)
    }

    /**
     * Inserts only when no configuration exists for the id, so existing settings are never
     * overwritten. A new one gets "primary"/"deactivated" for vod and CATCH_UP_TV, plus the fixed
     * second value shown.
     */
    internal suspend fun setAccountConfiguration(accountId: String) {
        val configAccount = configAccountRepository.findById(accountId)
        if (configAccount == null) {
            val languageConfigs = mutableMapOf(
                Pair("vod", LanguageConfig("primary", "deactivated")),
                Pair("CATCH_UP_TV", LanguageConfig("primary", "deactivated"))
            )
            val newConfigAccount = ConfigAccount(accountId, "706", languageConfigs)
            configAccountRepository.insert(newConfigAccount)
        }
        // check if already exists the account configuration
    }

    /**
     * The password is empty, the device name and model come from android.os.Build, and the version
     * fields are fixed literals.
     */
    private fun createLoginParams(accountId: String): LoginParams {
        return LoginParams(
            accountId = accountId,
            password = "",
            deviceName = Build.DEVICE,
            deviceModel = Build.MODEL,
            deviceType = getDeviceType(),
            devicePlatform = "ANDROID_TV",
            version = "3.103.3",
            clientCasId = androidCasId,
            deviceOs = "AndroidTV",
            deviceOsVersion = "3.103.3"
        )
    }

    /**
     * Any logged type other than the principal value, including an unset one, is treated as
     * Secondary.
     */
    fun editProfile(selectedAccountId: String) {
        val event = ProfileEditionData(
            accountToEditId = selectedAccountId,
            loggedAccountType = if (currentlyLoggedAccountType.value == ProfileType.Principal.value) {
                ProfileType.Principal
            } else {
                ProfileType.Secondary
            }
        )
        _editProfile.value = Event(event)
    }

    /**
     * Mutates the Account passed in, so any holder of the same instance, such as the accountsList
     * entry, sees the change without a new list being posted.
     */
    fun onFocusText(profileItem: Account, hasFocus: Boolean) {
        _focusOnText.value = true
        profileItem.hasFocus = hasFocus
    }

    /**
     * Same as onFocusText, but clears focusOnText.
     */
    fun onFocusEditMode(profileItem: Account, hasFocus: Boolean) {
        _focusOnText.value = false
        profileItem.hasFocus = hasFocus
    }

    fun onFocusWifi(hasFocus: Boolean) {
        _focusOnWifi.value = hasFocus
    }

    fun openWIFI() {
        // Sent from a coroutine in viewModelScope, like the other events.
        viewModelScope.launch {
            eventsChannel.send(ProfileEvents.NavigateToWifi)
        }
    }

    fun getDeviceId(): String {
        return sharedPreferencesRepository.getDeviceId()
    }

    /**
     * Only publishes a SessionLogout state; no local data is cleared here.
     */
    fun logout() {
        sessionManagement.setState(SessionState.SessionLogout())
    }

    /**
     * Suspends, so callers need a coroutine.
     */
    suspend fun isLoginSdkAndSectionEnable(): Boolean = isSectionSdkEnableUseCase()

    fun trackScreenViewProfiles() {
        sendAnalyticsPageViewUseCase("Profile")
    }

    fun trackCtaAddProfile() {
        sendAnalyticsEventUseCase("Profile", Pair("Action", "Add_profile"))
    }

    fun trackCtaEditProfile() {
        sendAnalyticsEventUseCase("Profile", Pair("Action", "Edit_profile"))
    }


    internal fun trackCtaSelectProfile(avatarPosition: String) {
        sendAnalyticsEventUseCase(
            "Profile",
            Pair("Action", "Select"),
            Pair("Avatar", avatarPosition)
        )
    }

    /**
     * Only the first emission is taken, and collection stops after it; the result is not used.
     */
    fun updateCache() {
        viewModelScope.launch {
            setNeedToUpdateCacheUseCase()
                .subscribeAndroid()
                .firstOrNull()
        }
    }

    fun clearTokensDataAndTryLogin(
        tryLogin: Boolean,
        params: LoginParamsNeeded = LoginParamsNeeded(),
        isNeededClearDataRetail: Boolean = false
    ) {
        // This only publishes a ClearTokens state, and whoever observes the session does the
        // clearing. tryLogin is passed on as is.
        sessionManagement.setState(
            SessionState.ClearTokens(
                tryLogin = tryLogin,
                params = params,
                isNeededClearDataRetail = isNeededClearDataRetail
            )
        )
    }
}
