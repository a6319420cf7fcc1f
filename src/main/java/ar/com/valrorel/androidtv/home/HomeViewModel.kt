/*
 * Backs the TV home and page screens: it turns a page id into rows of stripes, loads each row's
 * contents, and sends navigation and playback requests to the view. Stripes come either from items
 * already stored in ItemRepository or from the network after the cache token is checked or
 * renewed. The superhero stripe and any enabled remote-config banners are moved to the front of a
 * BulkData whose uris and bulkList lists stay index-aligned. That BulkData is posted to bulkData,
 * and loadPaging reads it when it builds each HomePagingSource. Row contents are cached as
 * BaseBulk entries on baseActivityViewModel, with expirations taken from the remote config reload
 * stripes. baseActivityViewModel must be assigned, and bulkData must hold a value, before the row,
 * cache and paging methods run.
 */
package ar.com.valrorel.androidtv.home

import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn

import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateAnalyticsUserAndPageIdUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateLogConfigUseCase
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.view.BaseActivityViewModel
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.ItemRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.extensions.getEsTitleOrDefault
import ar.com.valrorel.androidtv.core.extensions.getUrlImgCoverThumbnail
import ar.com.valrorel.androidtv.core.features.auth.models.CacheToken
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BaseBulk
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.ContentContentPage
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.ContentStripe
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Stripe
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulkAPI
import ar.com.valrorel.androidtv.core.features.dynamicStripes.repository.DynamicRepository
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.ReloadStripe
import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.core.utils.detailNavigation.DetailContentFactory
import ar.com.valrorel.androidtv.core.utils.usecase.SendEndpointErrorToLogglyUseCase
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.androidtv.gop.GridOfPostersViewModel
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfBundlesQrEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfSalesOnTvSubscriptionsLandingEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsFfSsoPgBundleEnabledUseCase
import ar.com.valrorel.androidtv.home.domain.usecase.IsShLiveTvEnabledUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.login.usecase.MoraWasShownInHomeUseCase
import ar.com.valrorel.androidtv.login.usecase.ShowMoraInHomeUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.ConfigCorePlaybackAccountDataUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.PurchaseContentUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.androidtv.stripes.StripeConfigViewMore
import ar.com.valrorel.core.accounts.domain.models.Target
import ar.com.valrorel.core.accounts.domain.useCases.GetAccountChannelPacksUseCase

import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Many dependencies are internal rather than private, so module code can reach them, including the
 * collectors and loaders that are handed this instance.
 */
class HomeViewModel(
    internal val itemRepository: ItemRepository,
    internal val dynamicRepository: DynamicRepository,
    private val authRepository: AuthRepository,
    private val contentRepository: ContentRepository,
    internal val sharedPreferencesRepository: SharedPreferencesRepository,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val updateAnalyticsUserAndPageIdUseCase: UpdateAnalyticsUserAndPageIdUseCase,
    internal val logglyRepository: LogglyRepository,
    internal val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    val parentalControlManager: ParentalControlManager,
    private val detailContentFactory: DetailContentFactory,
    internal val connectivityManager: ConnectivityManager,
    private val sessionManagement: SessionManagement,
    internal val setCurrentContentUseCase: SetCurrentContentUseCase,
    private val sendEndpointErrorToLogglyUseCase: SendEndpointErrorToLogglyUseCase,
    private val isShLiveTvEnabledUseCase: IsShLiveTvEnabledUseCase,
    internal val setContentPurchaseUseCase: PurchaseContentUseCase,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val showMoraInHomeUseCase: ShowMoraInHomeUseCase,
    private val moraWasShownInHomeUseCase: MoraWasShownInHomeUseCase,
    private val configCorePlaybackAccountDataUseCase: ConfigCorePlaybackAccountDataUseCase,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    private val getAccountPacksUseCases: GetAccountChannelPacksUseCase,
    internal val isFfSsoPgBundleEnabledUseCase: IsFfSsoPgBundleEnabledUseCase,
    internal val isFfSalesOnTvSubscriptionsLandingEnabledUseCase: IsFfSalesOnTvSubscriptionsLandingEnabledUseCase,
    internal val isFfBundlesQrEnabledUseCase: IsFfBundlesQrEnabledUseCase,
    private val updateLogConfigUseCase: UpdateLogConfigUseCase

) : BaseViewModel() {
    // Set through isPage(Boolean). When true, analytics events are named "Page"; otherwise they
    // take the current page name.
    private var isPage = false
    // Filled in asynchronously by init. It reads false until that coroutine has run, so an early
    // evaluateUpdateOfSuperheroLiveTv call schedules nothing.
    internal var isShLiveTvFlagEnabled: Boolean = false

    // Must be assigned before setDynamicDataStripeItem, getBaseBulkOf or getContentAndGoToPlayer
    // runs. Until then, reading it throws UninitializedPropertyAccessException.
    lateinit var baseActivityViewModel: BaseActivityViewModel
    // Written only on the home branch of pageToRender and read by getBannersDataInHomeSection.
    // Pages built through preparePage keep whatever value the last home-branch call left.
    private var showHomeBanners = false
    // Holds the nav drawer order of the last entry that isStaticPage matched. It is not reset when
    // nothing matches.
    var staticPagePosition = 0
    // Holds at most one pending superhero refresh. A newly scheduled one cancels the previous job.
    private var superHeroRefreshJob: Job? = null

    // Filled by renderHome through postValue, so its value appears only after the main thread
    // processes the post. loadPaging and reloadStripe read the current value.
    private val _bulkData = MutableLiveData<BulkData>()
    val bulkData: LiveData<BulkData> get() = _bulkData

    // The page title, used as the analytics section name. Before anything is posted,
    // value.toString() yields the text "null".
    private val _namePage = MutableLiveData<String>()
    val namePage: LiveData<String> get() = _namePage

    private val _autoAdvanceSh = MutableLiveData<Boolean>()
    val autoAdvanceSh: LiveData<Boolean> get() = _autoAdvanceSh

    private val _emptyState = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean> get() = _emptyState

    private val _contentModel = MutableLiveData<ContentModel>()
    val contentModel: LiveData<ContentModel> get() = _contentModel

    init {
        // Starting at true gives setEmptyState a non-null value for its !! comparison from the
        // first call.
        _emptyState.value = true

        // Runs on the Default dispatcher in this order: read the live-TV superhero flag, check
        // whether the debt notice must be shown, then update the log configuration.
        viewModelScope.launch(context = Dispatchers.Default) {
            isShLiveTvFlagEnabled = isShLiveTvEnabledUseCase()
            userMoraVerification()
            updateLogConfigUseCase()
        }
    }

    internal suspend fun configBundlesState() {
        // The account's packs and the feature flags decide the menu and bundle preferences
        // (ConfigBundlesStateCollector).
        this.getAccountPacksUseCases().subscribeAndroid().collect(ConfigBundlesStateCollector(this))
    }

    // Posts the page's Spanish title (or its default) as a side effect. It returns the first
    // stripe whose style type is "superhero", or null when none is.
    internal fun setSuperHero(item: Item): Stripe? {
        val stripes: List<ContentStripe> = item.page.stripes
        _namePage.postValue(item.name.getEsTitleOrDefault("es"))
        val superHeroContent: ContentStripe? =
            stripes.find { it.stripe.style.styleType == "superhero" }
        return superHeroContent?.stripe
    }

    // Positions are sent 1-based. For example, position 0 in stripe 2 is sent as X=1, Y=3. The
    // event name comes from setAnalyticsFirebaseEventName.
    fun contentSelectedEvent(
        sectionName: String,
        stripeNumber: Int,
        position: Int,
        distributor: String,
        contentTitle: String,
        type: String,
        contentType: String = "",
        item: String = ""
    ) {
        sendAnalyticsEventUseCase(
            setAnalyticsFirebaseEventName(isPage),
            "Name_Section" to _namePage.value.toString(),
            "Action" to "Select_content",
            "X" to (position + 1).toString(),
            "Y" to (stripeNumber + 1).toString(),
            "Stripe_name" to sectionName,
            "Stripe_item" to contentTitle,
            "Stripe_type" to type,
            "Metadata" to distributor,
            "Content_type" to contentType,
            "Item" to item
        )
    }

    // Same positional scheme as contentSelectedEvent, but the caller supplies the action and the
    // title goes under "Title" rather than "Stripe_item".
    fun contentSelectedEventSH(
        stripeNumber: Int,
        position: Int,
        metadata: String,
        contentTitle: String,
        type: String,
        contentType: String,
        action: String
    ) {
        sendAnalyticsEventUseCase(
            setAnalyticsFirebaseEventName(isPage),
            "Name_Section" to _namePage.value.toString(),
            "Action" to action,
            "X" to (position + 1).toString(),
            "Y" to (stripeNumber + 1).toString(),
            "Title" to contentTitle,
            "Stripe_type" to type,
            "Metadata" to metadata,
            "Content_type" to contentType
        )
    }

   // Returns "Page" when isPage is true, otherwise the posted page name. If no name has been
   // posted yet, the result is the string "null", not an empty value.
   private fun setAnalyticsFirebaseEventName(isPage: Boolean):String {
        var eventName: String? = null
        if (isPage) {
            eventName = "Page"
        }
        if (eventName.isNullOrEmpty()) {
            eventName = _namePage.value.toString()
        }
        return  eventName
    }

    // Registers a connectivity force-check that calls pageToRender again with the same page and
    // menu flag but without forceDall. A page that is not home and not opened from the menu is
    // fetched over the network by preparePage. Otherwise the page is looked up locally. Home ids,
    // forceDall and pages not stored locally go through updateCacheTokenAndGetDynamicAll, while
    // other stored pages render at once.
    fun pageToRender(pageId: String, comeFromMenu: Boolean, forceDall: Boolean = false) {
        connectivityManager.setForceCheck(viewModelScope) {
            pageToRender(pageId, comeFromMenu)
        }

        viewModelScope.launch(context = Dispatchers.IO) {
            if (!isHome(pageId) && !comeFromMenu) {
                preparePage(pageId)
            } else {
                // Examples: id "240" from the menu gives false; id "305" from the menu gives true;
                // any id not opened from the menu gives true.
                showHomeBanners = (pageId == "305" || !comeFromMenu)
                val page = when {
                    !isHome(pageId) -> itemRepository.findById(pageId)
                    else -> itemRepository.getHomeItem()
                }

                when {
                    // Home pages always refresh their dynamic stripes, even when a stored home
                    // item exists.
                    forceDall || page == null || isHome(pageId) -> {
                        updateCacheTokenAndGetDynamicAll(pageId)
                    }
                    else -> {
                        val cacheToken = sharedPreferencesRepository.getCacheToken()
                        // Expiration is in seconds and Date().time in milliseconds, hence the
                        // factor of 1000. With an expired token, the refresh is started and the
                        // stored page below is still rendered in the same pass.
                        if (cacheToken.expiration * 1000 < Date().time) {
                            updateCacheTokenAndGetDynamicAll(pageId)
                        }

                        val stripesWithoutSuperhero =
                            page.page.stripes.filter { it.stripe.style.styleType != "superhero" }
                        val superhero = setSuperHero(page)
                        renderHome(stripesWithoutSuperhero, superhero)
                    }
                }
            }
        }
    }

    // Only "0" and "240" count as home.
    private fun isHome(pageId: String) = pageId == "0" || pageId == "240"

    fun cancelForceCheck() =  connectivityManager.cancelForceCheck()


    // Renews the cache token first when it has expired; CacheTokenCollector then receives the page
    // id. With a valid token it goes straight to getDynamicAll.
    private fun updateCacheTokenAndGetDynamicAll(pageId: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            val cacheToken = sharedPreferencesRepository.getCacheToken()
            if (cacheToken.expiration * 1000 < Date().time) {
                authRepository.getCacheToken()
                    .catch(CacheTokenErrorHandler(this@HomeViewModel))
                    .collect(CacheTokenCollector(this@HomeViewModel, pageId))
            } else {
                getDynamicAll(cacheToken, pageId)
            }
        }
    }

    fun configAudioSubtitleAccount() {
        viewModelScope.launch {
            configCorePlaybackAccountDataUseCase()
        }
    }

    // A cache-token failure is logged to Loggly, the spinner is hidden, and the session is moved
    // to the forced-logout error state.
    internal suspend fun onCacheTokenError(error: Throwable) {
        sendEndpointErrorToLogglyUseCase(
            SendEndpointErrorToLogglyUseCase.Category.CacheToken,
            SendEndpointErrorToLogglyUseCase.Module.Home,
            error
        )
        hideSpinner()
        sessionManagement.setState(SessionState.SessionForceLogoutError)
    }

    internal fun getDynamicAll(token: CacheToken, pageId: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            // The nav panel replaces the stored items and renders the page (DynamicAllCollector).
            dynamicRepository.getDynamicStripes("STATIONARY", token.token, authRepository.getPacksAndUpdateIfExpired())
                .catch(DynamicAllErrorHandler(this@HomeViewModel))
                .collect(DynamicAllCollector(this@HomeViewModel, pageId))
        }
    }

    // Builds the row model: the stored bulk data (an empty BulkData when the repository returns
    // null), then banners, then the superhero. Every insertion is made at index 0 of both uris and
    // bulkList, so the two lists stay aligned and the superhero ends up first. For example,
    // stripes A and B with one enabled banner and a superhero give [superhero, banner, A, B] in
    // front of whatever getBulkData returned.
    internal fun renderHome(stripes: List<ContentStripe>, superHeroContent: Stripe?) {
        viewModelScope.launch(Dispatchers.IO) {
            val bulkData: BulkData = dynamicRepository.getBulkData(stripes) ?: BulkData()
            getBannersDataInHomeSection(bulkData)
            if (superHeroContent == null) {
                _bulkData.postValue(bulkData)
            } else {
                // Auto-advance is on only when the first style configuration says exactly "On".
                _autoAdvanceSh.postValue(superHeroContent.style.configuration.first().autoAdvance == "On")
                // The superhero's bulk uri also becomes its StripeBulk id, which is how
                // getBaseBulkOf can later find it.
                val superHeroUri: String = dynamicRepository.getBulkUri(
                    superHeroContent.sourceInfo.uri,
                    false,
                    18,
                    remoteConfigRepositoryDb.getRemoteConfig()!!.groupBySeries.isEnable
                )
                val superheroStripe = StripeBulk.Builder()
                    .id(superHeroUri)
                    .stripe(superHeroContent)
                    .build()
                bulkData.uris.add(0, superHeroUri)
                bulkData.bulkList.add(0, superheroStripe)
                _bulkData.postValue(bulkData)
            }
        }
    }

    // Does nothing unless showHomeBanners is set or the remote config is missing. Each enabled
    // banner is inserted at index 0, so banners come out in reverse: enabled b1 and b2 give [b2,
    // b1, ...].
    private suspend fun getBannersDataInHomeSection(bulkData: BulkData) {
        if (!showHomeBanners) {
            return
        }
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
        if (null != remoteConfig) {
            val banners = remoteConfig.bannersList
            for (banner in banners) {
                if (banner.isEnabled) {
                    bulkData.uris.add(0, banner.img)
                    bulkData.bulkList.add(0, banner.getBannerStripeBulk())
                }
            }
        }
    }

    fun startBannerNavigation(bannerId: Int) = viewModelScope.launch {
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
        if (null != remoteConfig) {
            val banners = remoteConfig.bannersList
            if (null != banners) {
                banners.find { it.id == bannerId }
            }
        }
    }

    // Paginación
    fun loadPaging(): Flow<PagingData<StripeBulk>> {
        // Each paging source reads bulkData.value at creation and asserts it is non-null, so
        // renderHome must already have posted. Pages hold 5 stripes with placeholders enabled, and
        // the flow is cached in viewModelScope so collectors share it.
        return Pager(
            config = PagingConfig(
                pageSize = 5,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                HomePagingSource(bulkData.value!!, this)
            }
        ).flow
            .cachedIn(viewModelScope)
    }

    internal suspend fun getDynamicData(bulkData: BulkData, rowNext: Int, uri: String) {
        // The stripe's contents, its view-more card, progress and reload schedule are set by
        // DynamicStripesCollector, which retries the stripe when the bulk answers an error.
        if (bulkData.uris[rowNext].isNotEmpty())
            // rowNext indexes uris and bulkList in parallel. The same BulkData instance and row
            // are passed on so the collector updates that exact row.
            dynamicRepository.bulkDynamicStripe(listOf(bulkData.uris[rowNext]))
                .catchError(connectivityManager, DynamicDataErrorHandler())
                .collect(DynamicStripesCollector(this, uri, bulkData, rowNext))
        else Log.e("GENERIC_ERROR", "HomeViewModel.getDynamicData() empty uri")
    }

    // refreshAt is epoch milliseconds. With refreshAt 30000 ms ahead, a refresh is scheduled in
    // about 30 s. A time already past is ignored and leaves any earlier job running.
    internal fun evaluateUpdateOfSuperheroLiveTv(refreshAt: Long) = viewModelScope.launch(Dispatchers.IO) {

        if (isShLiveTvFlagEnabled) {
            val now = System.currentTimeMillis()
            val timeDiff = refreshAt - now

            if (timeDiff > 0) {
                superHeroRefreshJob?.cancel() // cancela la corrutina si hay una nueva
                superHeroRefreshJob = viewModelScope.launch(Dispatchers.IO) {
                    refreshSuperheroLiveTv(timeDiff)
                }
            }
        }
    }

    // Fills a row with placeholder cards, adds a view-more card where its configuration calls for
    // one, works out the row's reload time in minutes, and then resolves each stripe item
    // according to its target.
    suspend fun setDynamicDataStripeItem(bulkData: BulkData, rowNext: Int) {
        val bulk = bulkData.bulkList[rowNext]
        val contents = ArrayList<ContentModel>()
        val content = ContentModel()

        // one placeholder card per stripe item, all sharing the same model
        for (bulkStripeItem in bulk.stripe.sourceInfo.stripeItems) {
            content.isProgressBarVisible = false
            content.contentType = bulk.stripe.contentType
            content.stripeItems = bulk.stripe.sourceInfo.stripeItems
            contents.add(content)
        }
        // The placeholder list may gain a trailing VIEW_MORE card here before it becomes the row's
        // contents.
        bulk.contents = evaluateAndAddViewMoreStripe(bulk, contents)
        val reloadStripes: java.util.ArrayList<ReloadStripe>? =
            remoteConfigRepositoryDb.getRemoteConfig()?.dynamicStripes?.reloadStripe
        // In minutes; it is converted to an absolute expiry by minutesAfterOf for each base bulk
        // registered below.
        var stripeExpiration: Int =
            timeOfExpirationForStripe(bulk.stripe.id, reloadStripes)

        bulk.stripe.sourceInfo.stripeItems.forEachIndexed { pos, bulkStripeItem ->
            // Targets are lowercased before comparing with STRIPE and PAGE. Any other target
            // registers a base bulk with an empty id. A stripe target reads its item from
            // /api/content/item/stripe_item/{stripeId} (DynamicStripeItemLoader).
            when (bulkStripeItem.stripeItemTarget.lowercase()) {
                // Each stripe-target item loads in its own IO coroutine, so items of one row can
                // finish in any order.
                STRIPE ->
                    viewModelScope.launch(Dispatchers.IO) {
                        DynamicStripeItemLoader(this@HomeViewModel, bulk, pos, bulkData, rowNext).execute()
                    }
                // A page target is cached at once under the item's page id as text, expiring
                // stripeExpiration minutes from now.
                PAGE ->
                    baseActivityViewModel.loadBaseBulk(
                        BaseBulk(
                            bulkStripeItem.pageId.toString(),
                            stripeBulk = bulk,
                            expiration = minutesAfterOf(stripeExpiration)
                        )
                    )

                else -> baseActivityViewModel.loadBaseBulk(
                    BaseBulk(
                        "",
                        stripeBulk = bulk,
                        expiration = minutesAfterOf(stripeExpiration)
                    )
                )
            }
        }
    }

    // Returns an epoch-millisecond deadline. For example, 360 minutes gives now + 21,600,000 ms.
    internal fun minutesAfterOf(minutes: Int): Long {
        return Date().time + minutes * 60000
    }

    // When the first configuration's progressBar equals "On" in any case, each card gets a
    // percentage. Content airing now uses its live runtime percentage; other content uses bookmark
    // × 100 divided by runtime, else duration, else 100. For example, bookmark 1200 with runtime
    // 3600 gives 33 after integer division. With no runtime or duration, the bookmark value itself
    // becomes the percent.
    internal fun configProgressContent(
        stripeBulk: StripeBulk,
        contents: List<ContentModel>
    ) {
        // A missing style or configuration leads to the else branch, which hides every bar.
        val configuration = stripeBulk.stripe?.style?.configuration?.first()
        val paramProgressBar = configuration?.progressBar
        if (paramProgressBar!= null && paramProgressBar.equals("On", true)) {
            for (content in contents) {
                val contentTime = ContentTime(content)
                if (contentTime.moment == ContentTime.Moment.PRESENT) {
                    content.progressPercent = contentTime.runtimePercent.toInt()
                } else {
                    content.progressPercent = content.bookmarkPosition * 100 /
                            if (content.runtime > 0)  content.runtime
                            else if (content.duration > 0) content.duration
                            else 100
                }
                content.isProgressBarVisible = true
            }
        } else {
            for (content in contents) {
                content.isProgressBarVisible = false
            }
        }
    }


    // An empty or "All" maxItems sets the limit to the list size and forces the mode to "Off", so
    // no view-more card is added. For example, mode "Conditional", maxItems "10", 12 contents and
    // a target other than none give a 13th card with id VIEW_MORE. An empty list never gets the
    // card.
    internal fun evaluateAndAddViewMoreStripe(
        stripeBulk: StripeBulk,
        contents: MutableList<ContentModel>
    ): MutableList<ContentModel> {
         val configuration = stripeBulk.stripe.style.configuration.first()
        var clientType: String = configuration.showAll
        val maxItems: Int
        if (configuration.maxItems.isEmpty() || configuration.maxItems.equals("All", true) )  {
            maxItems = contents.size
            clientType = "Off"
        } else {
             maxItems = configuration.maxItems.toInt()
        }
        if (contents.isNotEmpty() && needShowMore(clientType, contents.size, maxItems,stripeBulk.stripe.stripeTarget)) {
            val contentModel = ContentModel()
             // This id is what marks the card as the view-more entry rather than real content.
             contentModel.id = "VIEW_MORE"
            contentModel.title = "Ver más"
            contentModel.stripeConfig = StripeConfigViewMore()
            contents.add(contentModel)
        }

        return contents
    }

    // "On" shows the card unless the target is MY_LIST_CHANNEL or none, ignoring case.
    // "Conditional" shows it only when the row reaches maxItems and the target is not none. Any
    // other mode, compared case-sensitively, shows nothing.
    private fun needShowMore(
        showAll: String,
        contentsSize: Int,
        maxItems: Int,
        stripeTarget: String
     ): Boolean {
        when (showAll) {
            "On" ->
                return   !(stripeTarget.equals("MY_LIST_CHANNEL", true) ||
                                    stripeTarget.equals("none", true))
            "Conditional" ->
            return (contentsSize >= maxItems) &&
                    !stripeTarget.equals("none", true)

            else ->  {
                return false
            }
        }


    }

    // Returns minutes. An entry for the stripe's own id wins; otherwise an entry with stripeId 0
    // applies to all stripes; otherwise the default of 360 applies. For example, entries {0: 60,
    // 12: 15} give 15 for stripe 12, 60 for stripe 7, and 360 when the list is null.
    internal fun timeOfExpirationForStripe(id: Int?, reloadStripes: java.util.ArrayList<ReloadStripe>?): Int {

         var expiration = 360 // reload stripe default

        if (reloadStripes != null) {
            val stripe: ReloadStripe? = reloadStripes.find { it -> it.stripeId == id }
            if (stripe != null) {
                expiration = stripe.time
            } else {
                val stripePagesAll = reloadStripes.find { it ->
                    it.stripeId == 0 }
                if (stripePagesAll != null) {
                    expiration =  stripePagesAll.time
                }
            }
        }
        return  expiration
    }

    // Looks up by the StripeBulk id for stripe items, or by the BaseBulk id otherwise. A live
    // entry clears the empty state and is returned. An expired entry is removed from the shared
    // list and null is returned, so lookups also prune the cache.
    fun getBaseBulkOf(uri: String, isStripeItem: Boolean): StripeBulk? {
        var stripeBulk: StripeBulk? = null
        val contents =
            if (isStripeItem)
                baseActivityViewModel.baseBulkList.find { baseBulk -> baseBulk.stripeBulk.id == uri }
            else baseActivityViewModel.baseBulkList.find { baseBulk -> baseBulk.id == uri }
        contents?.let { baseBulk ->
            if (!bulkIsExpired(baseBulk)) {
                setEmptyState(false)
                stripeBulk = baseBulk.stripeBulk
            } else {
                baseActivityViewModel.baseBulkList.remove(baseBulk)
                stripeBulk = null
            }
        } ?: run {
            stripeBulk = null
        }
        return stripeBulk
    }

    // expiration is an epoch-millisecond deadline produced by minutesAfterOf.
    private fun bulkIsExpired(baseBulk: BaseBulk): Boolean {
        return (baseBulk.expiration < Date().time)
    }

    // Collects the ids of the API contents and requests their dynamics in one call. collect
    // suspends until the flow completes, so the returned list holds every stripe appended by then.
    // On an error, the failure is logged and the partial or empty list is returned.
    internal suspend fun setContentWiseStripes(stripeBulkAPI: StripeBulkAPI, stripeBulk: StripeBulk): List<StripeBulk> {
        val contentList: MutableList<ContentModel> = stripeBulkAPI.contents
        val listItems = mutableListOf<String>()
        val stripeWiseStripes: MutableList<StripeBulk> = arrayListOf<StripeBulk>() // de ContentWise

        for (content in contentList) {
            listItems.add(content.id)
        }
        // One stripe per dynamic root content, titled after it (ContentWiseStripesCollector).
        contentRepository.getDynamics(listItems.toTypedArray())
            .catchError(connectivityManager) { error ->
                Log.e("GENERIC_ERROR", "HomeViewModel.getDynamics()", error)
            }
            .collect(ContentWiseStripesCollector(stripeBulk, stripeBulkAPI, stripeWiseStripes))
            return stripeWiseStripes
    }

    // Each preference flag is cleared as it is read, so one request reloads its stripe once. Only
    // My List and Continue Watching are ever queued, and the code waits 100 ms before reading
    // bulkData.
    fun reloadStripe() {
        viewModelScope.launch(context = Dispatchers.IO) {
            val stripeIds = arrayListOf<Int>()
            val refreshMyList = sharedPreferencesRepository.refreshMyListVOD
            if (refreshMyList) {
                stripeIds.add(GridOfPostersViewModel.MY_LIST_VOD_STRIPE_ID) // Id mis Lista
                sharedPreferencesRepository.refreshMyListVOD = false
            }
            if (sharedPreferencesRepository.refreshContinueWatching) {
                stripeIds.add(GridOfPostersViewModel.CONTINUE_WATCHING_STRIPE_ID)
                sharedPreferencesRepository.refreshContinueWatching = false
            }
            delay(100)
            stripeIds.forEach { id ->

                val bulkList = bulkData.value?.bulkList
                if (bulkList.isNullOrEmpty()) return@forEach

                // last stripe with this id; stays 0 when none matches
                var positionStripe = 0
                bulkData.value?.bulkList?.forEachIndexed { index, stripeBulk ->
                    if (stripeBulk.stripe.id == id) {
                        positionStripe = index
                    }
                }

                // si es 0 es superhero
                when {
                    // Index 0 covers the first row and also an id with no matching row. Both lead
                    // to a full home reload.
                    positionStripe == 0 -> eventsChannel.send(HomeEvents.ReloadHome)
                    positionStripe > 0 -> bulkData.value?.let { data ->
                        // The row's contents are replaced in place and the view is asked to
                        // reload that stripe, or the whole home when it came back empty
                        // (ReloadStripeCollector).
                        val uriIndex = Ref.IntRef().apply { element = positionStripe }
                        dynamicRepository.bulkDynamicStripe(listOf(data.uris[positionStripe]))
                            .catchError(connectivityManager)
                            .collect(ReloadStripeCollector(this@HomeViewModel, data, uriIndex))
                    }
                }
            }
        }
    }

    // Links each nav drawer entry in the remote config to the stored item with the same id,
    // writing into those entries. It then compares each linked item's page id, as text, with
    // pageId, and the last match sets staticPagePosition. It returns false when no items are
    // stored.
    suspend fun isStaticPage(pageId: String): Boolean {
        val items = itemRepository.getAllItems() ?: return false
        var isStaticPage = false
        remoteConfigRepositoryDb.getRemoteConfig()?.let {
            val stripeCacheList = it.dynamicStripes.navDrawer
            for (item in stripeCacheList) {
                item.item = items.find { it.id == item.id.toString() }
            }
            stripeCacheList.forEach {stripe ->
                val itemContent = stripe.item?.page?.id

                if (itemContent.toString() == pageId) {
                    staticPagePosition = stripe.order
                    isStaticPage = true
                }
            }
        }
        return isStaticPage
    }

    // Marks the screen empty before loading. It then follows the same token check as
    // updateCacheTokenAndGetDynamicAll, but fetches the single page through searchPage.
    private fun preparePage(pageId: String) {
        setEmptyState(true)
        viewModelScope.launch(context = Dispatchers.IO) {
            val cacheToken = sharedPreferencesRepository.getCacheToken()
            if (cacheToken.expiration * 1000 < Date().time) {
                authRepository.getCacheToken()
                    .catch(PreparePageErrorHandler(this@HomeViewModel))
                    .collect(PreparePageTokenCollector(this@HomeViewModel, pageId))
            } else {
                searchPage(cacheToken, pageId)
            }
        }
    }

    // pageId must parse as an Int, or toInt throws NumberFormatException. On a failed fetch, the
    // spinner is hidden and the view is asked to retry. When a page arrives, its title is posted
    // and its stripes are split; if several are superheroes, the last one wins, unlike
    // setSuperHero, which keeps the first.
    internal suspend fun searchPage(token: CacheToken, pageId: String) {
        dynamicRepository.getDynamicPage("STATIONARY", pageId.toInt(), token.token)
            .catchError(connectivityManager) {
                hideSpinner()
                eventsChannel.send(HomeEvents.RetryRenderHome)
            }
            .collect (
                object : FlowCollector<ContentContentPage> {
                    override suspend fun emit(item: ContentContentPage) {
                        _namePage.postValue(item.contentPage.page.titles.getEsTitleOrDefault("es"))
                        val stripes = mutableListOf<ContentStripe>()
                        var superHeroContent: Stripe? = null
                        for (contentStripe in item.contentPage.page.stripes) {
                            if (contentStripe.stripe.style.styleType != "superhero") {
                                stripes.add(contentStripe)
                            } else {
                                superHeroContent = contentStripe.stripe
                            }
                        }
                        renderHome(stripes, superHeroContent)
                    }
                }
            )
    }

    fun updateAnalyticsUserIdAndPageId(pageId: String) {
        updateAnalyticsUserAndPageIdUseCase(pageId)
    }

    // Posts only when the value differs from the current one. Because postValue applies later, two
    // quick calls both compare against the older value.
    fun setEmptyState(isEmpty: Boolean) {
        if (_emptyState.value!! != isEmpty) {
            _emptyState.postValue(isEmpty)
        }
    }

    // metadata and the content reference are created once per call and shared by every detail the
    // flow emits. Null details are dropped, and the spinner is hidden after each one is handled.
    fun fetchContent(id: String, type: String, showTitle: String?) {
        val metadata = DetailUtils.DetailMetadataModel()
        val content = Ref.ObjectRef<ContentModel>()

        viewModelScope.launch {
            // The detail is read by type and handed to initPlayContent (FetchContentCollector).
            detailContentFactory.setType(type)
                .getDetailContent(id, type, "")
                .filterNotNull()
                .catchError(connectivityManager)
                .collect { detail ->
                    FetchContentCollector(type, this@HomeViewModel, metadata, content, showTitle).emit(detail)
                    hideSpinner()
                }
        }
    }


    // Seasons, series, schedules and movies all play as TV_SCHEDULE. Any other type keeps its own
    // content type as source, unless ContentTime says it is airing now, in which case it becomes
    // TV_CHANNEL.
    internal fun initPlayContent(contentModel: ContentModel) {
        // Sets the content source type from the content type before purchase.
        when(contentModel.contentType) {
            "SEASON" -> {
                contentModel.typeContentSource = "TV_SCHEDULE"
            }
            "SERIES" -> {
                contentModel.typeContentSource = "TV_SCHEDULE"
            }
            "TV_SCHEDULE" -> {
                contentModel.typeContentSource = "TV_SCHEDULE"
            }
            "MOVIE" -> {
                contentModel.typeContentSource = "TV_SCHEDULE"
            }
            else -> {
                contentModel.typeContentSource = contentModel.contentType
                val moment = ContentTime(contentModel).moment
                if (moment == ContentTime.Moment.PRESENT) {
                    contentModel.typeContentSource = "TV_CHANNEL"
                }
            }
        }
        purchase(contentModel)
    }

    // Returns false when the remote config has no refreshStripePack or its time is 0. The stored
    // packs are read before getPacksAndUpdateIfExpired can replace them. A refresh is needed only
    // when packs were stored before, the token is non-empty and not expired, and the sorted pack
    // lists differ.
    private suspend fun mustRefreshHome(): Boolean {
        val refreshStripePack = remoteConfigRepositoryDb.getRemoteConfig()?.refreshStripePack
        val refreshHourTime = refreshStripePack?.time ?: 0L
        var mustRefresh = false
        if (refreshHourTime != 0L) {
            val previousPacks = sharedPreferencesRepository.getPacks()
            val packs = authRepository.getPacksAndUpdateIfExpired(refreshHourTime)
            if (previousPacks.isNotEmpty()) {
                val cacheToken = sharedPreferencesRepository.getCacheToken()
                mustRefresh = cacheToken.token.isNotEmpty() &&
                        cacheToken.expiration * 1000 > Date().time &&
                        previousPacks.sorted() != packs.sorted()
            }
        }
        return mustRefresh
    }

    // Only the home ids are checked; a refresh is requested from the view only when
    // mustRefreshHome says the packs changed.
    fun updateHomeStripePacks(pageId: String) {
        if (!isHome(pageId)) {
            return
        }

        viewModelScope.launch(context = Dispatchers.IO) {
            if (mustRefreshHome()) {
                eventsChannel.send(HomeEvents.RefreshHome)
            }
        }
    }

    // Season 2, episode 11, title "Piloto" gives "T02 E11 ・ Piloto". Numbers below 10 get a
    // leading zero. If either number is 0, the prefix is dropped and the result is "・ Piloto". An
    // empty episode title leaves "T02 E11 ".
    internal fun buildSeriesTitle(contentModel: ContentModel) {
        val seasonEpisodePrefix: String = if (contentModel.seasonNumber > 0 && contentModel.episodeNumber > 0) {
            "T" + if (contentModel.seasonNumber < 10) {
                ("0" + contentModel.seasonNumber)
            } else {
                contentModel.seasonNumber
            } + " E" + if (contentModel.episodeNumber < 10) {
                ("0" + contentModel.episodeNumber)
            } else {
                contentModel.episodeNumber
            } + " "
        } else {
            ""
        }

        contentModel.formattedSeriesTitle =
            seasonEpisodePrefix + (if (contentModel.episodeTitle.isNotEmpty()) "・ " + contentModel.episodeTitle else "")
    }

    fun purchase(contentModel: ContentModel) {
        viewModelScope.launch {
            // The title is formatted only for a series' episode.
            if (contentModel.isVodSeries) {
                buildSeriesTitle(contentModel)
            }

            // Purchased content goes straight to the player; otherwise the purchase runs first
            // (PurchaseContentRoutine).
            PurchaseContentRoutine(this@HomeViewModel, contentModel).execute()
        }
    }

    fun goToPlayer(contentModel: ContentModel) {
        viewModelScope.launch {
            eventsChannel.send(HomeEvents.NavigateToPlayer(contentModel))
        }
    }

    fun goToPlayerFromSuperhero(content: ContentModel) {
        // The superhero's moment picks the player, the live channel or the detail
        // (GoToPlayerFromSuperheroAction).
        viewModelScope.launch(block = GoToPlayerFromSuperheroAction(content, this))
    }

    // With player V2 enabled, no content is fetched: the view gets a ContentModel holding only the
    // id, type and live flag. Otherwise the content is read with type "tv_schedule".
    internal fun getContentAndGoToPlayer(contentId: String, contentType: String, isLiveTV: Boolean = true) = viewModelScope.launch {
        if (!baseActivityViewModel.enablePlayerV2()) {
            // The item is tagged, stored as current content and played (GoToPlayerCollector).
            contentRepository.getContent(contentId, "TV_SCHEDULE".lowercase(Locale.getDefault()))
                .catchError(connectivityManager)
                .collect(GoToPlayerCollector(contentType, isLiveTV, this@HomeViewModel))

        } else {
            eventsChannel.send(
                HomeEvents.NavigateToPlayer(
                    ContentModel(
                        id = contentId,
                        contentType = contentType,
                        isLiveTV = isLiveTV))
            )
        }
    }

    internal fun navigateToPlayerLiveChannel(id: String) = viewModelScope.launch {
            eventsChannel.send(HomeEvents.NavigateToChannelContent(id))
    }
    // setCurrentContent launches its own coroutine, so the detail navigation event can be sent
    // before the current content is saved. The thumbnail is requested at 350×500.
    internal fun showDetail(content: ContentModel) = viewModelScope.launch {
            setCurrentContent(
                content.id,
                content.type,
                content.getUrlImgCoverThumbnail("TEXT,VERTICAL", 350, 500)
                   )
            eventsChannel.send(HomeEvents.NavigateToDetail(content.id, content.type))
    }

    // Fire-and-forget: the caller does not wait for the use case to finish.
    fun setCurrentContent(id: String, type: String, imgUrl: String) {
        viewModelScope.launch {
            setCurrentContentUseCase(id, type, imgUrl)
        }
    }

    fun isShLiveTvEnabled() = isShLiveTvFlagEnabled

    fun isPage(isPage: Boolean) {
        this.isPage = isPage
    }

    // Builds the QR bitmap synchronously from a constant URL passed to the use case.
    fun getMoraQr(): Bitmap {
        return generateQrCodeUseCase(url = "https://pagos.example")
    }

    // Called from init. When the use case says the debt notice is due, the view is told to show it
    // and a page view is recorded under the downgraded-client screen name.
    private fun userMoraVerification() {
        viewModelScope.launch {
            if (showMoraInHomeUseCase()) {
                eventsChannel.send(HomeEvents.ShowMoraInHome)
                sendAnalyticsDowngradeScreenView()
            }
        }
    }

    fun setMoraWasShownInHome() {
        viewModelScope.launch {
            moraWasShownInHomeUseCase()
        }
    }

    private fun sendAnalyticsDowngradeScreenView() {
        sendAnalyticsPageViewUseCase("Cliente_degradado_por_mora")
    }

    // Uses the same name as the downgraded-client page view and adds the stored client type and
    // CRM detail.
    fun sendAnalyticsWhenBtnClose() {
        sendAnalyticsEventUseCase(
            "Cliente_degradado_por_mora",
                "Action" to "Cerrar",
                "Type" to sharedPreferencesRepository.clientType,
                "CRM_Detail" to sharedPreferencesRepository.clientCRM
        )
    }

    companion object {
        /**
         * Lowercase because setDynamicDataStripeItem lowercases each item's target before
         * comparing it with these values.
         */
        const val STRIPE = "stripe"
        const val PAGE = "page"
    }
}
