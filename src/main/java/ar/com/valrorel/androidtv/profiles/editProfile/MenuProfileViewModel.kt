/*
 * Backs the edit-profile menu: initialize loads the edited account and display flags, LiveData
 * exposes toggles and flags, and menu clicks become MenuProfileEvents sent on eventsChannel, most
 * of them preceded by a PROFILE/EDIT analytics event. The loaded account is state shared with the
 * change-name and change-avatar actions, so those navigate only after initialize has finished
 * loading it. Parental-control state comes from ParentalControlManager, and logout goes straight
 * to SessionManagement.
 */
package ar.com.valrorel.androidtv.profiles.editProfile

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsAction
import ar.com.valrorel.androidtv.analytics.domain.constants.AnalyticsCategory
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.AccountRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.profiles.ProfileType
import kotlinx.coroutines.launch

private const val PROFILE_NAME = "Nombre de Perfil"
private const val AVATAR = "Avatar"
private const val PARENTAL_CONTROL = "Control parental"
private const val PIN_CONFIG = "Gestión de PIN"
private const val DELETE_PROFILE = "Eliminar perfil"
private const val LANGUAGE = "Lenguaje"
private const val SHARE_RENTS = "Compartir Alquileres"
private const val PURCHASE_PIN = "Pin de compra"

class MenuProfileViewModel(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val parentalControlManager: ParentalControlManager,
    private val accountRepository: AccountRepository,
    private val sessionManagement: SessionManagement,
    private val remoteConfig: RemoteConfigRepositoryDb
) : BaseViewModel() {

    /**
     * Read once at construction, whereas showSkinnyPanel reads the preference again on every call.
     */
    private val skinnyFlavor = sharedPreferencesRepository.skinnyFlavor

    private var account: Account? = null

    private val _rentalPin: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    val rentalPin: LiveData<Boolean> = _rentalPin

    private val _shareRents: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val shareRents: LiveData<Boolean> = _shareRents

    private val _shouldShowDeleteProfileOption: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val shouldShowDeleteProfileOption: LiveData<Boolean> = _shouldShowDeleteProfileOption

    private val _shouldShowSkinny: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val shouldShowSkinny: LiveData<Boolean> = _shouldShowSkinny

    private val _emailAccount: MutableLiveData<String> = MutableLiveData<String>()
    val emailAccount: LiveData<String> = _emailAccount

    private val _parentalControlSwitch: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val parentalControlSwitch: LiveData<Boolean> = _parentalControlSwitch

    private val _focusOnParentalControl: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val focusOnParentalControl: LiveData<Boolean> = _focusOnParentalControl

    private val _qrDeactivated: MutableLiveData<Bitmap> = MutableLiveData()
    val qrDeactivated: LiveData<Bitmap> = _qrDeactivated

    private val _shouldShowLogoutNotSkinny: MutableLiveData<Boolean> = MutableLiveData()

    val shouldShowLogoutNotSkinny: LiveData<Boolean> = _shouldShowLogoutNotSkinny

    fun initialize(accountId: String, loggedProfileType: String) {

        // All of this runs in a single coroutine, so account and every flag here are set only
        // after findByAccountId returns.
        viewModelScope.launch {
            account = accountRepository.findByAccountId(accountId)
            // Delete is offered only when a Principal profile edits a non-Principal account
            // outside the skinny flavor. For example, Principal editing a non-Principal profile
            // with skinnyFlavor false shows it; an account that is not found has a null type,
            // which also counts as non-Principal.
            _shouldShowDeleteProfileOption.value = account?.type != ProfileType.Principal.value &&
                loggedProfileType == ProfileType.Principal.value && !skinnyFlavor
            _shouldShowSkinny.value = skinnyFlavor

            _emailAccount.value = sharedPreferencesRepository.lastLoggedEmail

            // Logout is shown only when the remote top menu and sections are enabled on an OTT device
            val remoteTopMenu = remoteConfig.getRemoteConfig()?.topMenu
            if (remoteTopMenu != null && remoteTopMenu.isEnable){
                val section = remoteConfig.getRemoteConfig()?.sections
                _shouldShowLogoutNotSkinny.value = section != null && section.isEnable && isOTT()
            } else {
                _shouldShowLogoutNotSkinny.value = false
            }
        }
    }

    fun showSkinnyPanel() = sharedPreferencesRepository.skinnyFlavor

    /**
     * True only for DeviceType.STATIONARY; every other device type returns false.
     */
    fun isOTT() = when (getDeviceType()) {
        DeviceType.STATIONARY -> true
        else -> false
    }

    private fun parentalControlChangeEvent(state: Boolean) {
        // Yields the label Control_Parental_lock when state is true and Control_Parental_Unlock
        // otherwise.
        val action = if (state) "lock" else "Unlock"
        sendAnalyticsEventUseCase.invoke(
            AnalyticsCategory.NAV_PANEL,
            AnalyticsAction.ITEM_SELECTED,
            "Control_Parental_$action"
        )
    }

    fun getParentalControlState() {
        viewModelScope.launch {
            // Each emission is only a trigger: the switch value is re-read from
            // isParentalControlActivated and an analytics event is sent for it. The collector runs
            // until viewModelScope is cancelled, and every call of this method starts another one.
            parentalControlManager.parentalControlState.collect {
                _parentalControlSwitch.value = parentalControlManager.isParentalControlActivated()
                parentalControlSwitch.value?.let { parentalControlChangeEvent(it) }
            }
        }
    }

    fun changeParentalControlState() {
        viewModelScope.launch {
            // The manager decides which callback runs; each callback launches its own coroutine to
            // send either NavigateToPinFragment or a DeactivateParentalControlDialog carrying the
            // region code.
            parentalControlManager.changeParentalControlState(
                goToPinScreen = {
                    viewModelScope.launch {
                        eventsChannel.send(MenuProfileEvents.NavigateToPinFragment)
                    }
                },
                activationSuccess = {
                    viewModelScope.launch {
                        eventsChannel.send(MenuProfileEvents.DeactivateParentalControlDialog(sharedPreferencesRepository.getRegion().code))
                    }
                }
            )
        }
    }

    fun navigateToDeleteProfile() {
        viewModelScope.launch {
            trackAction("Eliminar perfil")
            eventsChannel.send(MenuProfileEvents.NavigateToDeleteProfile)
        }
    }

    fun changeShareRentsOption() {
        trackAction("Compartir Alquileres")
        // Toggles local state only: starting from false, the first call gives true, and a null
        // value would stay null.
        _shareRents.value = shareRents.value?.not()
    }

    fun changePinOption() {
        trackAction("Pin de compra")
        _rentalPin.value = rentalPin.value?.not()
    }

    fun navigateToChangeName() {
        viewModelScope.launch {
            trackAction("Nombre de Perfil")
            // Both userName and id must be non-null; if the account has not loaded yet or either
            // field is null, only the analytics event is sent.
            account?.userName?.let { userName ->
                account?.id?.let {
                    eventsChannel.send(MenuProfileEvents.NavigateToChangeName(accountId = it, userName = userName))
                }
            }
        }
    }

    fun navigateToChangeAvatar() {
        viewModelScope.launch {
            trackAction("Avatar")
            // With no loaded account or no userName, only the analytics event goes out.
            account?.userName?.let {
                eventsChannel.send(MenuProfileEvents.NavigateToChangeAvatar(userName = it))
            }
        }
    }

    fun navigateToParentalControlProfile() {
        viewModelScope.launch {
            trackAction("Control parental")
            eventsChannel.send(MenuProfileEvents.NavigateToParentalControlProfile)
        }
    }

    fun navigateToPG() {
        viewModelScope.launch {
            // Sends no analytics event, like navigateToCloseSession.
            eventsChannel.send(MenuProfileEvents.NavigateToPG(sharedPreferencesRepository.getRegion().code))
        }
    }

    fun navigateToCloseSession() {
        viewModelScope.launch {
            eventsChannel.send(MenuProfileEvents.NavigateToCloseSession)
        }
    }

    fun navigateToPinProfile() {
        viewModelScope.launch {
            trackAction("Gestión de PIN")
            eventsChannel.send(MenuProfileEvents.NavigateToPinProfile)
        }
    }

    /**
     * Prefixes the action with Edit_, so navigateToDeleteProfile logs Edit_Eliminar perfil under
     * PROFILE/EDIT.
     */
    private fun trackAction(action: String) {
        sendAnalyticsEventUseCase.invoke(
            AnalyticsCategory.PROFILE,
            AnalyticsAction.EDIT,
            "Edit_$action"
        )
    }

    fun onFocusParentalChange(hasFocus: Boolean) {
        _focusOnParentalControl.value = hasFocus
    }

    fun logout(){
        // Only the session state changes here; no navigation event is sent for logout.
        sessionManagement.setState(SessionState.SessionLogout())
    }

}
