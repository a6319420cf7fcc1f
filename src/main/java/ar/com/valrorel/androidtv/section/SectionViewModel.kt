/*
 * Runs one section page of the TV app. It resolves the section id from the nav panels and loads
 * the section. It then turns the section's stripes into paged data through SectionPagingSource and
 * publishes each emission on pagingStateFlow. UI state is exposed as StateFlow and LiveData, and
 * one-shot actions such as navigation, retry and the home dialog go out through eventsChannel.
 * onNavPanelsLoaded has to run first, because every load and refresh reads currentSectionId, which
 * stays null until then. The rest of the class builds analytics events, schedules stripe refreshes
 * and shows the communication tool once.
 */
package ar.com.valrorel.androidtv.section

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.adult.GetAdultStripesUseCase
import ar.com.valrorel.androidtv.analytics.domain.constants.PageType
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsPageViewUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.UpdateAnalyticsUserAndPageIdUseCase
import ar.com.valrorel.androidtv.base.utils.NewContentTime
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.communicationTool.CommunicationToolView
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.home.domain.usecase.IsContinueWatchingEnhancedEnabled
import ar.com.valrorel.androidtv.home.domain.usecase.IsTopMenuEnabledUseCase
import ar.com.valrorel.androidtv.login.usecase.GenerateQrCodeUseCase
import ar.com.valrorel.androidtv.login.usecase.MoraWasShownInHomeUseCase
import ar.com.valrorel.androidtv.login.usecase.ShowMoraInHomeUseCase
import ar.com.valrorel.androidtv.navPanel.NavPanels
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.ConfigCorePlaybackAccountDataUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SendContentToPlayUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.androidtv.slots.OnClickSlot
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.communicationTools.domain.useCases.GetCommunicationToolUseCase
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItemTargetInsidePage
import ar.com.valrorel.core.pages.domain.models.BannerStripe
import ar.com.valrorel.core.pages.domain.models.BannerTarget
import ar.com.valrorel.core.pages.domain.models.GetSectionResponse
import ar.com.valrorel.core.pages.domain.models.GetSectionStripesRequest
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.useCases.GetSectionStripesUseCase
import ar.com.valrorel.core.pages.domain.useCases.GetSectionUseCase
import ar.com.valrorel.core.pages.domain.useCases.GetStripeItemTargetInsidePageUseCase
import ar.com.valrorel.core.pages.domain.useCases.RefreshStripeUseCase
import ar.com.valrorel.core.pages.domain.useCases.SectionEventManager
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch


/**
 * Paging asks for seven stripes per page and starts the next load when the list is within seven
 * items of the edge of the loaded data.
 */
private const val PAGE_SIZE = 7
private const val PREFETCH_DISTANCE = 7

/**
 * Members marked internal rather than private can be reached by the extension functions in this
 * package, such as scheduleSuperHeroLiveTvRefresh and collectPagingData.
 */
class SectionViewModel(
    internal val getSectionUseCase: GetSectionUseCase,
    private val getSectionStripesUseCase: GetSectionStripesUseCase,
    val parentalControlManager: ParentalControlManager,
    private val setCurrentContentUseCase: SetCurrentContentUseCase,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val updateAnalyticsUserAndPageIdUseCase: UpdateAnalyticsUserAndPageIdUseCase,
    private val logglyRepository: LogglyRepository,
    private val sendAnalyticsPageViewUseCase: SendAnalyticsPageViewUseCase,
    internal val remoteConfig: RemoteConfigRepositoryDb,
    internal val refreshStripeUseCase: RefreshStripeUseCase,
    private val sendContentToPlayUseCase: SendContentToPlayUseCase,
    private val configCorePlaybackAccountDataUseCase: ConfigCorePlaybackAccountDataUseCase,
    private val isContinueWatchingEnhancedEnabled: IsContinueWatchingEnhancedEnabled,
    internal val getAdultStripesUseCase: GetAdultStripesUseCase,
    private val generateQrCodeUseCase: GenerateQrCodeUseCase,
    private val showMoraInHomeUseCase: ShowMoraInHomeUseCase,
    private val moraWasShownInHomeUseCase: MoraWasShownInHomeUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val isTopMenuEnabledUseCase: IsTopMenuEnabledUseCase,
    private val getCommunicationToolUseCase: GetCommunicationToolUseCase,
    private val sessionManagement: SessionManagement,
    private val sectionEventManager: SectionEventManager,
    private val getStripeItemTargetInsidePageUseCase: GetStripeItemTargetInsidePageUseCase
) : BaseViewModel() {

    // Starts true. Only setupSection writes it, setting it to false, and nothing here sets it back
    // to true.
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    // setUseNewShimmer, setUseOldShimmer and hideShimmers always write both flags together, so at
    // most one shimmer flag is true at a time.
    private val _useNewShimmer = MutableStateFlow(false)
    val useNewShimmer: StateFlow<Boolean> = _useNewShimmer

    private val _useOldShimmer = MutableStateFlow(false)
    val useOldShimmer: StateFlow<Boolean> = _useOldShimmer

    // Holds the section title from setupSection. Analytics also read it: while it is unset,
    // namePage.value.toString() yields the text "null".
    private val _namePage = MutableLiveData<String>()
    val namePage: LiveData<String> = _namePage

    private val _showTitle = MutableLiveData(true)
    val showTitle: LiveData<Boolean> = _showTitle

    private val _showClock = MutableLiveData(true)
    val showClock: LiveData<Boolean> = _showClock

    // Has no initial value. It is published only after the 600 ms delay in
    // setIsRecyclerViewReadyValue.
    private val _isRecyclerViewReady = MutableLiveData<Boolean>()
    val isRecyclerViewReady: LiveData<Boolean> = _isRecyclerViewReady

    private val _sectionInitNecessaryData = MutableLiveData<SectionInitNecessaryData>()
    val sectionInitNecessaryData: LiveData<SectionInitNecessaryData> = _sectionInitNecessaryData

    // isHomeAndTopMenuEnabled is a var so setIsHomeAndTopMenuEnabled can change the current
    // instance in place. Changing it this way does not notify LiveData observers; they see the new
    // value only on their next read.
    data class SectionInitNecessaryData(
        val isCwSlotCoverEnabled: Boolean,
        var isHomeAndTopMenuEnabled: Boolean
    )

    // Makes onNavPanelsLoaded act only once for each view model instance. Later calls return at
    // once.
    private var hasProcessedNavPanel = false
    // When true, analytics events are named after the page title instead of "Page".
    private var isStaticPage = false
    // Holds the single pending superhero refresh, so scheduling a new one or calling
    // cancelShLiveRefreshJob can stop it.
    internal var superHeroLiveRefreshJob: Job? = null

    // Internal so collectPagingData can write it. It starts with empty paging data until
    // setupSection collects the first emission.
    internal val _pagingStateFlow =
        MutableStateFlow<PagingData<IStripe>>(PagingData.empty())
    val pagingStateFlow: StateFlow<PagingData<IStripe>> = _pagingStateFlow

    // Starts with the placeholder id "0" and no slots, the same "0" that continueWatchingId and
    // myListId hold until real ids are set.
    internal val _refreshStripe = MutableStateFlow<Pair<String, List<ISlot>>>(Pair("0", listOf()))
    val refreshStripe: StateFlow<Pair<String, List<ISlot>>> = _refreshStripe

    // A non-null value tells the UI to show that tool. onCommunicationToolShown resets it to null.
    private val _showCommunicationTool = MutableStateFlow<CommunicationToolView?>(null)
    val showCommunicationTool: StateFlow<CommunicationToolView?> = _showCommunicationTool

    private val _showSHTopGradient = MutableStateFlow(false)
    val showSHTopGradient: StateFlow<Boolean> = _showSHTopGradient

    // Set once the tool has been shown or the use case reported that there is none. Until then,
    // each first-page callback asks again, and a failed request leaves it false.
    private var commToolShownOrNoCommToolToShow = false

    // The outside reads these ids through the get-only properties below. Writes are limited to
    // this module.
    internal var continueWatchingId: String = "0"
    val continueWatchingStripeId: String
        get() = continueWatchingId
    internal var myListId: String = "0"
    val myListStripeId: String
        get() = myListId

    // Null until onNavPanelsLoaded resolves an id. While it is null, getSection reports an error
    // and refreshSingleStripe does nothing.
    private var currentSectionId: String? = null

    val refreshableStripesSlots = HashMap<String, List<ISlot>>()

    // refreshLiveTvStripes refreshes every id in this set. Because it is a set, an id added twice
    // is refreshed only once.
    val liveTvStripeIdsForRefresh = mutableSetOf<String>()

    // Starts false. refreshLiveTvStripes clears it after it starts the refreshes.
    private val _needLiveTvRefresh = MutableLiveData(false)
    val needLiveTvRefresh: LiveData<Boolean> = _needLiveTvRefresh

    // The overdue-payment check runs once, as soon as the view model is created.
    init {
        viewModelScope.launch {
            userMoraVerification()
        }
    }

    // Fire-and-forget. The caller does not wait for the account playback data to be configured.
    fun configAudioSubtitleAccount() {
        viewModelScope.launch {
            configCorePlaybackAccountDataUseCase.invoke()
        }
    }

    // Resolves the section and starts loading it. For example, pageId "0" becomes the home page id
    // from navPanels, while "15" is used as given. If the result is null, for example "0" with no
    // home panel, handleError(null) runs. The init data is set in its own coroutine, so it may be
    // published after getSection has started.
    fun onNavPanelsLoaded(navPanels: NavPanels, language: String, pageId: String?) {
        if (hasProcessedNavPanel) return
        hasProcessedNavPanel = true

        // "0" stands for the home page
        val sectionId = if (pageId == "0") navPanels.home?.pageId else pageId

        // currentSectionId has to be set before setupSectionInitData and getSection, because both
        // read it.
        if (sectionId != null) {
            currentSectionId = sectionId
            viewModelScope.launch {
                setupSectionInitData(navPanels)
            }
            getSection(language)
        } else {
            handleError(null)
        }
    }

    // Home and top menu counts as enabled only when this section is the home page and the use case
    // also returns true. A non-home section is always false, whatever the use case returns.
    private suspend fun setupSectionInitData(navPanels: NavPanels) {
        _sectionInitNecessaryData.value = SectionInitNecessaryData(
            isCwSlotCoverEnabled = isContinueWatchingEnhancedEnabled.invoke(),
            isHomeAndTopMenuEnabled = (navPanels.home?.pageId == currentSectionId) && isTopMenuEnabledUseCase.invoke()
        )
    }

    // Does nothing when no init data has been published yet.
    fun setIsHomeAndTopMenuEnabled(isHomeAndTopMenuEnabled: Boolean) {
        _sectionInitNecessaryData.value?.isHomeAndTopMenuEnabled = isHomeAndTopMenuEnabled
    }

    // "0" stands for the home page
    fun getPageID(
        navPanels: NavPanels,
        pageId: String
    ) = if (pageId == "0") navPanels.home?.pageId else pageId

    fun getSection(language: String) {
        // With no resolved section id this goes straight to handleError(null). loadSection also
        // keeps the ids of the continue-watching and my-list stripes that the refreshes use.
        currentSectionId?.let { id -> loadSection(language, id) } ?: handleError(null)
    }

    // Marks loading done, publishes the title and sends its page view. It then requests stripes
    // from offset 1 with no filtered ids, passing the adult stripe ids and the slot
    // implementations. collectLatest keeps this coroutine running until viewModelScope ends, and
    // each new emission replaces the one being handled.
    internal fun setupSection(sectionId: String, sectionResponse: GetSectionResponse, language: String) {
        viewModelScope.launch {
            _isLoading.value = false
            _namePage.value = sectionResponse.title
            sendAnalyticsPageViewUseCase(sectionResponse.title)
            // Each adult stripe id is converted to an Int and back to text before it goes into the
            // request.
            val lisId = getAdultStripesUseCase().map { it.toInt().toString() }
            val getSectionStripesRequest = GetSectionStripesRequest(
                stripes = sectionResponse.stripes,
                language = language,
                filteredStripeIds = listOf(),
                offset = 1,
                adultStripes = lisId,
                implementations = SlotAdapter.implementations,
            )
            getPagingDataFlow(sectionId = sectionId, getSectionStripesRequest)
                .collectLatest { pagingData ->
                    collectPagingData(pagingData)
                }
        }
    }

    // The retry event is sent first and the log second. With a null error the log gets code 0, an
    // empty category and type GET_DYNAMIC_STRIPES. A statusCode of "503" is logged as 503, and
    // non-numeric text is logged as 0. A SocketTimeoutException changes the type to TIMEOUT.
    internal fun handleError(
        error: ErrorNetwork?
    ) {
        viewModelScope.launch {
            eventsChannel.send(SectionEvents.RetryRenderSection(errorCode = error?.error))
            val log = logglyRepository.getLogglyModel(
                errorCode = error?.statusCode?.toIntOrNull() ?: 0,
                category = error?.message ?: "",
                module = "SectionViewModel",
                level = "MEDIUM",
                type = if (error?.throwable is SocketTimeoutException) "TIMEOUT" else "GET_DYNAMIC_STRIPES"
            )
            logglyRepository.sendLog(log)
        }
    }

    // The factory creates a new SectionPagingSource each time Paging needs one, and each source
    // gets the same request and this view model. cachedIn keeps loaded pages in viewModelScope so
    // they can be shared with a new collector.
    private fun getPagingDataFlow(
        sectionId: String,
        getSectionStripesRequest: GetSectionStripesRequest
    ): Flow<PagingData<IStripe>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE
            ),
            pagingSourceFactory = {
                SectionPagingSource(
                    sectionId = sectionId,
                    getSectionStripesRequest = getSectionStripesRequest,
                    getSectionStripesUseCase = getSectionStripesUseCase,
                    getAdultStripesUseCase = getAdultStripesUseCase,
                    this
                )
            }
        ).flow.cachedIn(viewModelScope)
    }

    // The content is stored before NavigateToDetail is sent, because the sending waits for invoke
    // to finish.
    fun setCurrentContentAndNavigateToDetail(
        contentId: String,
        contentType: String,
        contentUri: String,
        isCWStripe: Boolean
    ) {
        viewModelScope.launch {
            setCurrentContentUseCase.invoke(contentId, contentType, contentUri, isContinueWatchingSection = isCWStripe)
            eventsChannel.send(
                SectionEvents.NavigateToDetail(
                    contentId,
                    contentType,
                    contentUri,
                    isCWStripe
                )
            )
        }
    }

    // Navigation runs only when failPurchase had not been called by the time the use case
    // returned. The error dialog appears only when the activity is a BaseActivity.
    fun sendContentToPlay(
        slot: ISlot, requireActivity: FragmentActivity
    ) {
        viewModelScope.launch {
            var onErrorWasTriggered = false
            val directionAction =
                sendContentToPlayUseCase.invoke(slot, failPurchase = {
                    onErrorWasTriggered = true
                    (requireActivity as? BaseActivity)?.showErrorDialog(
                        priority = Priority.HIGH,
                        title = requireActivity.getString(R.string.generic_error_title),
                        message = requireActivity.getString(R.string.generic_error_subtitle),
                        okAction = {}
                    )
                })
            if (!onErrorWasTriggered) {
                requireActivity.findNavController(R.id.nav_host_fragment)
                    .navigate(directionAction)
            }
        }
    }

    // Despite its name, this sets showTitle.
    fun setShowMenu(state: Boolean) {
        _showTitle.value = state
    }

    fun setShowClock(state: Boolean) {
        _showClock.value = state
    }

    fun setShowSHTopGradient(hasSH: Boolean) {
        _showSHTopGradient.value = hasSH
    }

    // Does nothing until a section id has been resolved.
    fun refreshSingleStripe(stripeId: String) {
        currentSectionId?.let { sectionId -> fetchStripeRefresh(stripeId, sectionId) }
    }

    // Refreshes the superhero stripe once its live programme ends (refreshAt is epoch ms). The
    // waiting job is kept in superHeroLiveRefreshJob, so cancelShLiveRefreshJob stops it.
    fun refreshSuperHeroLiveTv(refreshAt: Long, shId: String) = scheduleSuperHeroLiveTvRefresh(refreshAt, shId)

    fun cancelShLiveRefreshJob() = superHeroLiveRefreshJob?.cancel()

    // Returns the package name of the first configured app whose id matches. It returns "" when
    // there is no remote config, no app list or no match.
    suspend fun getAppPackageName(id: String): String = remoteConfig.getRemoteConfig()?.stripeItemApps?.firstOrNull { it.id == id }?.packageName ?: ""

    // X is the slot position and Y is the stripe position, with 0 when the stripe position is
    // unknown. Metadata carries the slot's distributor.
    fun contentSelectedEvent(item: OnClickStripeSection, stripeType: String, appsType: String = "") {
        val content = item.onClickSlot
        sendAnalyticsEventUseCase(
            setAnalyticsFirebaseEventName(),
            Pair("Name_Section", namePage.value.toString()),
            Pair("Action", setAnalyticsFirebaseEventAction(item)),
            Pair("X", content.slotPosition.toString()),
            Pair("Y", (item.stripePosition ?: 0).toString()),
            Pair("Stripe_name", item.stripeTitle),
            Pair("Item", setAnalyticsFirebaseEventItem(slotContent = content, appsType)),
            Pair("Stripe_type", stripeType),
            Pair("Metadata", content.distributor)
        )
    }

    // Nothing is sent for a null banner. Banners always report X as "0" and use their position as
    // Y.
    fun bannerSelectedEvent(bannerStripe: BannerStripe?, bannerPosition: Int) {
        bannerStripe?.let {
            sendAnalyticsEventUseCase(
                setAnalyticsFirebaseEventName(),
                Pair("Name_Section", namePage.value.toString()),
                Pair("Action", "Select_content"),
                Pair("X", "0"),
                Pair("Y", bannerPosition.toString()),
                Pair("Stripe_name", "Banner"),
                Pair("Item", setAnalyticFirebaseBannerItemName(bannerStripe)),
                Pair("Stripe_type", "Banner"),
                Pair("Metadata", bannerStripe.name)
            )
        }
    }

    fun pageViewMoreClickEvent(title: String) =
        sendAnalyticsPageViewUseCase(title, PageType.POST_SEE_MORE)

    fun updateAnalyticsUserIdAndPageId(pageId: String) {
        updateAnalyticsUserAndPageIdUseCase(pageId)
    }

    // For example, a static page titled "Kids" sends the event "Kids", and any other page sends
    // "Page".
    private fun setAnalyticsFirebaseEventName(): String = if (isStaticPage) {
        _namePage.value.toString()
    } else {
        "Page"
    }

    // With an empty appsType the slot title is used. Otherwise the slot must be a StripeItem: a
    // name "Music" with appsType "App" gives "Music - App".
    private fun setAnalyticsFirebaseEventItem(slotContent: OnClickSlot, appsType: String) =
        slotContent.slotTitle.takeIf { appsType.isEmpty() } ?: (slotContent.slot as StripeItem).name + " - " + appsType

    fun isStaticPage(isStaticPage: Boolean) {
        this.isStaticPage = isStaticPage
    }

    // For a superhero item that is a LiveTv, the action follows the programme's moment: PAST gives
    // "Reproducir" and PRESENT gives "Ver en vivo". Any other moment, or a slot that is not
    // LiveTv, gives "Mas info". Outside superhero, a Channel gives "Poster_play", a "Ver más" or
    // "See all" link gives "Ver_mas", and anything else gives "Select_content".
    private fun setAnalyticsFirebaseEventAction(item: OnClickStripeSection) =
        if (item.isSuperHero == true) {
            when ((item.onClickSlot.slot as? LiveTv)?.let {
                NewContentTime(
                    it.startDateTime,
                    it.endDateTime,
                    it.duration,
                    it.contentType
                ).moment
            }) {
                NewContentTime.Moment.PAST -> "Reproducir"
                NewContentTime.Moment.PRESENT -> "Ver en vivo"
                else -> "Mas info"
            }
        } else when (item.onClickSlot.slot) {
            is Channel -> "Poster_play"
            else -> {
                if (item.onClickSlot.showAll?.text == "Ver más" ||
                    item.onClickSlot.showAll?.text == "See all"
                ) {
                    "Ver_mas"
                } else {
                    "Select_content"
                }
            }
        }

    // Content targets use the title of a Movie, Series or LiveTv, or "" for other content. A
    // Subscriptions target becomes "Suscripciones - " plus the banner name. A null banner or any
    // other target gives "".
    private fun setAnalyticFirebaseBannerItemName(bannerStripe: BannerStripe?) =
        when (val target = bannerStripe?.target) {
            is BannerTarget.ContentDIP -> {
                (target.content as? Movie)?.title ?: (target.content as? Series)?.title ?: (target.content as? LiveTv)?.title.orEmpty()
            }
            is BannerTarget.ContentPlayer -> {
                (target.content as? Movie)?.title ?: (target.content as? Series)?.title ?: (target.content as? LiveTv)?.title.orEmpty()
            }
            is BannerTarget.Subscriptions -> {
                "Suscripciones - ${bannerStripe.name}"
            }
            else -> ""
        }

    // The QR code always encodes the same fixed address.
    fun getMoraQr() =
        generateQrCodeUseCase.invoke(
            url = "https://payments.example"
        )

    // When the use case says so, the home screen is asked to show the overdue-payment notice and a
    // matching page view is sent.
    private fun userMoraVerification() {
        viewModelScope.launch {
            if (showMoraInHomeUseCase.invoke()) {
                eventsChannel.send(SectionEvents.ShowMoraInHome)
                sendAnalyticsDowngradeScreenView()
            }
        }
    }

    fun setMoraWasShownInHome() {
        viewModelScope.launch {
            moraWasShownInHomeUseCase.invoke()
        }
    }

    private fun sendAnalyticsDowngradeScreenView() {
        sendAnalyticsPageViewUseCase("Cliente_degradado_por_mora")
    }

    // Reads the client type and CRM detail from shared preferences at the moment of the click.
    fun sendAnalyticsWhenBtnClose() {
        sendAnalyticsEventUseCase(
            "Cliente_degradado_por_mora",
            Pair("Action", "Cerrar"),
            Pair("Type", sharedPreferencesRepository.getClientType()),
            Pair("CRM_Detail", sharedPreferencesRepository.getClientCRM())
        )
    }

    fun setUseNewShimmer() {
        _useNewShimmer.value = true
        _useOldShimmer.value = false
    }

    fun setUseOldShimmer() {
        _useNewShimmer.value = false
        _useOldShimmer.value = true
    }

    fun hideShimmers() {
        _useNewShimmer.value = false
        _useOldShimmer.value = false
    }

    // The communication tool is asked for only until it has been shown or found absent. The
    // section event subscription that follows keeps this coroutine alive, and each call starts
    // another one.
    fun onFirstPageLoadedWithStripes(sectionId: String) {
        viewModelScope.launch {
            if (!commToolShownOrNoCommToolToShow) {
                showCommunicationToolIfPresent(sectionId)
            }

            sectionEventManager().subscribeAndroid().collectLatest {
                onSectionEvent(it)
            }
        }
    }

    fun refreshLiveTvStripes() {
        liveTvStripeIdsForRefresh.forEach {
            refreshSingleStripe(it)
        }
        setNeedLiveTvRefresh(false)
    }

    // Only the first emission of the use case is used. A failure changes nothing, so a later
    // first-page callback tries again.
    private fun showCommunicationToolIfPresent(sectionId: String) {
        viewModelScope.launch {
            getCommunicationToolUseCase(sectionId).subscribeAndroid().firstOrNull()?.fold(
                success = {
                    if (it != null) {
                        _showCommunicationTool.value = CommunicationToolView.create(it)
                    } else {
                        commToolShownOrNoCommToolToShow = true
                    }
                },
                failure = { }
            )
        }
    }

    // Shows the spinner and hides it again on both success and failure. A failure returns null.
    suspend fun goToTargetInsidePage(target: String): StripeItemTargetInsidePage? {
        showSpinner()
        return getStripeItemTargetInsidePageUseCase(target = target, true).subscribeAndroid().firstOrNull()?.fold(
            success = {
                hideSpinner()
                it
            },
            failure = {
                hideSpinner()
                null
            }
        )
    }

    fun onCommunicationToolShown() {
        commToolShownOrNoCommToolToShow = true
        _showCommunicationTool.value = null
    }

    // Each call waits 600 ms in its own coroutine before publishing, so a second call made within
    // that time does not cancel the first.
    fun setIsRecyclerViewReadyValue(isReady: Boolean) {
        viewModelScope.launch {
            delay(600)
            _isRecyclerViewReady.value = isReady
        }
    }

    fun sessionLogout() {
        sessionManagement.setState(SessionState.SessionLogout())
    }

    fun refreshSession() {
        sessionManagement.setState(SessionState.SessionRefreshSdk)
    }

    // Uses postValue, so callers do not have to be on the main thread.
    internal fun setNeedLiveTvRefresh(needRefresh: Boolean) {
        _needLiveTvRefresh.postValue(needRefresh)
    }
}
