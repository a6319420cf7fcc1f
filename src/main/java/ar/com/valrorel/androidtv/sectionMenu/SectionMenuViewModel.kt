/*
 * Holds the side navigation menu's state: whether it is expanded, whether focus should move to a
 * top menu, whether the menu list is ready, and the selected section and nav item ids. The view
 * changes this state through the setters and observes it as StateFlow or LiveData. Suspend queries
 * read remote config and use cases to decide which options the menu shows. Logout and a successful
 * unlink both set a logout session state, while a failed unlink sends an error event on the
 * inherited eventsChannel. Menu selection and menu expansion send analytics.
 */
package ar.com.valrorel.androidtv.sectionMenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.analytics.domain.constants.PageType
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.config.domain.IsSettingsOptionEnableUseCase
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.home.domain.usecase.IsTopMenuEnabledUseCase
import ar.com.valrorel.androidtv.navPanel.UnlinkDeviceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SectionMenuViewModel(
    private val remoteConfig: RemoteConfigRepositoryDb,
    private val authRepository: AuthRepository,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val sessionManagement: SessionManagement,
    private val isSettingsOptionEnableUseCase: IsSettingsOptionEnableUseCase,
    private val unlinkDeviceUseCase: UnlinkDeviceUseCase,
    private val isTopMenuEnabledUseCase: IsTopMenuEnabledUseCase
) : BaseViewModel() {
    /**
     * Starts collapsed; a StateFlow skips a value equal to the current one, so calling
     * setMenuState(true) twice notifies collectors only once.
     */
    private val _isExpanded = MutableStateFlow(false)
    fun isExpanded(): StateFlow<Boolean> = _isExpanded
    /**
     * LiveData setValue must run on the main thread, so setMoveFocusToTopMenu and
     * setIsMenuListViewReadyValue must be called there, and each call notifies observers even when
     * the value repeats.
     */
    private val _moveFocusToTopMenu = MutableLiveData(false)
    val moveFocusToTopMenu: LiveData<Boolean> = _moveFocusToTopMenu
    /**
     * Has no initial value, so observers receive nothing until setIsMenuListViewReadyValue is
     * first called.
     */
    private val _isMenuListViewReady = MutableLiveData<Boolean>()
    fun isMenuListViewReady(): LiveData<Boolean> = _isMenuListViewReady

    /**
     * Reads null until the use case returns; upstream stops 5000 ms after the last collector
     * leaves, and a later collector restarts it and calls the use case again.
     */
    private val topMenuState = flow<Boolean> {
        emit(isTopMenuEnabledUseCase())
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), null
    )

    fun isTopMenuState(): StateFlow<Boolean?> = topMenuState

    /**
     * "0" is the value before any selection and whenever setCurrentSection receives null.
     */
    private var currentSectionPageId: String = "0"
    private var currentNavItemId: String = "0"

    fun getCurrentSectionPageId(): String = currentSectionPageId
    fun getCurrentNavItemId(): String = currentNavItemId

    suspend fun getCurrentAccount() = authRepository.getLastSelectedAccount()

    fun setCurrentSection(pageId: String?, navItemId: String?) {
        currentSectionPageId = pageId ?: "0"
        currentNavItemId = navItemId ?: "0"
    }

    fun setMenuState(isExpanded: Boolean) {
        _isExpanded.value = isExpanded
    }

    fun setMoveFocusToTopMenu(needMoveFocus: Boolean) {
        _moveFocusToTopMenu.value = needMoveFocus
    }

    /**
     * Returns false when the config is absent or the flag is missing.
     */
    suspend fun shouldShowSubscriptionsInMainDrawerMenu() = remoteConfig.getRemoteConfig()
        ?.subscriptionsInMainDrawerMenu
        ?.isEnable ?: false

    // Only on STB devices with sections enabled; the config is fetched again for the final check.
    suspend fun subscriptionsInMainDrawerMenuInSTB(): Boolean {
        if (getDeviceType() != DeviceType.STB) return false
        val remoteConfig = remoteConfig.getRemoteConfig() ?: return false
        if (remoteConfig.sections?.isEnable != true) return false
        return this.remoteConfig.getRemoteConfig()?.subscriptionsInMainDrawerMenu?.isEnable ?: false
    }

    suspend fun isSettingsOptionEnabled() = isSettingsOptionEnableUseCase()

    fun logout() {
        sessionManagement.setState(SessionState.SessionLogout(true))
    }

    fun unlink() {
        // Tied to viewModelScope, so collection is cancelled when the ViewModel is cleared; every
        // emitted value is handled, not only the first.
        viewModelScope.launch {
            unlinkDeviceUseCase().collect { isUnlinked ->
                when (isUnlinked) {
                    true -> sessionManagement.setState(SessionState.SessionLogout(true))
                    false -> eventsChannel.send(SectionMenuEvents.ShowMessageUnlinkError)
                }
            }
        }
    }

    /**
     * For title "X" and nameSection "Y", sends event "Nav_Panel" with params Name_Section=Y and
     * Item=X.
     */
    fun menuItemSelectedEvent(title: String, nameSection: String) {
        sendAnalyticsEventUseCase(
            event = "Nav_Panel",
            params = arrayOf(
                "Name_Section" to nameSection,
                "Item" to title
            )
        )
    }

    fun menuExpandedEvent() {
        sendAnalyticsPageViewUseCase(
            title = OPEN_MENU, pageType = PageType.NAV_PANEL
        )
    }

    fun setIsMenuListViewReadyValue(isReady: Boolean) {
        _isMenuListViewReady.value = isReady
    }
}

const val USER_SURVEY = "Danos tu opinion"

const val SUBSCRIPTIONS = "Suscripciones"

const val CLOSE_SESSION = "Cerrar Sesion"

const val UNLINK_DEVICE = "Desvincular"

/**
 * Sent as the page view title by menuExpandedEvent.
 */
const val OPEN_MENU = "Open_NavPanel"
