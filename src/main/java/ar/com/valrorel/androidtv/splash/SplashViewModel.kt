/*
 * Runs the splash-screen startup sequence and reports each outcome as a one-shot event on the
 * inherited eventsChannel, which the view collects. A remote-config emission triggers a check of
 * the stored account id. With no id the view is sent toward pre-login, or first to an RSSI check
 * on Argentine set-top boxes. With an id the code fetches a token, stores it as both JWTs, loads
 * the account list, replaces the local account table and then picks home or profile selection.
 * Failed token requests are routed by status code to error, retry or logout events, and the
 * audio-playing flag is separate state for the view.
 */
package ar.com.valrorel.androidtv.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateLogConfigUseCase
import ar.com.valrorel.androidtv.base.utils.GetRssiUseCase
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.base.view.clearCache.GetRemoteConfigUseCase
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.AuthDBRepository
import ar.com.valrorel.androidtv.core.features.auth.mappers.toDomain
import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.config.domain.IsSectionSdkEnableUseCase
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.usecase.SendEndpointErrorToLogglyUseCase
import ar.com.valrorel.androidtv.login.LoginParamsNeeded
import ar.com.valrorel.androidtv.login.usecase.ClearTokensUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.profiles.ProfileEvents
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountUseCases
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountsInfoUseCases
import ar.com.valrorel.core.accounts.domain.useCases.RefreshMamushkaTokenUseCase
import ar.com.valrorel.core.common.utils.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SplashViewModel(
    internal val authRepository: AuthRepository,
    private val authDBRepository: AuthDBRepository,
    internal val accountRepository: AccountRepository,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    internal val sharedPreferencesRepository: SharedPreferencesRepository,
    internal val parentalControlManager: ParentalControlManager,
    private val sendEndpointErrorToLogglyUseCase: SendEndpointErrorToLogglyUseCase,
    private val getAccountUseCases: GetAccountUseCases,
    internal val clearTokensUseCase: ClearTokensUseCase,
    private val isSectionSdkEnableUseCase: IsSectionSdkEnableUseCase,
    private val getUserdataUseCase: GetAccountsInfoUseCases,
    private val sessionManagement: SessionManagement,
    private val refreshMamushkaTokenUseCase: RefreshMamushkaTokenUseCase,
    private val getRssiUseCase: GetRssiUseCase,
    internal val updateLogConfig: UpdateLogConfigUseCase,
) : BaseViewModel() {

    /**
     * Events the view reacts to; nextNavigation is the destination to continue to after the RSSI
     * check, and MamushkaSdkRetry hands the view a suspend callback that reruns getNewToken with
     * the attempt count raised, so the view decides when the retry happens.
     */
    sealed class SplashEvents {
        data class CheckRssi(val nextNavigation: Int) : SplashEvents()
        data class LowConnection(val nextNavigation: Int) : SplashEvents()
        data object ErrorDialog : SplashEvents()
        data object NavigateToHome : SplashEvents()
        data object NavigateToProfiles : SplashEvents()
        data object NavigateToLogin : SplashEvents()
        data object NavigateToPreLogin : SplashEvents()
        data class DecoInactive(val error: String? = null) : SplashEvents()
        data class GetAccountError(val error: String? = null) : SplashEvents()
        data class MamushkaSdkError(val error: String? = null) : SplashEvents()
        data class MamushkaSdkErrorLogout(val error: String? = null) : SplashEvents()
        data class MamushkaSdkRetry(
            val error: String? = null,
            val callback: suspend () -> Unit,
        ) : SplashEvents()
    }

    /**
     * Status codes that getNewToken branches on; 503 and 703 have entries but no branch of their
     * own, so they end in the generic GetAccountError case.
     */
    enum class CodeErrors(val code: Int) {
        ERROR_401(401),
        ERROR_403(403),
        ERROR_404(404),
        ERROR_500(500),
        ERROR_503(503),
        ERROR_504(504),
        ERROR_701(701),
        ERROR_702(702),
        ERROR_703(703),
        UNKNOWN_ERROR(-1),
        ;

        companion object {
            /**
             * Linear search over the entries; any unlisted code, for example 400, maps to
             * UNKNOWN_ERROR.
             */
            fun fromCodeValue(codeValue: Int) = CodeErrors.entries.firstOrNull {
                it.code == codeValue
            } ?: UNKNOWN_ERROR
        }
    }

    /**
     * Starts as false; the view only sees the read-only LiveData below and changes it through
     * setAudioPlaying.
     */
    private val _isAudioPlaying = MutableLiveData(false)
    val isAudioPlaying: LiveData<Boolean> get() = _isAudioPlaying

    fun setAudioPlaying(isPlaying: Boolean) {
        _isAudioPlaying.value = isPlaying
    }

    /**
     * Every emission of the remote-config flow calls tryToLog, which launches its own coroutine,
     * so collectLatest does not cancel a login already started and two emissions start two login
     * attempts.
     */
    fun getRcAndCheckNeededLogin(isEthernetConnected: Boolean) {
        viewModelScope.launch {
            getRemoteConfigUseCase()
                .catch {
                    it.printStackTrace()
                    eventsChannel.send(SplashEvents.ErrorDialog)
                }
                .collectLatest { tryToLog(isEthernetConnected) }
        }
    }

    internal fun tryToLog(
        isEthernetConnected: Boolean,
    ) {
        // Runs on the IO dispatcher because it reads preferences and may go on to the token and
        // database calls.
        viewModelScope.launch(Dispatchers.IO) {
            val accountId = sharedPreferencesRepository.getAccountId()

            // A stored id of "0" or a blank id both count as no signed-in account.
            if (accountId == "0" || accountId.isBlank()) {
                // Only a set-top box whose region is Argentina gets an RSSI check first;
                // CONTINUE_PRE_LOGIN tells the later checkRssi call where to go when the signal is
                // fine.
                if (getDeviceType() == DeviceType.STB && isCountryAr()) {
                    eventsChannel.send(
                        SplashEvents.CheckRssi(LowRssiViewModel.CONTINUE_PRE_LOGIN),
                    )
                } else {
                    eventsChannel.send(SplashEvents.NavigateToPreLogin)
                }
            } else {
                getNewToken(accountId, isEthernetConnected)
            }
        }
    }

    /**
     * attempt counts retries after server errors; the first call uses 0 and each retry callback
     * passes attempt + 1.
     */
    internal suspend fun getNewToken(
        accountId: String,
        isEthernetConnected: Boolean,
        attempt: Int = 0,
    ) {
        // Computed once and reused both as the isDeco flag of the requests and to choose which
        // error events are sent.
        val isStb = getDeviceType() == DeviceType.STB
        getAccountUseCases(
            profileId = accountId,
            isDeco = isStb,
        ).subscribeAndroid()
            .collectLatest { result ->
                hideSpinner()

                when (result) {
                    is Either.Success -> {
                        // A success carrying a null token is treated as an account error rather
                        // than a login.
                        result.value?.let {
                            // The token is written as both the current and the primary JWT before
                            // the user data is requested.
                            sharedPreferencesRepository.setJwt(it)
                            sharedPreferencesRepository.setPrimaryJwt(it)
                            getUserData(isEthernetConnected)
                        } ?: eventsChannel.send(
                            SplashEvents.GetAccountError(),
                        )
                    }

                    is Either.Fail -> {
                        // Every failure is logged before branching; a missing throwable is
                        // replaced by an empty Throwable so the call always has one.
                        sendEndpointErrorToLogglyUseCase(
                            SendEndpointErrorToLogglyUseCase.Category.Account,
                            SendEndpointErrorToLogglyUseCase.Module.Splash,
                            result.value.throwable ?: Throwable(),
                        )
                        // The converted error supplies the statusCode used for branching and the
                        // message passed along in the events.
                        val error = result.value.toErrorModelV2()
                        when (CodeErrors.fromCodeValue(error.statusCode)) {
                            // 401 and 403 share this branch: a set-top box tries one token
                            // refresh, other devices get an event straight away.
                            CodeErrors.ERROR_401, CodeErrors.ERROR_403 -> {
                                if (isStb) {
                                    // Refreshes with isDeco fixed to true; a non-null token
                                    // follows the same path as a normal success, while a null
                                    // token or a failure reports MamushkaSdkError with the message
                                    // of the original error.
                                    refreshMamushkaTokenUseCase(
                                        profileId = accountId,
                                        isDeco = true,
                                    )
                                        .subscribeAndroid()
                                        .collectLatest { refreshResult ->
                                            when (refreshResult) {
                                                is Either.Success -> {
                                                    refreshResult.value?.let {
                                                        sharedPreferencesRepository.setJwt(it)
                                                        sharedPreferencesRepository.setPrimaryJwt(it)
                                                        getUserData(isEthernetConnected)
                                                    } ?: eventsChannel.send(
                                                        SplashEvents.MamushkaSdkError(error.error),
                                                    )
                                                }

                                                is Either.Fail -> {
                                                    eventsChannel.send(
                                                        SplashEvents.MamushkaSdkError(error.error),
                                                    )
                                                }
                                            }
                                        }
                                } else {
                                    with(eventsChannel) {
                                        // The code is mapped again to tell 401 from 403; the else
                                        // branch cannot be reached because only those two codes
                                        // enter here.
                                        when (CodeErrors.fromCodeValue(error.statusCode)) {
                                            CodeErrors.ERROR_401 -> send(
                                                SplashEvents.MamushkaSdkError(error.error),
                                            )

                                            // This case sends a ProfileEvents value rather than a
                                            // SplashEvents one, so the view's collector has to
                                            // handle that type as well.
                                            CodeErrors.ERROR_403 -> send(
                                                ProfileEvents.GetAccountSdkError(error.error),
                                            )

                                            else -> {}
                                        }
                                    }
                                }
                            }

                            CodeErrors.ERROR_404 -> {
                                with(eventsChannel) {
                                    if (isStb) {
                                        send(
                                            SplashEvents.DecoInactive(error.error),
                                        )
                                    } else {
                                        send(
                                            SplashEvents.GetAccountError(error.error),
                                        )
                                    }
                                }
                            }

                            CodeErrors.ERROR_500,
                            CodeErrors.ERROR_504,
                            CodeErrors.ERROR_701,
                            CodeErrors.ERROR_702,
                            -> {
                                with(eventsChannel) {
                                    // Attempts 0, 1 and 2 offer a retry; for example, a 500 on
                                    // attempt 0 sends a callback that calls again with 1, and a
                                    // failure on attempt 3 sends the logout event, so there are at
                                    // most four calls in all.
                                    if (attempt in 0.rangeUntil(3)) {
                                        send(
                                            SplashEvents.MamushkaSdkRetry(
                                                error = error.error,
                                                callback = {
                                                    getNewToken(
                                                        accountId,
                                                        isEthernetConnected,
                                                        attempt + 1,
                                                    )
                                                },
                                            ),
                                        )
                                    } else {
                                        send(
                                            SplashEvents.MamushkaSdkErrorLogout(error.error),
                                        )
                                    }
                                }
                            }

                            else -> {
                                // Covers 503, 703 and UNKNOWN_ERROR, that is, any code without its
                                // own branch above.
                                eventsChannel.send(
                                    SplashEvents.GetAccountError(error.error),
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * Uses collect, so each emission is handled in full; a success maps the accounts to domain
     * models, saves them and picks the next screen, and any failure sends GetAccountError without
     * a message.
     */
    internal suspend fun getUserData(isEthernetConnected: Boolean) {
        getUserdataUseCase()
            .subscribeAndroid()
            .collect { result ->
                if (result is Either.Success) {
                    val accounts = result.value.map { it.toDomain() }
                    saveAccounts(accounts)
                    setNextNavigation(accounts.toTypedArray(), isEthernetConnected)
                } else {
                    eventsChannel.send(SplashEvents.GetAccountError())
                }
            }
    }

    /**
     * Deleting before inserting replaces the stored accounts instead of merging them; an empty
     * list leaves the table empty and records a size of 0.
     */
    internal suspend fun saveAccounts(newAccounts: List<Account>) {
        accountRepository.deleteAll()
        accountRepository.insert(newAccounts)
        authDBRepository.updateAccountSize(newAccounts.size)
    }

    /**
     * Exactly one account is selected automatically and leads home; zero or several accounts lead
     * to profile selection, for example an empty list sends NavigateToProfiles.
     */
    private fun setNextNavigation(
        accounts: Array<Account>,
        isEthernetConnected: Boolean,
    ) {
        // Launched separately on IO so that setSelectedAccount can write to the database and
        // preferences before the home event is sent.
        viewModelScope.launch(Dispatchers.IO) {
            if (accounts.size == 1) {
                setSelectedAccount(accounts.first())
                eventsChannel.send(SplashEvents.NavigateToHome)
            } else {
                eventsChannel.send(SplashEvents.NavigateToProfiles)
            }
        }
    }

    internal suspend fun setSelectedAccount(account: Account) {
        // The selection is written to the database first, then the id is stored in preferences,
        // where tryToLog reads it on the next start.
        authDBRepository.updateSelectedAccountID(
            accountID = account.id,
            userName = account.userName,
            type = account.type,
        )
        // The same id is saved as both the account id and the last selected profile id.
        sharedPreferencesRepository.setAccountId(account.id)
        sharedPreferencesRepository.setLastSelectedProfileId(account.id)
    }

    fun logout() {
        // Only changes the shared session state; the effects of logging out are left to whatever
        // observes SessionManagement.
        sessionManagement.setState(SessionState.SessionLogout())
    }

    fun clearTokensDataAndTryLogin(
        tryLogin: Boolean,
        params: LoginParamsNeeded = LoginParamsNeeded(),
    ) {
        // Passes tryLogin and the login params inside the ClearTokens state for the session
        // observers; the default params come from LoginParamsNeeded().
        sessionManagement.setState(SessionState.ClearTokens(tryLogin, params))
    }

    suspend fun isSectionSdkEnable(): Boolean = isSectionSdkEnableUseCase.invoke()

    /**
     * Returns true only when there is a last selected account and its requiresPin is true; a
     * missing account gives false.
     */
    suspend fun isSelectedAccountPinRequired(): Boolean = authRepository.getLastSelectedAccount()?.requiresPin == true

    /**
     * Collection runs in viewModelScope, so it lasts as long as the RSSI flow keeps emitting or
     * until the view model is cleared.
     */
    fun checkRssi(nextNavigation: Int) {
        viewModelScope.launch {
            // Each reading goes to the low-connection screen when weak, otherwise on to
            // nextNavigation (see RssiNavigationCollector).
            getRssiUseCase()
                .collect(RssiNavigationCollector(this@SplashViewModel, nextNavigation))
        }
    }

    /**
     * Compares the region stored in preferences with Country.Argentina; any other region, or none,
     * gives false.
     */
    internal fun isCountryAr(): Boolean = sharedPreferencesRepository.getRegion() == Country.Argentina
}
