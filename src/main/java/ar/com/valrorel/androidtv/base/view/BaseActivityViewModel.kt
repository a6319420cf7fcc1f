/*
 * Backs the activity that hosts the TV app's screens. At construction it runs app-init work and
 * restores the last tuned channel. It also starts coroutines in viewModelScope that watch session
 * states, session error codes, connectivity and the SDK interceptor. Navigation and connection
 * changes go out as BaseEvents on eventsChannel from BaseViewModel. Screen state such as key
 * events, typed channel digits, the live channel ID, filters and menu expansion is held in
 * LiveData that the views observe. Logout paths clear tokens, reset session and PRM state and wipe
 * cookies before they emit a navigation event.
 */
package ar.com.valrorel.androidtv.base.view

import android.net.Uri
import android.view.KeyEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsAction
import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsCategory
import ar.com.valrorel.androidtv.analytics.domain.constants.PageType
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.utils.useCase.UpdateAccountUseCase
import ar.com.valrorel.androidtv.core.db.repository.ConfigAccountRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.PRMState
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.config.domain.IsSectionSdkEnableUseCase
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BaseBulk
import ar.com.valrorel.androidtv.core.features.filters.models.FilterModel
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.home.domain.usecase.IsTopMenuEnabledUseCase
import ar.com.valrorel.androidtv.login.LoginParamsNeeded
import ar.com.valrorel.androidtv.login.usecase.ClearTokensUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.login.data.local.LoginDataCache
import ar.com.valrorel.core.login.domain.useCases.LogOutUseCase
import ar.com.valrorel.core.pages.domain.useCases.OnAppInitUseCase
import ar.com.valrorel.core.sdk.domain.useCases.GetSdkInterceptorUseCase
import ar.com.valrorel.core.sdk.domain.useCases.GetSdkUseCase
import ar.com.valrorel.core.sdk.domain.useCases.SetSdkInterceptorStateUseCase
import ar.com.valrorel.playback.player.domain.usecase.IsChangeChannelEnabledUseCase

import com.minervanetworks.m11.client.sdk.AuthState

import java.net.CookieHandler
import java.net.CookieManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Every coroutine started here runs in viewModelScope and is cancelled when the model is cleared.
 * The key-code action functions and SessionStatesCollector receive this instance and call back
 * into its internal and public members.
 */
class BaseActivityViewModel(
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sessionManagement: SessionManagement,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    internal val logDataUseCase: LogDataUseCase,
    private val configAccountRepository: ConfigAccountRepository,
    val connectivityManager: ConnectivityManager,
    private val setCurrentContentUseCase: SetCurrentContentUseCase,
    val parentalControlManager: ParentalControlManager,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val logOutUseCase: LogOutUseCase,
    private val updateAccountUseCase: UpdateAccountUseCase,
    private val authRepository: AuthRepository,
    private val isSectionSdkEnableUseCase: IsSectionSdkEnableUseCase,
    private val clearTokensUseCase: ClearTokensUseCase,
    private val onAppInitUseCase: OnAppInitUseCase,
    private val getSdkUseCase: GetSdkUseCase,
    private val isChangeChannelEnabledUseCase: IsChangeChannelEnabledUseCase,
    private val getSdkInterceptorUseCase: GetSdkInterceptorUseCase,
    internal val setSdkInterceptorStateUseCase: SetSdkInterceptorStateUseCase,
    private val isTopMenuEnabledUseCase: IsTopMenuEnabledUseCase,
    private val logglyRepository: LogglyRepository
) : BaseViewModel() {

    /**
     * Holds the number parsed by tuneInChannel from the typed digits. It starts at 0 and keeps its
     * previous value whenever parsing is skipped or fails.
     */
    var channelNumber: Long = 0L

    private val _keyEvents = MutableLiveData<KeyEvent>()
    val keyEvents: LiveData<KeyEvent> get() = _keyEvents

    private val _tuneInChannelTxt = MutableLiveData<String>()
    val tuneInChannelTxt: LiveData<String> get() = _tuneInChannelTxt

    /**
     * Starts as "706" so observers get a value at once. checkLastChannelTuned may later replace it
     * with the stored last channel for the account.
     */
    private val _liveChannelID = MutableLiveData<String>().apply { value = "706" }
    val liveChannelID: LiveData<String> get() = _liveChannelID

    private val _filtersApplied = MutableLiveData<List<FilterModel.Value>>()
    val filtersApplied: MutableLiveData<List<FilterModel.Value>> get() = _filtersApplied

    private val _filtersAppliedFromResult = MutableLiveData<List<FilterModel.Value>>()
    val filtersAppliedFromResult: MutableLiveData<List<FilterModel.Value>> get() = _filtersAppliedFromResult

    private val _menuExpanded = MutableLiveData<Boolean>()
    val menuExpanded: MutableLiveData<Boolean> get() = _menuExpanded

    var currentDetailID: String = ""

    /**
     * Bulks gathered through loadBaseBulk. The list only grows until clearStripeContent empties
     * it.
     */
    var baseBulkList = mutableListOf<BaseBulk>()

    /**
     * Starts as "0" until setLastSelectedUSerID is called.
     */
    private val _lastUserSelecteID = MutableLiveData<String>().apply { value = "0" }
    val lastUserSelecteID: LiveData<String> get() = _lastUserSelecteID

    /**
     * onAppInitUseCase runs synchronously first. checkLastChannelTuned launches a one-shot read,
     * while the session, error-code and interceptor collectors keep running for the model's
     * lifetime.
     */
    init {
        onAppInitUseCase()
        checkLastChannelTuned()
        observeSessionStates()
        collectResponseErrorState()
        // The connectivity callbacks forward to eventsChannel, and ConnectionOFF carries the value
        // the manager passes to the off callback.
        connectivityManager.setEvents(
            connectionOnAction = { eventsChannel.send(BaseEvents.ConnectionON) },
            connectionOffAction = { eventsChannel.send(BaseEvents.ConnectionOFF(it)) }
        )
        viewModelScope.launch {
            // collectLatest cancels the handling of the previous interceptor state if a new one
            // arrives while that handling is suspended. The force-login branch does not return, so
            // a single state can both trigger the logout and go on to the error check below.
            getSdkInterceptorUseCase().collectLatest {
                with(it) {
                    // Send the user back to splash or pre-login when the interceptor forces a new login
                    if (isForceLogin) {
                        goToSplashOrPreLogin()
                        setSdkInterceptorStateUseCase(false)
                    }

                    // Do not show error if we don't have response code
                    if (responseCode == null) return@collectLatest

                    // Get troubleshoot code from just show errors
                    val code = CodeErrorsFormat.getCodeTroubleshoot(
                        responseCode = responseCode,
                        errorMessage = responseMessage
                    ) ?: return@collectLatest

                    // Only states flagged isShowError whose troubleshoot code has a known sub-code
                    // reach the formatter. States without a response code, or without a
                    // troubleshoot code, have already stopped above.
                    if (isShowError && code.subCodeCollectionError != CodeErrorsFormat.SubCodeCollectionError.UNKNOWN_ERROR) {
                        CodeErrorsFormat.errorFormatter(
                            familyCollectionError = code.familyCollectionError,
                            serviceCollectionError = code.serviceCollectionError,
                            subCodeCollectionError = code.subCodeCollectionError
                        )
                        setSdkInterceptorStateUseCase(false)
                    }
                }
            }
        }
    }

    /**
     * Returns false when there is no stored remote config, no playerV2 entry or no enable flag.
     */
    suspend fun enablePlayerV2(): Boolean =
        remoteConfigRepositoryDb.getRemoteConfig()?.playerV2?.enable ?: false

    /**
     * Builds the INITIALIZE/MIGRATED troubleshoot text with the explicit code "706", the same
     * number that sendLogglyMigratedError reports.
     */
    internal fun errorFormattedMigratedSdk(): String =
        CodeErrorsFormat.errorFormatter(
            familyCollectionError = CodeErrorsFormat.FamilyCollectionError.INITIALIZE,
            serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.INITIALIZE,
            subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.MIGRATED,
            codeError = "706"
        )

    // STB devices restart from the splash screen, the rest from the pre-login screen
    internal fun goToSplashOrPreLogin(): Job =
        viewModelScope.launch {
            // Both branches pass intentionalLogout = false, so logout records LogoutType.Error and
            // no errorCode.
            when (getDeviceType()) {
                DeviceType.STB -> {
                    logoutAndNavigateToSplash(false)
                }

                else -> {
                    logoutAndNavigateToPreLogin(false)
                }
            }
        }

    /**
     * Builds a Loggly entry for the migrated-user case and then sends it. Both steps suspend, so
     * callers must already be in a coroutine.
     */
    internal suspend fun sendLogglyMigratedError() {
        val log = logglyRepository.getLogglyErrorLoginMigrated(
            706,
            "APP",
            "authRepositoryImp",
            "INFO",
            "User Migrated"
        )
        logglyRepository.sendLog(log)
    }

    suspend fun isSectionSdkEnable(): Boolean {
        return isSectionSdkEnableUseCase()
    }

    private fun checkLastChannelTuned() {
        viewModelScope.launch {
            // The account id comes from shared preferences. A null result leaves _liveChannelID at
            // its initial value.
            configAccountRepository.getLastChannelOf(sharedPreferencesRepository.getAccountId())?.let {
                _liveChannelID.value = it
            }
        }
    }

    fun setLastSelectedUSerID(id: String) {
        _lastUserSelecteID.value = id
    }

    /**
     * Only these three exact URI strings are handled. Any other URI, including one with an extra
     * path or query, does nothing.
     */
    fun processDeepLinkUri(deepLinkUri: Uri) {
        when (deepLinkUri.toString()) {
            "content://livetv" -> navigateToTVGuide()
            "keycode://last_channel" -> navigateToLastChannel()
            "keycode://escape" -> closeApp()
        }
    }

    private fun observeSessionStates() {
        viewModelScope.launch {
            // Logout, forced logout, token clearing, SDK refresh and restart, as
            // SessionStatesCollector turns them into actions.
            sessionManagement.sessionState.collect(SessionStatesCollector(this@BaseActivityViewModel))
        }
    }

    /**
     * logout completes before the navigation event is sent, so the target screen starts with an
     * empty session.
     */
    suspend fun logoutAndNavigateToSplash(
        intentionalLogout: Boolean,
        errorCode: ErrorNetwork? = null
    ) {
        logout(intentionalLogout, errorCode)
        eventsChannel.send(BaseEvents.NavigateToSplash)
    }

    suspend fun logoutAndNavigateToPreLogin(
        intentionalLogout: Boolean,
        errorCode: ErrorNetwork? = null
    ) {
        logout(intentionalLogout, errorCode)
        eventsChannel.send(BaseEvents.NavigateToPreLogin)
    }

    /**
     * The steps run in order: tokens and retail data first, then the session is set to
     * SessionEmpty and PRM to Expired, then cookies are removed, and finally logOutUseCase runs.
     * It gets Volunteer for an intentional logout and Error otherwise, together with the optional
     * errorCode.
     */
    private suspend fun logout(intentionalLogout: Boolean, errorCode: ErrorNetwork?) {
        clearTokensUseCase()
        clearTokensUseCase.clearRetailData()
        sessionManagement.setState(SessionState.SessionEmpty)
        sessionManagement.setPRMState(PRMState.Expired)
        removeAllCookies()
        logOutUseCase(
            typeLogout = when (intentionalLogout) {
                true -> LoginDataCache.LogoutType.Volunteer
                false -> LoginDataCache.LogoutType.Error
            },
            errorCode = errorCode
        )
    }

    /**
     * Unlike the logout paths, this only empties the session state and sends NavigateToSplash.
     * Tokens, retail data and cookies are left in place.
     */
    internal fun refreshSession() {
        viewModelScope.launch {
            sessionManagement.setState(SessionState.SessionEmpty)
            eventsChannel.send(BaseEvents.NavigateToSplash)
        }
    }

    /**
     * The java.net store is cleared only when the default CookieHandler is a CookieManager. The
     * WebView store is always cleared and then flushed so the removal is written to persistent
     * storage.
     */
    private fun removeAllCookies() {
        (CookieHandler.getDefault() as? CookieManager)?.cookieStore?.removeAll()
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        android.webkit.CookieManager.getInstance().flush();
    }

    /**
     * Retail data is cleared only when isNeededClearDataRetail is true. With tryLogin, a Volunteer
     * logout is recorded and the session then moves from SessionEmpty to FinishClearDataByLogin
     * carrying params, so session collectors can continue the login with them.
     */
    internal suspend fun clearTokensAndData(
        tryLogin: Boolean,
        params: LoginParamsNeeded,
        isNeededClearDataRetail: Boolean = false
    ) {
        val config = remoteConfigRepositoryDb.getRemoteConfig()
        clearTokensUseCase()
        if (isNeededClearDataRetail) {
            clearTokensUseCase.clearRetailData()
        }
        sessionManagement.setState(SessionState.SessionEmpty)
        sessionManagement.setPRMState(PRMState.Expired)
        if (tryLogin) {
            logOutUseCase.invoke(LoginDataCache.LogoutType.Volunteer)
            sessionManagement.setState(SessionState.FinishClearDataByLogin(params))
        }
    }

    fun loadBaseBulk(baseBulk: BaseBulk) {
        baseBulkList.add(baseBulk)
    }

    fun setLiveChannel(channelId: String) {
        _liveChannelID.value = channelId
    }

    /**
     * Nothing happens while the text is null or non-numeric. "42" parses to 42. "12.5" passes the
     * pattern, but toLong throws NumberFormatException, which is caught and printed, so
     * channelNumber keeps its old value.
     */
    fun tuneInChannel() {
        _tuneInChannelTxt.value?.let {
            if (it.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                try {
                    channelNumber = _tuneInChannelTxt.value?.toLong() ?: 8
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Sets the text to "" rather than null, so the next setChannelNumberTxt appends to the empty
     * string: "" plus 5 gives "5".
     */
    fun resetTuneInChannel() {
        _tuneInChannelTxt.value = ""
    }

    /**
     * Appends each digit to the typed text. Null followed by 4 becomes "4", and "4" followed by 2
     * becomes "42". It reads through the public getter, which returns the same LiveData.
     */
    fun setChannelNumberTxt(number: Long) {
        _tuneInChannelTxt.value =
            if (tuneInChannelTxt.value == null) number.toString()
            else tuneInChannelTxt.value.toString() + number
    }

    /**
     * Null events are ignored, so observers never receive null from here.
     */
    fun setKeyEvents(events: KeyEvent?) {
        events?.let {
            _keyEvents.value = it
        }
    }

    /**
     * The three key handlers launch in viewModelScope and hand this instance to the top-level
     * action functions, which decide what each key does.
     */
    fun numberKeyCodes(event: KeyEvent?) {
        viewModelScope.launch { numberKeyCodesAction(event, this@BaseActivityViewModel) }
    }

    fun keyCodesActions(event: KeyEvent?) {
        viewModelScope.launch { keyCodesActionsAction(event, this@BaseActivityViewModel) }
    }

    fun keyCodesActionsOnlyLastChannel(event: KeyEvent?) {
        viewModelScope.launch {
            keyCodesActionsOnlyLastChannelAction(
                event,
                this@BaseActivityViewModel
            )
        }
    }

    fun viewMoreClickEvent(title: String) {}

    fun pageViewMoreClickEvent(title: String) {
        sendAnalyticsPageViewUseCase(
            title = title,
            pageType = PageType.POST_SEE_MORE
        )
    }

    fun showMenuEvent() {
        sendAnalyticsPageViewUseCase("Open_NavPanel", PageType.NAV_PANEL)
    }

    fun menuPageEvent(title: String) {
        val pageTo = Pair("Item", title)
        // Sent under the "Nav_Panel" name with an ("Item", title) pair.
        sendAnalyticsEventUseCase("Nav_Panel", pageTo)
    }

    /**
     * The pair holds the page type first and the title second. Its parts are swapped into the use
     * case's title-then-type order, and a null pair sends nothing.
     */
    fun trackPage(page: Pair<PageType, String>?) {
        page?.let { sendAnalyticsPageViewUseCase(it.second, it.first) }
    }

    fun trackEvent(
        category: AnalyticsCategory,
        action: AnalyticsAction,
        label: String
    ) = sendAnalyticsEventUseCase(
        category = category,
        action = action,
        label = label
    )

    fun setFiltersApplied(filtersApplied: List<FilterModel.Value>) {
        _filtersApplied.value = filtersApplied
    }

    fun setFiltersAppliedFromResult(filtersApplied: List<FilterModel.Value>) {
        _filtersAppliedFromResult.value = filtersApplied
    }

    fun menuExpanded(expanded: Boolean) {
        _menuExpanded.value = expanded
    }

    /**
     * Every non-null error code is formatted with the fixed WARNING, CATALOG and INTERNAL_ERROR
     * values, whatever the emitted code is. Null emissions are skipped.
     */
    private fun collectResponseErrorState() {
        viewModelScope.launch {
            sessionManagement.errorCode.collect { state ->
                state?.let {
                    val serviceCollectionError: CodeErrorsFormat.ServiceCollectionError =
                        CodeErrorsFormat.ServiceCollectionError.CATALOG
                    val subCodeCollectionError: CodeErrorsFormat.SubCodeCollectionError =
                        CodeErrorsFormat.SubCodeCollectionError.INTERNAL_ERROR
                    val familyCollectionError: CodeErrorsFormat.FamilyCollectionError =
                        CodeErrorsFormat.FamilyCollectionError.WARNING

                    CodeErrorsFormat.errorFormatter(
                        familyCollectionError = familyCollectionError,
                        serviceCollectionError = serviceCollectionError,
                        subCodeCollectionError = subCodeCollectionError,
                    )
                }
            }
        }
    }

    /**
     * Each navigation helper launches a coroutine because eventsChannel.send suspends, which lets
     * these helpers be called from the non-suspending processDeepLinkUri.
     */
    private fun navigateToTVGuide() {
        viewModelScope.launch {
            eventsChannel.send(BaseEvents.NavigateToTVGuide)
        }
    }

    private fun navigateToLastChannel() {
        viewModelScope.launch {
            eventsChannel.send(BaseEvents.NavigateToLastPlayed)
        }
    }

    private fun closeApp() {
        viewModelScope.launch {
            eventsChannel.send(BaseEvents.CloseApp)
        }
    }

    fun checkConnection() {
        connectivityManager.checkNetworkCapabilities()
    }

    fun clearStripeContent() {
        baseBulkList.clear()
    }

    fun setCurrentContent(
        id: String,
        type: String,
        uri: String,
        isContinueWatchingSection: Boolean
    ) {
        // The uri argument is passed on as the thumbnail.
        setCurrentContentUseCase(
            id = id,
            type = type,
            thumbnail = uri,
            isContinueWatchingSection = isContinueWatchingSection
        )
    }

    fun saveMenuCurrentPageID(currentPageID: Int) {
        sharedPreferencesRepository.saveMenuCurrentPage(currentPageID)
    }

    /**
     * Backed directly by shared preferences, so the value outlives the view model and every read
     * and write goes to storage.
     */
    var lastCurrentTimeStopApp: Long
        get() = sharedPreferencesRepository.getLastCurrentTimeStopApp()
        set(currentMillis) = sharedPreferencesRepository.setLastCurrentTimeStopApp(currentMillis)

    fun setParentalControlScreenOff() {
        viewModelScope.launch {
            // Returns without touching parental control when the SDK has no state or its auth
            // state is not AuthState.READY. getSdkUseCase is called separately for each of the two
            // checks.
            if (getSdkUseCase().state == null || getSdkUseCase().authState != AuthState.READY) return@launch
            // The account is updated in this coroutine before the last selected account is read
            // below.
            updateAccountUseCase()
            val accountSelected = authRepository.getLastSelectedAccount()

            // A null account and a false or null flag all lead to disabling parental control.
            if (accountSelected?.parentalControl == true) {
                parentalControlManager.enableParentalControl()
            } else {
                parentalControlManager.disableParentalControl()
            }
        }
    }

    suspend fun isTopMenuFeatureFlagEnabled(): Boolean {
        return isTopMenuEnabledUseCase()
    }

    /**
     * Non-suspending, unlike the top-menu and SDK-section checks, so views can call it outside a
     * coroutine.
     */
    fun isChangeChannelEnabled(): Boolean = isChangeChannelEnabledUseCase()
}
