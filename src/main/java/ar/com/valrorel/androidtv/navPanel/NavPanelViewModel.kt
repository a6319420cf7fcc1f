/*
 * Holds the TV navigation panel. A trigger StateFlow drives navPanelState: REFRESH fetches items
 * through the use case, orders them by remote-config id lists and publishes Success or Error,
 * while RESET falls back to Init. Nothing loads until refreshNavPanelState is called, since IDLE
 * emits nothing and the shared state starts at Init. The lookup methods read navPanelState.value
 * synchronously, so they return empty lists, false or null until a Success has arrived. Fetch
 * failures are exposed through the statusCode and errorCode LiveData, and the remaining methods
 * read flags, preferences and remote config for the UI.
 */
package ar.com.valrorel.androidtv.navPanel

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.GetCountryUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfBundlesQrEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfSalesOnTvSubscriptionsLandingEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfSsoPgBundleEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsTopMenuEnabledUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.search.domain.usecase.IsNewSearchUiEnabled
import ar.com.valrorel.core.accounts.domain.models.ProductType
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountChannelPacksUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetProductTypeUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.navpanel.domain.models.FilteredNavPanelItem
import ar.com.valrorel.core.navpanel.domain.models.GetNavPanelRequest
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem
import ar.com.valrorel.core.navpanel.domain.useCases.GetNavPanelUseCase

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Analytics names reported for the home item instead of its own name when the top menu is on, one
 * per menu.
 */
private const val HOME_LEFT_ANALYTICS_ITEM = "Inicio_lateral"
private const val HOME_TOP_ANALYTICS_ITEM = "Inicio_superior"

// Id of the hardcoded subscriptions menu item
private const val SUBSCRIPTIONS_ID = "555"

class NavPanelViewModel(
    private val getNavPanelUseCase: GetNavPanelUseCase,
    private val remoteConfig: RemoteConfigRepositoryDb,
    private val isTopMenuEnabledUseCase: IsTopMenuEnabledUseCase,
    internal val sharedPreferencesRepository: SharedPreferencesRepository,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val getAccountPacksUseCases: GetAccountChannelPacksUseCase,
    internal val isFfSsoPgBundleEnabledUseCase: IsFfSsoPgBundleEnabledUseCase,
    internal val isFfBundlesQrEnabledUseCase: IsFfBundlesQrEnabledUseCase,
    private val getProductTypeUseCase: GetProductTypeUseCase,
    private val isNewSearchUiEnabled: IsNewSearchUiEnabled,
    private val getCountryUseCase: GetCountryUseCase,
    internal val isFfSalesOnTvSubscriptionsLandingEnabledUseCase: IsFfSalesOnTvSubscriptionsLandingEnabledUseCase,
) : ViewModel() {

    /**
     * Holds the last status code from a failed fetch and is copied into Error states. It is only
     * ever set, never cleared by a later success.
     */
    private val _statusCode = MutableLiveData<String>()
    val statusCode: LiveData<String> get() = _statusCode

    private val _errorCode = MutableLiveData<String>()
    val errorCode: LiveData<String> get() = _errorCode

    /**
     * IDLE is the starting value and produces no state, RESET yields Init, and REFRESH loads the
     * panels.
     */
    enum class RefreshTriggerState {
        IDLE,
        RESET,
        REFRESH,
    }

    /**
     * A StateFlow ignores assignment of an equal value, so a second REFRESH only takes effect
     * after the value has changed in between.
     */
    private val _refreshTrigger = MutableStateFlow(
        RefreshTriggerState.IDLE
    )

    /**
     * transformLatest cancels a load still in progress when a new trigger arrives. stateIn starts
     * from Init and keeps the upstream running for 5 seconds after the last subscriber leaves.
     */
    val navPanelState: StateFlow<NavPanelState> =
        _refreshTrigger
            .transformLatest { trigger ->
                when (trigger) {
                    RefreshTriggerState.RESET -> emit(
                        NavPanelState.Init
                    )

                    RefreshTriggerState.REFRESH -> {
                        val filteredNavBarItems = mutableListOf<NavPanelItem>()
                        val filteredNavTopBarItems = mutableListOf<NavPanelItem>()
                        // Left ids, plus top ids when the top menu is on, go out in one request.
                        // The single result is then split per panel below.
                        val navPanelItems = getNavPanelItems(
                            // The ids feed only the subscriptions check; filter stays false, so
                            // the whole panel is still asked for, as before.
                            GetNavPanelRequest(
                                Locale.getDefault().language,
                                if (isTopMenuEnabledUseCase())
                                    getLeftNavPanelItems() + getTopNavPanelItems()
                                else
                                    getLeftNavPanelItems(),
                                false
                            )
                        )
                        // Null means no Success arrived during collection, for example when only
                        // Fail results came. The Error then carries whatever codes were last
                        // recorded.
                        if (navPanelItems == null)
                            emit(
                                NavPanelState.Error(
                                    "Ocurrioun error al recuperar los elementos del menú.",
                                    _statusCode.value,
                                    _errorCode.value
                                )
                            )
                        else {
                            // With the top menu on, the one item list is split into two panels,
                            // each ordered by its own remote-config id list. An item whose id is
                            // in both lists appears in both panels.
                            if (isTopMenuEnabledUseCase()) {
                                val topItems = getNavBarTopFromRC()
                                val filteredNavTopItems =
                                    filterNavBarItems(
                                        topItems,
                                        navPanelItems
                                    )
                                val leftItems = getNavBarLeftFromRC()
                                filteredNavBarItems.addAll(
                                    filterNavBarItems(
                                        leftItems,
                                        navPanelItems
                                    )
                                )
                                // The top items go to the top panel, which the top menu shows.
                                if (filteredNavTopItems.isNotEmpty())
                                    filteredNavTopBarItems.addAll(filteredNavTopItems)
                            } else {
                                // Without the top menu, the left panel follows sections.menuItems
                                // and the top panel stays empty.
                                val leftItems = remoteConfig.getRemoteConfig()?.sections?.menuItems ?: emptyList()
                                filteredNavBarItems.addAll(
                                    filterNavBarItems(
                                        leftItems,
                                        navPanelItems
                                    )
                                )
                            }

                            emit(
                                NavPanelState.Success(
                                    NavPanels(
                                        navBarLeft = filteredNavBarItems,
                                        navBarTop = filteredNavTopBarItems,
                                    )
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = NavPanelState.Init
            )

    /**
     * Passing through RESET first shows Init while loading and changes the value even when it is
     * already REFRESH.
     */
    fun refreshNavPanelState() {
        clearNavPanelState()
        _refreshTrigger.value = RefreshTriggerState.REFRESH
    }

    fun clearNavPanelState() {
        _refreshTrigger.value = RefreshTriggerState.RESET
    }


    /**
     * Collects the use case flow to completion and returns the items from the last Success. The
     * subscriptions item is appended when remote config enables subscriptions in the main drawer
     * and the request's filtered ids contain the subscriptions id.
     */
    private suspend fun getNavPanelItems(request: GetNavPanelRequest) : List<NavPanelItem>? {
        var navPanelItems: List<NavPanelItem>? = null
        getNavPanelUseCase(request).subscribeAndroid().collectLatest {
            // A failure only publishes the error codes and keeps the last collected items
            when (it) {
                is Either.Fail -> {
                    _statusCode.value = it.value?.statusCode
                    _errorCode.value = it.value?.error
                }

                is Either.Success -> {
                    // Remote config is read again for each Success, so every emission uses the
                    // current config.
                    val config = remoteConfig.getRemoteConfig()
                    navPanelItems = if (config?.subscriptionsInMainDrawerMenu?.isEnable == true) {
                        val navItemsFromRc = request.filteredNavPanelItems.map {
                            it.id
                        }
                        if (navItemsFromRcHasSubscriptions(navItemsFromRc))
                            createSubscriptionsHardcodedItem(it.value)
                        else
                            it.value
                    } else
                        it.value
                }

                else -> navPanelItems = null
            }
        }
        return navPanelItems
    }

    /**
     * Returns the last result of the product type flow. Any Fail maps to MobileFree, and null
     * comes back only if the flow emits nothing.
     */
    suspend fun getProductType(): ProductType? {
        var productType: ProductType? = null
        getProductTypeUseCase()
            .subscribeAndroid().collectLatest {
                when (it) {

                    is Either.Success -> {
                        productType = it.value
                    }

                    is Either.Fail -> {
                        productType = ProductType.MobileFree
                    }
                }
            }
        return productType
    }

    /**
     * Keeps the remote-config order and drops ids with no matching item. For ids [b, x, a] and
     * items a and b, the result is [b, a]. A duplicated id yields the same item twice.
     */
    private fun filterNavBarItems(
        idsFromRc: List<String>,
        allNavPanelItems: List<NavPanelItem>
    ) =
        idsFromRc.mapNotNull { itemDataFromRc ->
            allNavPanelItems.firstOrNull { it.id == itemDataFromRc }
        }


    /**
     * Returns at once after launching in viewModelScope. Each Success stores whether the account
     * has any channel packs.
     */
    internal fun configBundlesState() {
        viewModelScope.launch {
            getAccountPacksUseCases().subscribeAndroid().collect {
                if (it is Either.Success)
                    sharedPreferencesRepository.saveBundlesState(it.value.isNotEmpty())
            }
        }
    }

    /**
     * The source list depends on the top menu flag: navBarLeft when it is on, sections.menuItems
     * when it is off.
     */
    internal suspend fun getLeftNavPanelItems(): List<FilteredNavPanelItem> {

        val menuItems = if (isTopMenuEnabledUseCase()) {
            getNavBarLeftFromRC()
        } else {
            remoteConfig.getRemoteConfig()?.sections?.menuItems ?: emptyList()
        }

        // Positions come from the list index, so for ids [a, b] a gets 0 and b gets 1.
        return menuItems.mapIndexed { index, id -> FilteredNavPanelItem(id, index) }
    }

    /**
     * Unlike the left list, this ignores the top menu flag, so callers must check it themselves.
     */
    internal suspend fun getTopNavPanelItems(): List<FilteredNavPanelItem> {
        val menuItems = getNavBarTopFromRC()
        return menuItems.mapIndexed { index, id -> FilteredNavPanelItem(id, index) }
    }

    private fun navItemsFromRcHasSubscriptions(navItemsFromRc: List<String>): Boolean {
        return navItemsFromRc.contains(SUBSCRIPTIONS_ID)
    }

    internal suspend fun getNavBarLeftFromRC(): List<String> {
        return remoteConfig.getRemoteConfig()?.sections?.navBarLeft ?: emptyList()
    }

    internal suspend fun getNavBarTopFromRC(): List<String> {
        return remoteConfig.getRemoteConfig()?.sections?.navBarTop ?: emptyList()
    }

    /**
     * False when remote config or its subscriptions section is absent.
     */
    suspend fun isSubscriptionPageEnable(): Boolean {
        return remoteConfig.getRemoteConfig()?.subscriptions?.isEnable
            ?: false

    }

    suspend fun isNewSearchUiEnable(): Boolean {
        return isNewSearchUiEnabled()
    }

    /**
     * Returns a new list with the subscriptions item appended last. Its label depends on the
     * my-account preference, its pageId is "0" and it is never home.
     */
    private fun createSubscriptionsHardcodedItem(
        navPanelItemsList: List<NavPanelItem>,
    ): List<NavPanelItem> {
        val list = navPanelItemsList.toMutableList()
        val name =
            if (sharedPreferencesRepository.myAccountMenuButtonEnabled)
                "Mi Plan"
            else "Suscripciones"

        list.add(
            NavPanelItem(
                id = SUBSCRIPTIONS_ID,
                name = name,
                pageId = "0",
                isHome = false
            )

        )
        return list.toList()
    }


    /**
     * Left items come first, so lookups on this list prefer a left match when both panels share a
     * pageId or id.
     */
    private fun getNavPanelsItemsOnDemand(): List<NavPanelItem> {
        return when (val state = navPanelState.value) {
            is NavPanelState.Init -> emptyList()
            is NavPanelState.Error -> emptyList()
            is NavPanelState.Success -> state.navPanels.navBarLeft + state.navPanels.navBarTop
        }
    }

    fun getNavPanelTopItemsOnDemand(): List<NavPanelItem> {
        return when (val state = navPanelState.value) {
            is NavPanelState.Init -> emptyList()
            is NavPanelState.Error -> emptyList()
            is NavPanelState.Success -> state.navPanels.navBarTop
        }
    }

    fun getNavPanelLeftItemsOnDemand(): List<NavPanelItem> {
        return when (val state = navPanelState.value) {
            is NavPanelState.Init -> emptyList()
            is NavPanelState.Error -> emptyList()
            is NavPanelState.Success -> state.navPanels.navBarLeft
        }
    }

    fun isPageInNavPanels(pageId: String): Boolean {
        val navPanelsItemsList = getNavPanelsItemsOnDemand()
        return navPanelsItemsList.firstOrNull {
            it.pageId == pageId
        } != null
    }

    fun isPageInTopNavPanel(pageId: String): Boolean {
        val navPanelsItemsList = getNavPanelTopItemsOnDemand()
        return navPanelsItemsList.firstOrNull {
            it.pageId == pageId
        } != null
    }

    /**
     * Only the top panel is searched, so a home page present only in the left panel gives false.
     */
    fun isPageHome(pageId: String): Boolean {
        val navPanelsItemsList = getNavPanelTopItemsOnDemand()
        return navPanelsItemsList.firstOrNull {
            it.pageId == pageId
        }?.isHome ?: false
    }

    /**
     * A non-empty name takes precedence, and pageId is used only when name is empty. Both paths
     * search only the left panel.
     */
    fun getNavItemIdFromLeftNavPanel(pageId: String, name: String): String? {
        return if (name.length > 0)
            getItemIdFromName(name = name)
        else
            getItemIdFromPageId(pageId = pageId)

    }

    private fun getItemIdFromName(name: String): String? {
        return getNavPanelLeftItemsOnDemand().firstOrNull {
            it.name == name
        }?.id
    }

    private fun getItemIdFromPageId(pageId: String): String? {
        return getNavPanelLeftItemsOnDemand().firstOrNull {
            it.pageId == pageId
        }?.id
    }

    /**
     * Returns null when no item has the pageId. With the top menu on, a home item reports a menu
     * constant instead of its name, so a home page reached from the top menu gives
     * HOME_TOP_ANALYTICS_ITEM.
     */
    fun getCurrentPageNameForAnalytics(
        pageId: String,
        menu: Menu,
        hasTopMenuEnabled: Boolean
    ): String? {
        return getNavPanelsItemsOnDemand().firstOrNull {
            it.pageId == pageId
        }?.let { navItem ->
            if (hasTopMenuEnabled && navItem.isHome) {
                when (menu) {
                    Menu.LEFT -> HOME_LEFT_ANALYTICS_ITEM
                    Menu.TOP -> HOME_TOP_ANALYTICS_ITEM
                }
            } else navItem.name
        }
    }

    fun getCurrentNavItemName(navItemId: String): String? {
        return getNavPanelsItemsOnDemand().firstOrNull {
            it.id == navItemId
        }?.name
    }

    /**
     * The left panel wins: the top panel is searched only when no left item has the name. Null
     * means neither panel has it.
     */
    fun getNavigateToNavPanelItemWithName(
        name: String
    ): NavigateToNavItem? {
        val leftItem = getNavPanelLeftItemsOnDemand().firstOrNull {
            it.name == name
        }

        if (leftItem == null) {
            val topItem = getNavPanelTopItemsOnDemand().firstOrNull { it.name == name}
            return topItem?.let { NavigateToNavItem(it, Menu.TOP) }
        }

        return NavigateToNavItem(leftItem, Menu.LEFT)
    }

    /**
     * Same left-first rule as the name lookup, matched on pageId.
     */
    fun getNavigateToNavPanelItem(
        pageId: String,
    ): NavigateToNavItem? {
        val leftItem = getNavPanelLeftItemsOnDemand().firstOrNull {
            it.pageId == pageId
        }

        if (leftItem == null) {
            val topItem = getNavPanelTopItemsOnDemand().firstOrNull { it.pageId == pageId}
            return topItem?.let { NavigateToNavItem(it, Menu.TOP) }
        }

        return NavigateToNavItem(leftItem, Menu.LEFT)
    }

    /**
     * Searches only the left panel, unlike NavPanels.home, which also falls back to the top.
     */
    fun getHomeLeftNavPanelItem(): NavPanelItem? {
        return getNavPanelLeftItemsOnDemand().firstOrNull {
            it.isHome
        }
    }

    /**
     * The stored region selects which link is encoded as the QR bitmap.
     */
    fun getSubscriptionsQr(): Bitmap {
        val url = when (getRegion()) {
            is Country.Argentina -> "https://links.example/suscripciones"
            is Country.Uruguay -> "https://links.example/Suscripciones"
            else -> ""
        }

        return generateQrCodeUseCase(url = url)
    }

    fun getRegion() = sharedPreferencesRepository.region

    /**
     * Sends a Nav_Panel event with the section and the item title as parameters.
     */
    fun menuItemSelectedEvent(title: String, nameSection: String) {
        sendAnalyticsEventUseCase(
            "Nav_Panel",
            "Name_Section" to nameSection,
            "Item" to title
        )
    }

    fun getSalesOnTvSubscriptionsEnabled(): Boolean = sharedPreferencesRepository.salesOnTvSubscriptionsEnabled

    fun getBundlesNativeEnabled(): Boolean = sharedPreferencesRepository.bundlesNativeEnabled

    fun getBundlesQrMyAccountEnabled(): Boolean =
        sharedPreferencesRepository.bundlesQrMyAccountEnabled

    fun getBundlesQrSubscriptionsEnabled(): Boolean =
        sharedPreferencesRepository.bundlesQrSubscriptionsEnabled

    /**
     * The my-account preference overrides remote config: when it is on, this returns false without
     * reading the config.
     */
    suspend fun shouldUseNewQrSubs(): Boolean {
        if (sharedPreferencesRepository.myAccountMenuButtonEnabled) return false
        return remoteConfig.getRemoteConfig()?.newQrSubsToWebPg?.isEnable == true
    }

    /**
     * Falls back to NoneCountry when the use case returns null.
     */
    fun getCountry(): Country = getCountryUseCase.invoke() ?: Country.NoneCountry
}
