/*
 * Drives the avatar picker used when creating a profile or changing an existing profile's avatar.
 * loadList publishes the avatars to choose from, and onFocusAvatar records focus. setAvatar then
 * runs one of two paths, chosen by editMode. The edit path changes the avatar of the local account
 * found by accountId. The create path adds an account under the name given to giveNameProfile,
 * then reloads the whole account list into the local store. Each outcome, success or failure, is
 * posted as an AvatarEvents on avatarEvents, and the BaseViewModel spinner is shown and hidden
 * around the remote calls. Callers must set editMode, accountId and the profile name before
 * setAvatar, because those values are read when the flow runs.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.avatar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.Avatar
import ar.com.valrorel.androidtv.core.features.auth.models.ProfileModel
import ar.com.valrorel.androidtv.core.features.auth.models.ResponseProfile
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.Event
import ar.com.valrorel.androidtv.core.features.auth.mappers.toDomain
import ar.com.valrorel.core.accounts.domain.models.EditAccountRequest
import ar.com.valrorel.core.accounts.domain.useCases.AddAccountUseCase
import ar.com.valrorel.core.accounts.domain.useCases.EditAccountUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountsInfoUseCases
import ar.com.valrorel.core.common.utils.Either
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The SDK-style use cases drive the live edit and create paths. authRepository is also used by the
 * older updateProfile and addProfile flows further down.
 */
class SelectAvatarViewModel(
            private val authRepository: AuthRepository,
            private val accountRepository: AccountRepository,
            private val connectivityManager: ConnectivityManager,
            private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
            private val editAccountUseCase: EditAccountUseCase,
            private val getUserdataUseCase: GetAccountsInfoUseCases,
            private val addAccontUseCase: AddAccountUseCase
            ) : BaseViewModel() {

    /**
     * Single channel for every result of the edit and create flows. Each result wraps an
     * AvatarActions value, and ProfileCreatedSuccess can also carry a ResponseProfile.
     */
    private val _avatarEvents = MutableLiveData<Event<AvatarEvents>>()
    val avatarEvents: LiveData<Event<AvatarEvents>> = _avatarEvents
    private val _avatarList = MutableLiveData<List<Avatar>>()
    val avatarList: LiveData<List<Avatar>> = _avatarList

    private val _focusOnAvatar = MutableLiveData<Boolean>()
    val focusOnAvatar: LiveData<Boolean> = _focusOnAvatar

    private val _nameProfile = MutableLiveData<String>()
    val nameProfile: LiveData<String> = _nameProfile

    /**
     * Publishes only the first ten avatars from the repository. subList(0, 10) needs at least ten
     * entries, otherwise it throws IndexOutOfBoundsException.
     */
    fun loadList(){
        val avatars = authRepository.getAvatars()
        _avatarList.value = avatars.subList(0, 10)
        _avatarList.value
    }

    /**
     * focusOnAvatar is set to true on every call, even when hasFocus is false. The focus flag is
     * written onto the passed avatar object itself, not onto a copy.
     */
    fun onFocusAvatar(avatarItem: Avatar, hasFocus: Boolean){
        _focusOnAvatar.value = true
        avatarItem.hasFocus = hasFocus
    }

    /**
     * Kept so the retry methods can repeat the last request without the caller passing the avatar
     * again.
     */
    var selectedAvatar: Avatar? = null
    /**
     * Chosen before setAvatar: true sends the choice to the edit path using accountId, false sends
     * it to the create path using the stored name.
     */
    var editMode: Boolean = false
    var accountId: String = ""


    /**
     * Raised by both retry methods and never reset here, so it counts retries of edit and create
     * together.
     */
    var retryCount = 0

    /**
     * Stores the choice first so a later retry can reuse it, then starts the chosen path in
     * viewModelScope.
     */
    fun setAvatar(avatar: Avatar) {
        selectedAvatar = avatar
        if (editMode)
            editAvatar(avatar, accountId)
        else
            createAvatar(avatar)
    }

    private fun editAvatar(avatar: Avatar, accountId: String) {
        viewModelScope.launch {
            updateProfileSdk(accountId, avatar)
        }
    }

    fun incrementRetryCount() {
        retryCount++
    }
    /**
     * Shows the spinner before relaunching the edit with the stored avatar. If no avatar was ever
     * selected, only the spinner and the counter change.
     */
    fun retryRefreshProfileSdk() {
        showSpinner()
        incrementRetryCount()
        viewModelScope.launch {
            selectedAvatar?.let {
                updateProfileSdk(accountId, it)
            }
        }
    }

    /**
     * Works only on an account already in the local store. If findByAccountId returns null,
     * nothing is sent and no event is posted. The request sends the account's id as a string and
     * the avatar suffix converted to Int.
     */
    private suspend fun updateProfileSdk(accountId: String, avatar: Avatar) {
        accountRepository.findByAccountId(accountId)?.let { account ->
            editAccountUseCase.invoke(EditAccountRequest(account.id.toString(), account.userName, avatar.suffix.toInt())).subscribeAndroid().collect {
                when (it) {
                    is Either.Success -> {
                        hideSpinner()
                        // After the server accepts the change, every image of the account gets the
                        // new suffix. The updated account is then saved, so the local store
                        // matches the server before success is posted.
                        account.images.replaceAll { it.copy(suffix = avatar.suffix) }
                        accountRepository.update(account)
                        _avatarEvents.value = Event(
                            AvatarEvents(
                                AvatarActions.ProfileUpdatedSuccess
                            )
                        )
                    }

                    is Either.Fail -> {
                        hideSpinner()
                        // A Fail with a null value hides the spinner but posts no event.
                        it.value?.let {
                            val errorModel = it.toErrorModelV2()
                            // STB devices always get a plain ProfileUpdatedError. On other devices
                            // the status code decides between a plain error and a retryable one.
                            if (getDeviceType() == DeviceType.STB) {
                                _avatarEvents.value = Event(
                                    AvatarEvents(
                                        AvatarActions.ProfileUpdatedError
                                    )
                                )
                            } else {
                                when (errorModel.statusCode) {
                                    401,
                                    403 -> {
                                        _avatarEvents.value = Event(
                                            AvatarEvents(
                                                AvatarActions.ProfileUpdatedError
                                            )
                                        )
                                    }
                                    else -> {
                                        // Any status other than 401 or 403 is treated as
                                        // retryable. For example, a status of 500 gives
                                        // RetryError(true, code), where the code is built from
                                        // USER_DATA, INITIALIZE, DEFAULT and "500". The create
                                        // path uses false in this same position.
                                        _avatarEvents.value = Event(
                                            AvatarEvents(
                                                AvatarActions.RetryError(
                                                    true,
                                                CodeErrorsFormat.errorFormatter(
                                                    CodeErrorsFormat.FamilyCollectionError.USER_DATA,
                                                    CodeErrorsFormat.ServiceCollectionError.INITIALIZE,
                                                    CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                                    null,
                                                    errorModel.statusCode.toString()
                                                )
                                            )))
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Older edit flow that goes through authRepository instead of the use case. Errors with a
     * connection present are cast to HttpException, and every code leads to ProfileUpdatedError.
     */
    private suspend fun updateProfile(
        accountId: String,
        avatar: Avatar
    ) {
        accountRepository.findByAccountId(accountId)?.let { account ->
            authRepository.updateProfile(
                profileModel = ProfileModel(
                    accountId = account.id, userName = account.userName, imageIdFocused = avatar.imageIdFocused
                )
            ).catchError(connectivityManager
                , hasConnectionAction = {
                    val errorCode = (it as HttpException).code()
                    when (errorCode) {
                        else -> {
                            _avatarEvents.value = Event(
                                AvatarEvents(
                                    AvatarActions.ProfileUpdatedError
                                )
                            )
                        }
                    }

                }).collect {

                // Runs for each value the update flow emits, applying the same local image update
                // and success event as the SDK path.
                account.images.replaceAll { it.copy(suffix = avatar.suffix) }
                accountRepository.update(account)
                _avatarEvents.value = Event(AvatarEvents(AvatarActions.ProfileUpdatedSuccess))

            }
        }
    }

    /**
     * Sets selectedAvatar again so a direct call still leaves retryAddProfileSdk something to
     * repeat.
     */
    private fun createAvatar(avatar: Avatar) {
        selectedAvatar = avatar
        viewModelScope.launch {
            addProfileSdk(avatar)
        }
    }

    /**
     * Same retry pattern as the edit retry, but it repeats account creation with the stored
     * avatar.
     */
    fun retryAddProfileSdk() {
        showSpinner()
        incrementRetryCount()
        viewModelScope.launch {
           selectedAvatar?.let {
                addProfileSdk(it)
            }
        }
    }

    /**
     * Runs only when a profile name has been given, otherwise it returns without any request or
     * event. The spinner appears when collection starts, and every branch below hides it before
     * posting.
     */
    private suspend fun addProfileSdk(avatar: Avatar){
        nameProfile.value?.let {
            addAccontUseCase.invoke(it, avatar.suffix.toInt())
                .subscribeAndroid()
                .onStart { showSpinner() }
                .collect { 
                when (it){
                    is Either.Success -> {
                        // Give the backend time to register the new account before reloading the list
                        delay(2000)
                        // A second request fetches all accounts, so the new profile shows up in
                        // the local store.
                        getUserdataUseCase.invoke().subscribeAndroid().collect {  didUpdateList ->
                            when (didUpdateList){
                                    is Either.Success -> {
                                        accountRepository.deleteAll()
                                        accountRepository.insert(didUpdateList.value.map { account -> account.toDomain() }.toMutableList())
                                        hideSpinner()
                                        // Built from the creation response, not from the list.
                                        // When the response has no accountId,
                                        // ProfileCreatedSuccess is posted with a null
                                        // ResponseProfile.
                                        val responseProfile = it.value.accountId?.let { accountId ->
                                            ResponseProfile(
                                                message = it.value.message,
                                                accountId = accountId.toInt()
                                            )
                                        }
                                        _avatarEvents.value = Event(
                                            AvatarEvents(
                                                AvatarActions.ProfileCreatedSuccess, responseProfile
                                            )
                                        )
                                    }
                                    is Either.Fail -> {
                                        // Reached when the account was created but the list reload
                                        // failed. The error is still reported as a creation error
                                        // or retry, with statusCode compared as a number here.
                                        didUpdateList.value?.let { error ->
                                            val errorModel = error.toErrorModelV2()
                                            hideSpinner()
                                            if (getDeviceType() == DeviceType.STB) {
                                                _avatarEvents.value = Event(
                                                    AvatarEvents(
                                                        AvatarActions.ProfileCreatedError
                                                    )
                                                )
                                            } else
                                                when (errorModel.statusCode) {
                                                    401,
                                                    403 -> {
                                                        _avatarEvents.value = Event(
                                                            AvatarEvents(
                                                                AvatarActions.ProfileCreatedError
                                                            )
                                                        )
                                                    }
                                                    else -> {
                                                        // A retryable failure here passes false as the first
                                                        // RetryError argument, the same as when the create
                                                        // call itself fails.
                                                        _avatarEvents.value = Event(
                                                        AvatarEvents(AvatarActions.RetryError(
                                                            false,
                                                        CodeErrorsFormat.errorFormatter(
                                                            CodeErrorsFormat.FamilyCollectionError.USER_DATA,
                                                            CodeErrorsFormat.ServiceCollectionError.INITIALIZE,
                                                            CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                                            null,
                                                            errorModel.statusCode.toString()
                                                        )))
                                                    )}
                                                }
                                        }
                                    }
                                }
                            }

                    }
                    is Either.Fail -> {
                        // The create call itself failed, so no list reload happens. Unlike the
                        // reload branch, statusCode is matched against the strings "401" and "403"
                        // and passed to the formatter unchanged.
                        hideSpinner()
                        if (getDeviceType() == DeviceType.STB) {
                            _avatarEvents.value = Event(
                                AvatarEvents(
                                    AvatarActions.ProfileCreatedError
                                )
                            )
                        } else
                            when (it.value.statusCode) {
                                "401","403" -> {
                                    _avatarEvents.value = Event(
                                        AvatarEvents(
                                            AvatarActions.ProfileCreatedError
                                        )
                                    )
                                }
                                else -> {
                                    _avatarEvents.value = Event(
                                        AvatarEvents(AvatarActions.RetryError(
                                            false,
                                        CodeErrorsFormat.errorFormatter(
                                            CodeErrorsFormat.FamilyCollectionError.USER_DATA,
                                            CodeErrorsFormat.ServiceCollectionError.INITIALIZE,
                                            CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                                            null,
                                            it.value.statusCode)))
                                    )}
                            }
                    }
                }
            }
        }
    }

    /**
     * Older create flow via authRepository. It requires a name, because nameProfile.value!! throws
     * when none was given. Any connected failure of the create call posts ProfileCreatedError.
     */
    private suspend fun addProfile(avatar: Avatar){
        authRepository.addProfile(
            ProfileModel(
                accountId = null,
                userName = nameProfile.value!!,
                imageIdFocused = avatar.imageIdFocused)
        ).catchError(connectivityManager, hasConnectionAction = {
                _avatarEvents.value = Event(AvatarEvents(AvatarActions.ProfileCreatedError))
            }).collect { responseProfile ->
                authRepository.userData().catchError(connectivityManager, {
                        // Both the 401/403 branch and the other-codes branch post the same
                        // ProfileCreatedError.
                        val errorCode = (it as HttpException).code()
                        when (errorCode) {
                            401,403 -> {
                                _avatarEvents.value = Event(AvatarEvents(AvatarActions.ProfileCreatedError))
                            }
                            else -> {
                                _avatarEvents.value = Event(AvatarEvents(AvatarActions.ProfileCreatedError))
                            }
                        }
                } ) .collect { accounts ->
                accountRepository.deleteAll()
                // Inserts the accounts without mapping them, after deleteAll, so the store mirrors
                // the fetched list. Success carries the creation response.
                accountRepository.insert(accounts.toMutableList())
                _avatarEvents.value = Event(
                    AvatarEvents(
                        AvatarActions.ProfileCreatedSuccess, responseProfile
                    )
                )
            }
        }
    }

    /**
     * Must be called before a create, because addProfileSdk reads nameProfile when it runs.
     */
    fun giveNameProfile(nameProfile: String){
        _nameProfile.value = nameProfile
    }
}
