/*
 * A view model that renames a stored account profile. It sends an edit request with the new name
 * and the account's current avatar number, then reports the outcome as one-shot events through a
 * LiveData. changeNameTo records the account id and name before launching the request, and
 * retryRefreshProfileSdk resends those recorded values, so a retry relies on an earlier
 * changeNameTo. On success the fetched account takes the new name and is written back to the
 * repository. On failure the event posted depends on the device type and the status code.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.features.auth.models.ProfileModel
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.Event
import ar.com.valrorel.core.accounts.domain.models.EditAccountRequest
import ar.com.valrorel.core.accounts.domain.useCases.EditAccountUseCase
import ar.com.valrorel.core.common.utils.Either

import kotlinx.coroutines.launch

class ProfilesFormViewModel(
    private val authRepository: AuthRepository,
    internal val accountRepository: AccountRepository,
    private val connectivityManager: ConnectivityManager,
    private val editAccountUseCase: EditAccountUseCase
) : BaseViewModel() {

    /**
     * Incremented on each retry and never reset in this class.
     */
    var retryCount = 0

    internal val _profilesFormEventLiveData = MutableLiveData<Event<ProfileFormEvents>>()
    val profilesFormEventLiveData: LiveData<Event<ProfileFormEvents>> = _profilesFormEventLiveData

    /**
     * These hold the arguments of the last changeNameTo so that retryRefreshProfileSdk can resend
     * the same request.
     */
    var selectedAccountId = ""
    var selectedNewName = ""

    fun changeNameTo(accountId: String, newName: String) {
        selectedAccountId = accountId
        selectedNewName = newName
        viewModelScope.launch {
            updateProfileSdk(accountId, newName)
        }
    }

    fun incrementRetryCount() {
        retryCount += 1
    }

    fun retryRefreshProfileSdk() {
        // The spinner is shown before the launch so it stays up during the lookup and the request;
        // updateProfileSdk hides it on each path that finds the account.
        showSpinner()
        incrementRetryCount()
        viewModelScope.launch {
            updateProfileSdk(selectedAccountId, selectedNewName)
        }
    }

    /**
     * A missing account sends no request and posts no event. An account with no images or a
     * non-numeric avatar suffix sends no request and posts NameProfileUpdatedError.
     */
    private suspend fun updateProfileSdk(accountId: String, newName: String) {
        val account = accountRepository.findByAccountId(accountId)
        account?.apply {
            // Only the first image counts: a suffix of "7" gives 7, while a suffix of "abc" or an
            // empty image list gives null.
            val avatarId = this.images.firstOrNull()?.suffix?.toIntOrNull()
            if (avatarId == null) {
                hideSpinner()
                _profilesFormEventLiveData.value = Event(ProfileFormEvents(ProfileFormActions.NameProfileUpdatedError))
                return
            }
            val editAccountRequest = EditAccountRequest(
                this.id.toString(),
                newName,
                avatarId,
            )

            // collect suspends until the flow completes, and each emitted result is handled, so
            // several emissions would post several events.
            editAccountUseCase(editAccountRequest).subscribeAndroid().collect { result ->
                when (result) {
                    is Either.Success -> {
                            hideSpinner()
                            // The new name is set on the fetched account before update so the
                            // repository stores it; the success event is posted before the write
                            // finishes.
                            this.userName = newName
                            _profilesFormEventLiveData.value = Event(ProfileFormEvents(ProfileFormActions.NameProfileUpdatedSuccess))
                            accountRepository.update(this)
                    }

                    is Either.Fail -> {
                        hideSpinner()
                        // STB devices always get the plain error, whatever the status code.
                        if (getDeviceType() == DeviceType.STB){
                            _profilesFormEventLiveData.value = Event(ProfileFormEvents(ProfileFormActions.NameProfileUpdatedError))
                        }else{
                            // Auth failures end with the plain error; anything else offers a retry with a formatted code
                            when (result.value?.statusCode) {
                                "401", "403" -> {
                                    _profilesFormEventLiveData.value =
                                        Event(
                                            ProfileFormEvents(
                                                ProfileFormActions.NameProfileUpdatedError
                                            )
                                        )
                                }
                                else -> {
                                    // Any other code, including a null result value or null status
                                    // code, leads here, and the possibly null code is passed into
                                    // the formatted retry message.
                                    _profilesFormEventLiveData.value =
                                        Event(
                                            ProfileFormEvents(
                                                ProfileFormActions.RetryError(
                                                    CodeErrorsFormat.errorFormatter(
                                                        CodeErrorsFormat.FamilyCollectionError.USER_DATA,
                                                        CodeErrorsFormat.ServiceCollectionError.INITIALIZE,
                                                        CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                                        codeError =  result.value?.statusCode,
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
        }
    }

    /**
     * Performs the same rename through authRepository instead of the use case. It requires at
     * least one image, since first() throws on an empty list, and it never touches the spinner.
     */
    private suspend fun updateProfile(
        accountId: String,
        newName: String,
    ) {
        accountRepository.findByAccountId(accountId)?.let { account ->
            val avatarId = authRepository.parseAvatarSuffixForName(
                account.images.first().suffix
            )
            authRepository.updateProfile(ProfileModel(account.id, newName, avatarId))
                .catchError(connectivityManager, {
                    _profilesFormEventLiveData.value = Event(ProfileFormEvents(ProfileFormActions.NameProfileUpdatedError))
                })
                .collect {
                    // For each emitted value, the account is renamed, the success event is posted,
                    // and the account is persisted, in that order.
                    account.userName = newName
                    _profilesFormEventLiveData.value = Event(ProfileFormEvents(ProfileFormActions.NameProfileUpdatedSuccess))
                    accountRepository.update(account)
                }
        }
    }
}
