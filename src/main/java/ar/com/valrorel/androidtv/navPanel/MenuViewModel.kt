/*
 * Builds and drives a side navigation menu. getRows matches the remote config's nav drawer entries
 * against stored items and publishes them as recycler rows, each backed by an inner
 * MenuItemViewModel that calls back into this instance. Focus callbacks from the fixed entries and
 * from the rows set LiveData flags and expand the menu through openMenu. Click handlers send
 * MenuEvents on the inherited eventsChannel and then collapse the menu through closeMenu.
 * currentPage and isMenuExpanded are shared state that every row and entry reads to decide whether
 * a focus gain is accepted or a refocus is requested through reloadItemFocusPosition.
 */
package ar.com.valrorel.androidtv.navPanel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.BR
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.deviceType
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.ItemRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.config.domain.IsSettingsOptionEnableUseCase
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.NavDrawer
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.adapter.RecyclerItem
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.subscriptions.domain.usecase.ShouldUseNewQrSubsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * LiveData written with .value must be set on the main thread, so getRows, which runs on
 * Dispatchers.IO, either uses postValue or switches to Dispatchers.Main before writing.
 */
class MenuViewModel(
    private val itemRepository: ItemRepository,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    internal val sessionManagement: SessionManagement,
    private val authRepository: AuthRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val isSettingsOptionEnableUseCase: IsSettingsOptionEnableUseCase,
    private val unlinkDeviceUseCase: UnlinkDeviceUseCase,
    private val shouldUseNewQrSubsUseCase: ShouldUseNewQrSubsUseCase,
    private val getCountryUseCase: GetCountryUseCase
) : BaseViewModel() {

    /**
     * Becomes true only after a menu with more than one row has been built. Until then each
     * getRows call repeats the config work; after that, later calls load the items but change
     * nothing.
     */
    private var isLoaded: Boolean = false

    private val _menuItems = MutableLiveData<List<RecyclerItem>>()
    val menuItems: LiveData<List<RecyclerItem>> = _menuItems

    private val _currentAccount = MutableLiveData<Account>()
    val currentAccount: LiveData<Account> = _currentAccount

    /**
     * Starts at 1. Focus handlers compare it with a row's order, with 0 (the value goToSearch
     * sets) and with 7.
     */
    private val _currentPage = MutableLiveData(1)
    val currentPage: LiveData<Int> = _currentPage

    private val _currentPageId = MutableLiveData<String>()
    val currentPageId: LiveData<String> = _currentPageId

    private val _focusOnProfile = MutableLiveData(false)
    val focusOnProfile: LiveData<Boolean> = _focusOnProfile

    private val _focusOnSearch = MutableLiveData(false)
    val focusOnSearch: LiveData<Boolean> = _focusOnSearch

    private val _focusOnAppDrawer = MutableLiveData(false)
    val focusOnAppDrawer: LiveData<Boolean> = _focusOnAppDrawer

    private val _focusOnSettings = MutableLiveData(false)
    val focusOnSettings: LiveData<Boolean> = _focusOnSettings

    private val _focusOnUserSurvey = MutableLiveData(false)
    val focusOnUserSurvey: LiveData<Boolean> = _focusOnUserSurvey

    private val _focusOnCloseSession = MutableLiveData(false)
    val focusOnCloseSession: LiveData<Boolean> = _focusOnCloseSession

    private val _focusOnUnlink = MutableLiveData(false)
    val focusOnUnlink: LiveData<Boolean> = _focusOnUnlink

    private val _focusOnCloseApp = MutableLiveData(false)
    val focusOnCloseApp: LiveData<Boolean> = _focusOnCloseApp

    private val _focusOnSubscriptions = MutableLiveData(false)
    val focusOnSubscriptions: LiveData<Boolean> = _focusOnSubscriptions

    private val _isMenuExpanded = MutableLiveData(false)
    val isMenuExpanded: LiveData<Boolean> = _isMenuExpanded

    private val _temporaryGone = MutableLiveData(false)
    val temporaryGone: LiveData<Boolean> = _temporaryGone

    /**
     * Set to true when a focus gain is refused while the menu is collapsed, and cleared by
     * closeMenu.
     */
    private val _reloadItemFocusPosition = MutableLiveData(false)
    val reloadItemFocusPosition: LiveData<Boolean> = _reloadItemFocusPosition

    internal val _showSubscriptionsConfigOption = MutableLiveData(true)
    val showSubscriptionsConfigOption: LiveData<Boolean> = _showSubscriptionsConfigOption
    /**
     * isOtt, showUnlink and isStb keep no mutable reference, so their initial values are all they
     * ever expose; isStb is evaluated once, at construction.
     */
    val isOtt: LiveData<Boolean> = MutableLiveData(true)
    val showUnlink: LiveData<Boolean> = MutableLiveData(false)
    val isStb: LiveData<Boolean> = MutableLiveData(deviceType == DeviceType.STB)
    private val _canSubscribe = MutableLiveData<Boolean>(false)
    var canSubscribe: LiveData<Boolean> = _canSubscribe
        private set

    internal val _showSettingsOption = MutableLiveData<Boolean>(false)
    val showSettingsOption: LiveData<Boolean> = _showSettingsOption
    private val _showNewQrPg= MutableLiveData<Boolean>()
    val showNewQrPg: LiveData<Boolean> = _showNewQrPg

    /**
     * Does nothing when getAllItems returns null.
     */
    fun getRows() {
        viewModelScope.launch(Dispatchers.IO) {
            itemRepository.getAllItems()?.let { rawRows ->
                if (!isLoaded) {
                    val config = remoteConfigRepositoryDb.getRemoteConfig()
                    // A missing config or a missing flag both count as false.
                    val showSubscriptions = config?.subscriptionsInMainDrawerMenu?.isEnable ?: false
                    withContext(Dispatchers.Main) {
                        _showSubscriptionsConfigOption.value = showSubscriptions
                    }
                    // True only when a configsVisibility entry named "subscribe" has a visibility
                    // equal to true. A missing config, a missing entry or any other visibility
                    // gives false.
                    _canSubscribe.postValue(
                            config?.dynamicStripes?.configsVisibility?.find { viewItem ->
                                viewItem.name == "subscribe"
                            }?.visibility?.equals(
                                true
                            ) ?: false)

                    // The use case is called on the IO dispatcher, and its result is then written
                    // on Main.
                    val showSettings = isSettingsOptionEnableUseCase()
                    withContext(Dispatchers.Main) {
                        _showSettingsOption.value = showSettings
                    }
                    config?.let {
                        // Mutates the config's own NavDrawer objects. Each entry gets the first
                        // stored item whose string id equals the entry's id converted with
                        // toString, or null if none matches. Example: an entry with id 5 matches
                        // the item with id "5".
                        it.dynamicStripes.navDrawer.forEach { menuItem ->
                            menuItem.item =
                                rawRows.firstOrNull { item -> item.id == menuItem.id.toString() }
                        }
                        // Example: entries with orders 3, 1 and 2, where the entry with order 1
                        // has no matching item, give rows ordered 2, 3. Items with id "214" are
                        // dropped as well.
                        val rows = it.dynamicStripes.navDrawer
                            .filter { drawer -> drawer.item != null }
                            .filter { drawer -> drawer.item!!.id != "214" }
                            .sortedBy { drawer -> drawer.order }
                        // With one row or none, the menu is not built and isLoaded stays false, so
                        // the next getRows call tries again.
                        if (rows.size > 1) {
                            refresh()
                            setMenuAdapters(rows)
                            isLoaded = true
                            // EnableMenu is sent only after the adapters are posted and isLoaded
                            // is set.
                            eventsChannel.send(MenuEvents.EnableMenu)
                        }
                    }
                }
            }
        }
    }

    /**
     * Collapsing also drops any pending refocus request.
     */
    fun closeMenu() {
        _reloadItemFocusPosition.value = false
        _isMenuExpanded.value = false
    }

    /**
     * Acts only on the change from collapsed to expanded while gaining focus, so ShowMenu is sent
     * once per expansion. Losing focus never collapses the menu here; only closeMenu does. The !!
     * relies on isMenuExpanded starting as false.
     */
    fun openMenu(hasFocus: Boolean) {
        val openPanel = isMenuExpanded.value!!.not() && hasFocus

        if (openPanel) {
            _isMenuExpanded.value = true
            viewModelScope.launch {
                eventsChannel.send(MenuEvents.ShowMenu)
            }
        }
    }

    fun onFocusProfileChange(hasFocus: Boolean) {
        _focusOnProfile.value = hasFocus
    }

    fun onFocusSearchChange(hasFocus: Boolean) {
        // Focus is accepted when search is the current page (0), when the menu is already
        // expanded, or when focus is being lost. Example: page 1, menu collapsed, search gains
        // focus: reloadItemFocusPosition becomes true and the menu stays collapsed.
        isMenuExpanded.value?.let { isExpanded ->
            if (currentPage.value == 0 || isExpanded || !hasFocus) {
                // Search lost the focus before the current item took it over (a page took it as
                // the old page's view left it here): the hand-over is dropped, not run later.
                if (!hasFocus) _reloadItemFocusPosition.value = false
                _focusOnSearch.value = hasFocus
                openMenu(hasFocus)
            } else {
                _reloadItemFocusPosition.value = true
            }
        }
    }

    /**
     * Same rule as search, but it accepts focus when the current page is 7.
     */
    fun onFocusAppDrawerChange(hasFocus: Boolean) {
        isMenuExpanded.value?.let { isExpanded ->
            if (currentPage.value == 7 || isExpanded || !hasFocus) {
                _focusOnAppDrawer.value = hasFocus
                openMenu(hasFocus)
            } else {
                _reloadItemFocusPosition.value = true
            }
        }
    }

    /**
     * Settings and the entries below accept focus with no page check, so gaining focus on any of
     * them always opens a collapsed menu.
     */
    fun onFocusSettingChange(hasFocus: Boolean) {
        _focusOnSettings.value = hasFocus
        openMenu(hasFocus)
    }

    fun onFocusCloseSessionChange(hasFocus: Boolean) {
        _focusOnCloseSession.value = hasFocus
        openMenu(hasFocus)
    }

    fun onFocusUnlinkChange(hasFocus: Boolean) {
        _focusOnUnlink.value = hasFocus
        openMenu(hasFocus)
    }

    fun onFocusUserSurveyChange(hasFocus: Boolean) {
        _focusOnUserSurvey.value = hasFocus
        openMenu(hasFocus)
    }

    fun onFocusCloseAppChange(hasFocus: Boolean) {
        _focusOnCloseApp.value = hasFocus
        openMenu(hasFocus)
    }

    fun onFocusSubscriptionsChange(hasFocus: Boolean) {
        _focusOnSubscriptions.value = hasFocus
        openMenu(hasFocus)
    }

    fun closeApp() {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.CloseApp)
        }
    }

    /**
     * closeMenu runs in the same coroutine, only after send returns.
     */
    fun logOutOnClick() {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.ShowLogOutDialog)
            closeMenu()
        }
    }

    fun unlinkOnClick() {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.ShowUnlinkDialog)
            closeMenu()
        }
    }

    fun userSurveyOnClick() {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.ShowOnUserSurvey)
            closeMenu()
        }
    }

    /**
     * Logs out directly. unlink sets the same state, but only after the use case reports success.
     */
    fun logout() {
        sessionManagement.setState(SessionState.SessionLogout(true))
    }

    fun unlink() {
        viewModelScope.launch {
            // An unlinked device logs the session out; a failed unlink only shows the error.
            unlinkDeviceUseCase().collect { isUnlinked ->
                when (isUnlinked) {
                    true -> sessionManagement.setState(SessionState.SessionLogout(true))
                    false -> eventsChannel.send(MenuEvents.ShowMessageUnlinkError)
                }
            }
        }
    }

    fun goToProfile() {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.NavigateToProfile)
            closeMenu()
        }
    }

    fun goToSearch() {
        viewModelScope.launch {
            // Setting page 0 here is what later lets onFocusSearchChange accept focus without the
            // menu being expanded.
            _currentPage.value = 0
            eventsChannel.send(MenuEvents.NavigateToSearch)
            closeMenu()
        }
    }

    /**
     * Unlike the other click handlers, this leaves the menu expanded.
     */
    fun openAppsDrawer() {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.ShowAppsDrawer)
        }
    }

    fun openSubsDrawer() {
        viewModelScope.launch {
            launchSubscriptions()
            closeMenu()
        }
    }

    fun navigateToSettings() {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.NavigateToSettings)
            closeMenu()
        }
    }

    /**
     * Posts the last selected account. getRows calls this just before posting the menu rows.
     */
    fun refresh() {
        viewModelScope.launch {
            _currentAccount.postValue(authRepository.getLastSelectedAccount())
        }
    }

    /**
     * Each NavDrawer is wrapped in an inner MenuItemViewModel and bound to R.layout.menu_item
     * through the BR.navItem variable.
     */
    private fun setMenuAdapters(rows: List<NavDrawer>) {
        _menuItems.postValue(rows.map {
            toRecyclerItem(MenuItemViewModel(it))
        })
    }

    fun setCurrentPage(index: Int) {
        _currentPage.value = index
    }

    /**
     * Being inner, each row shares the outer page and expansion state. menuState mirrors
     * isMenuExpanded, and viewModel exposes the outer instance to the row's layout.
     */
    inner class MenuItemViewModel(val item: NavDrawer?) {
        private val _focusOnRecyclerMenuItem = MutableLiveData<Boolean>()
        val focusOnRecyclerMenuItem: LiveData<Boolean> = _focusOnRecyclerMenuItem
        val menuState: LiveData<Boolean> get() = isMenuExpanded
        val viewModel = this@MenuViewModel

        /**
         * Dispatches on the item type; unknown types navigate nowhere. For "page", navigation
         * happens only when the row's order differs from the current page, so choosing the open
         * page again does not reload it. Example: current page 1, row order 3, id "x":
         * currentPageId becomes "x", NavigateHome("x") is sent, then currentPage becomes 3.
         */
        fun goToPage() {
            item?.item?.itemType?.let { itemType ->
                when (itemType) {
                    "epg" -> toTVGuide()
                    "stripe" -> toRecordings()
                    "page" -> {
                        closeMenu()
                        if (_currentPage.value != item.order) {
                            _currentPageId.value = item.item!!.id
                            toPage(item.item!!.id)
                        }
                    }
                    "subscriptions" -> launchSubscriptions()
                }
            }

            // Runs for every type, including unknown ones, so the row's order becomes the current
            // page even when no navigation happened.
            _currentPage.value = item?.order

            closeMenu()
        }

        /**
         * A row accepts focus when it is the current page, when the menu is expanded, or when
         * focus is being lost. Otherwise it only requests a refocus. Its own flag is posted rather
         * than set.
         */
        fun onFocusRecyclerMenuItem(hasFocus: Boolean) {
            if (currentPage.value == item?.order || isMenuExpanded.value!! || !hasFocus) {
                _focusOnRecyclerMenuItem.postValue(hasFocus)
                openMenu(hasFocus)
            } else {
                _reloadItemFocusPosition.value = true
            }
        }
    }

    private fun toRecyclerItem(model: MenuItemViewModel) =
        RecyclerItem(model, R.layout.menu_item, BR.navItem)

    private fun toTVGuide() {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.NavigateToTVGuide)
        }
    }

    private fun toRecordings() {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.NavigateToRecordings)
        }
    }

    private fun toPage(pageId: String) {
        viewModelScope.launch {
            eventsChannel.send(MenuEvents.NavigateHome(pageId))
        }
    }


    /**
     * The first enabled preference wins, in this order: native, my-account QR, subscriptions QR,
     * sales on TV. If none is enabled, the remote config's subscriptions flag picks the Old
     * drawer, and otherwise a QR bitmap is generated. isFromAnotherMenuItem is passed unchanged to
     * whichever variant is chosen.
     */
    fun launchSubscriptions(isFromAnotherMenuItem: Boolean = false) {
        viewModelScope.launch {
            when {
                sharedPreferencesRepository.bundlesNativeEnabled -> eventsChannel.send(
                    MenuEvents.ShowSubsDrawer(
                        GoToSubscriptions.ShowNative(isFromAnotherMenuItem)
                    )
                )

                sharedPreferencesRepository.bundlesQrMyAccountEnabled -> eventsChannel.send(
                    MenuEvents.ShowSubsDrawer(
                        GoToSubscriptions.ShowMyAccountQR(isFromAnotherMenuItem)
                    )
                )

                sharedPreferencesRepository.bundlesQrSubscriptionsEnabled -> eventsChannel.send(
                    MenuEvents.ShowSubsDrawer(
                        GoToSubscriptions.ShowSubscriptionsQR(isFromAnotherMenuItem)
                    )
                )

                sharedPreferencesRepository.salesOnTvSubscriptionsEnabled -> eventsChannel.send(
                    MenuEvents.ShowSubsDrawer(
                        GoToSubscriptions.ShowSalesOnTvSubscriptions(isFromAnotherMenuItem)
                    )
                )

                else -> {
                    // Read when this branch is reached, not cached; a missing config or flag
                    // counts as false.
                    val subscriptionsEnabled =
                        remoteConfigRepositoryDb.getRemoteConfig()?.subscriptions?.isEnable ?: false
                    when {
                        subscriptionsEnabled -> eventsChannel.send(
                            MenuEvents.ShowSubsDrawer(
                                GoToSubscriptions.Old(isFromAnotherMenuItem)
                            )
                        )

                        else -> eventsChannel.send(
                            MenuEvents.ShowSubsDrawer(
                                GoToSubscriptions.ShowQR(
                                    generateSubscriptionsQrBitmap(),
                                    isFromAnotherMenuItem
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A null result from the use case becomes Country.NoneCountry, so callers always get a
     * Country.
     */
    fun getCountry(): Country = getCountryUseCase.invoke() ?: Country.NoneCountry

    /**
     * Only Argentina and Uruguay have their own link. Any other region passes the fallback
     * branch's value to generateQrCodeUseCase.
     */
    private fun generateSubscriptionsQrBitmap(): Bitmap {
        val country = sharedPreferencesRepository.region
        val url = when (country) {
            is Country.Argentina -> "https://qr-links.example/suscripciones"
            is Country.Uruguay -> "https://qr-links.example/Suscripciones"
            else -> ""
        }
        return generateQrCodeUseCase(url = url)
    }

    /**
     * Returns the region's dialog text resource for Argentina or Uruguay, and 0 for any other
     * region.
     */
    fun getSubscriptionsDialogTextRes(): Int{
        val country = sharedPreferencesRepository.region
        return when (country){
            is Country.Argentina -> R.string.subscription_content_text_ar
            is Country.Uruguay -> R.string.subscription_content_text_uy
            else -> 0
        }
    }

    /**
     * showNewQrPg has no value until this runs, so observers receive nothing before the use case's
     * result is set.
     */
    fun validateQrSubscriptions() {
        viewModelScope.launch {
            _showNewQrPg.value = shouldUseNewQrSubsUseCase()
        }
    }
}
