/*
 * Handles deleting the profile held in the account field and then reloading the remaining
 * profiles. setAccount must load the account from the local repository before removeProfile runs.
 * removeProfile sends the delete request, and on success or status 417 it waits, fetches the
 * account list from the server and replaces the local accounts with it. Each outcome is posted to
 * deleteProfilesEvents: NavigateToProfile on success, otherwise DeleteProfileError or
 * DeleteProfileErrorRetry. The spinner is shown when a request starts and hidden in each outcome
 * branch of the use-case path.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.utils.deviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.features.auth.mappers.toDomain
import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.Event
import ar.com.valrorel.core.accounts.domain.useCases.DeleteAccountUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountsInfoUseCases
import ar.com.valrorel.core.common.utils.Either
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException

class DeleteProfileViewModel(
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    private val connectivityManager: ConnectivityManager,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val getUserdataUseCase: GetAccountsInfoUseCases,
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : BaseViewModel() {

    private var isLoginSdkEnabled = false
    /**
     * Counts refresh retries. It is only ever incremented here, never reset, so it keeps growing
     * across retries for the life of this ViewModel.
     */
    var retryCount = 0

    /**
     * Carries every delete and refresh outcome to the view. Each outcome is wrapped in a new Event
     * and assigned with value, so it must be set on the main thread.
     */
    private val _deleteProfilesEvents = MutableLiveData<Event<DeleteProfilesEvents>>()
    val deleteProfilesEvents: LiveData<Event<DeleteProfilesEvents>> = _deleteProfilesEvents

    private val _account = MutableLiveData<Account?>()
    val account: LiveData<Account?> = _account

    /**
     * Loads the account asynchronously, and the result may be null if the id is not stored. Until
     * this finishes, removeProfile finds no account and does nothing.
     */
    fun setAccount(accountId: String) {
        viewModelScope.launch {
            val account = accountRepository.findByAccountId(accountId)
            _account.value = account
        }
    }

    fun removeProfile() {
        // Tracked before the launch, so the tap is recorded even when no account is set.
        trackDeleteBtnSelected()
        viewModelScope.launch { deleteProfileSdk() }
    }

    private suspend fun deleteProfileSdk() {
        // With no account loaded, it returns before the spinner is shown and posts no event.
        val account = _account.value ?: return
        deleteAccountUseCase.invoke(account.id.toString(), account.pin)
            .subscribeAndroid()
            .onStart { showSpinner() }
            .collect {
                // On success the spinner stays visible, because refreshProfileSdk hides it after
                // reloading.
                when (it) {
                    is Either.Success -> {
                        refreshProfileSdk()
                    }

                    is Either.Fail -> {
                        val error = it.value.toErrorModelV2()
                        // 417 is handled like a successful deletion
                        if (error.statusCode == 417) {
                            refreshProfileSdk()
                        } else {
                            hideSpinner()
                            _deleteProfilesEvents.value =
                                Event(DeleteProfilesEvents(DeleteProfilesActions.DeleteProfileError))
                        }
                    }
                }
            }
    }

    fun incrementRetryCount() {
        retryCount++
    }

    /**
     * Repeats only the reload, not the delete. The spinner is shown here because refreshProfileSdk
     * never shows it itself.
     */
    fun retryRefreshProfileSdk() {
        showSpinner()
        incrementRetryCount()
        viewModelScope.launch { refreshProfileSdk() }
    }

    /**
     * Waits 2 seconds, then fetches the full account list. On success it replaces all local
     * accounts, so the deleted profile disappears from the local store.
     */
    private suspend fun refreshProfileSdk() {
        // Wait before reloading the accounts
        delay(2000)

        getUserdataUseCase().subscribeAndroid().collect {
            when (it) {
                is Either.Success -> {
                    // Clears every stored account before inserting the fresh list, so no stale
                    // profile is kept.
                    accountRepository.deleteAll()
                    val newAccounts = it.value.map { userAccount -> userAccount.toDomain() }.toMutableList()
                    accountRepository.insert(newAccounts)
                    hideSpinner()
                    _deleteProfilesEvents.value =
                        Event(DeleteProfilesEvents(DeleteProfilesActions.NavigateToProfile))
                }
                is Either.Fail -> {
                    hideSpinner()
                    // On STB devices every fetch failure gets the plain error, with no retry
                    // option.
                    if (deviceType == DeviceType.STB) {
                        _deleteProfilesEvents.value = Event(
                            DeleteProfilesEvents(DeleteProfilesActions.DeleteProfileError)
                        )
                        return@collect
                    }
                    // The status code is a string here. "401" and "403" end with the plain error.
                    // Any other code, or a null value, yields the retry action with a formatted
                    // code: for "500", errorFormatter gets USER_DATA, INITIALIZE, DEFAULT and
                    // "500".
                    when (it.value?.statusCode) {
                        "401", "403" -> _deleteProfilesEvents.value =
                            Event(DeleteProfilesEvents(DeleteProfilesActions.DeleteProfileError))
                        else -> {
                            _deleteProfilesEvents.value = Event(
                                DeleteProfilesEvents(
                                    DeleteProfilesActions.DeleteProfileErrorRetry(
                                        CodeErrorsFormat.errorFormatter(
                                            familyCollectionError = CodeErrorsFormat.FamilyCollectionError.USER_DATA,
                                            serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.INITIALIZE,
                                            subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                            codeError = it.value?.statusCode
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes through AuthRepository instead of the use case. In the error handler only
     * HttpException is matched: a 417 is treated like a successful deletion and reloads the
     * profiles, and any other HTTP code posts DeleteProfileError.
     */
    private suspend fun deleteProfile() {
        val account = _account.value ?: return
        authRepository.deleteProfile(account.id, account.pin)
            .onStart { showSpinner() }
            .catchError(connectivityManager, {
                when (it) {
                    is HttpException -> {
                        hideSpinner()
                        if (it.code() == 417) {
                            refreshProfiles()
                        } else {
                            _deleteProfilesEvents.value =
                                Event(DeleteProfilesEvents(DeleteProfilesActions.DeleteProfileError))
                        }
                    }
                }
            })
            .collect {
                hideSpinner()
                refreshProfiles()
            }
    }

    /**
     * Reloads without a delay and without touching the spinner. The repository already returns
     * domain accounts, so no mapping is needed before the local list is replaced.
     */
    private suspend fun refreshProfiles() {
        authRepository.userData()
            .catchError(connectivityManager, {
                // Any error reported through catchError posts the plain error, with no retry
                // option.
                _deleteProfilesEvents.value =
                    Event(DeleteProfilesEvents(DeleteProfilesActions.DeleteProfileError))
            })
            .collect { profiles ->
                accountRepository.deleteAll()
                val newAccounts = profiles.toMutableList()
                accountRepository.insert(newAccounts)
                _deleteProfilesEvents.value =
                    Event(DeleteProfilesEvents(DeleteProfilesActions.NavigateToProfile))
            }
    }

    /**
     * Sends the page view for the delete screen and is meant to be called by the view when that
     * screen is shown.
     */
    fun trackProfileDeleteScreenView() {
        sendAnalyticsPageViewUseCase("Eliminar_perfil")
    }

    private fun trackDeleteBtnSelected() {
        sendAnalyticsEventUseCase(
            "Profile",
            "Action" to "Eliminar_perfil"
        )
    }

    /**
     * Records the cancel tap under the same "Profile" event used for the delete button, with a
     * different action value.
     */
    fun trackCancelBtnSelected() {
        sendAnalyticsEventUseCase(
            "Profile",
            "Action" to "Cancelar"
        )
    }
}
