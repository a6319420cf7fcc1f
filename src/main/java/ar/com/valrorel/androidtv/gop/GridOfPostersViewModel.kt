/*
 * Backs the grid-of-posters screen by choosing, from a stripe id, a filter string and a URI, how
 * the poster list is loaded, then exposing the result. pageToRender sends each request down one
 * path. Lists loaded in one go are written to contents. The filter path only publishes a
 * FiltersEvent, the input that loadPaging turns into a paged flow. The SDK path only sends
 * LoadFromSDK; loadPagingSDK builds the matching paged flow. Load failures go out through
 * eventsChannel, and a stored reload flag links reloadGOP to resetReloaded.
 */
package ar.com.valrorel.androidtv.gop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import ar.com.valrorel.androidtv.adult.GetAdultStripesUseCase
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.continueMyContent.WatchingRepository
import ar.com.valrorel.androidtv.core.features.dynamicStripes.repository.DynamicRepository
import ar.com.valrorel.androidtv.core.features.filters.repository.FilterRepository
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.gop.domain.usecase.IsGopUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.pages.domain.useCases.GetGridOfPostersUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Every collaborator is injected, so the repositories and use cases it calls are shared with
 * whoever builds it.
 */
class GridOfPostersViewModel(
    private val dynamicRepository: DynamicRepository,
    private val filterRepository: FilterRepository,
    private val watchingRepository: WatchingRepository,
    private val parentalControlManager: ParentalControlManager,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val connectivityManager: ConnectivityManager,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val isGopUseCase: IsGopUseCase,
    private val getGridOfPostersUseCase: GetGridOfPostersUseCase,
    private val getAdultStripesUseCase: GetAdultStripesUseCase
) : BaseViewModel() {

    private val _filtersEvent = MutableLiveData<FiltersEvent>()
    val filtersEvent: LiveData<FiltersEvent> = _filtersEvent

    private val _contents = MutableLiveData<List<ContentModel>>()
    val contents: LiveData<List<ContentModel>> = _contents

    private val _isReloaded = MutableLiveData(false)
    val isReloaded: LiveData<Boolean> = _isReloaded

    private val _showClock = MutableLiveData<Boolean>().apply { value = true }
    val showClock: LiveData<Boolean> = _showClock

    val parentalManager get() = parentalControlManager

    /**
     * Reports the selection with 1-based grid coordinates. For example, position 7 with
     * columnsWidth 5 gives X = 7 rem 5 + 1 = 3 and Y = 7 / 5 + 1 = 2.
     */
    fun contentSelectedEvent(title: String, distributor: String, position: Int, columnsWidth: Int) {
        sendAnalyticsEventUseCase.invoke(
            "GridOfPoster", arrayOf(
                "Action" to "Select_content",
                "X" to getPositionX(position, columnsWidth),
                "Y" to getPositionY(position, columnsWidth),
                "Stripe_name" to title,
                "Stripe_type" to "Stripe",
                "Metadata" to distributor
            )
        )
    }

    private fun getPositionX(position: Int, columns: Int): String =
        (position.rem(columns) + 1).toString()

    private fun getPositionY(position: Int, columns: Int): String =
        (position / columns + 1).toString()

    /**
     * Branch order matters because the first match wins. isGopUseCase overrides every argument,
     * and IS_STRIPE_ITEM is checked before filters. Without filters, stripe 201 loads
     * continue-watching and other ids load their URI directly. Only 213 falls to the filter path,
     * with an empty filter list. The loaders each launch their own coroutine on viewModelScope's
     * main dispatcher, so their LiveData writes with value run on the main thread even though this
     * block runs on IO.
     */
    fun pageToRender(filters: String, uri: String, stripeId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when {
                isGopUseCase() -> sdkPageToRender()
                stripeId == IS_STRIPE_ITEM -> loadStripesRecomPartner(uri)
                hasFilters(filters) -> loadStripesFilters(filters, stripeId)
                stripeId != ALL_TITLE_STRIPE_ID -> {
                    // Without filters, only the all-titles stripe goes through paging
                    if (stripeId == CONTINUE_WATCHING_STRIPE_ID) loadStripesContinueWatching()
                    else loadStripesWithoutFilters(uri)
                }
                else -> loadStripesFilters(filters, stripeId)
            }
        }
    }

    /**
     * An empty string and the literal "[]" both count as no filters.
     */
    private fun hasFilters(filtersList: String) = filtersList.isNotEmpty() && filtersList != "[]"

    private fun sdkPageToRender() {
        viewModelScope.launch {
            eventsChannel.send(GridOfPostersEvents.LoadFromSDK)
        }
    }

    fun setShowClock(state: Boolean) {
        _showClock.value = state
    }

    /**
     * Each emission of the watching flow replaces the whole contents list. On error only
     * ShowMessageErrorLoad is sent, so the previous list stays.
     */
    private fun loadStripesContinueWatching() {
        viewModelScope.launch {
            watchingRepository.getWatching()
                .catchError(connectivityManager, {
                    eventsChannel.send(GridOfPostersEvents.ShowMessageErrorLoad)
                })
                .collect { contentList ->
                    _contents.value = contentList
                }
        }
    }

    /**
     * The spinner is shown here, but this method does not hide it. The string is read as
     * comma-separated ids, so "3,7" becomes [3, 7]. The resulting event carries the filters and
     * stripe id that loadPaging expects.
     */
    private fun loadStripesFilters(filtersList: String, stripeId: Int) {
        showSpinner()
        viewModelScope.launch {
            val filterIds: List<Int> = if (filtersList == "[]" || filtersList.isEmpty()) listOf()
            else filtersList.convertString()
            _filtersEvent.value = FiltersEvent(
                filters = filterIds,
                stripeId = stripeId
            )
        }
    }

    private fun String.convertString(): List<Int> =
        this.split(",").map { it.toInt() }


    /**
     * Loading takes two requests. The bulk call returns the stripe's source URI from its first
     * item, and that URI gets the bulk query before the stripe's contents are fetched. Only the
     * first request sends ShowMessageErrorLoad on failure, while the inner one passes no error
     * callback.
     */
    private fun loadStripesRecomPartner(urlDinamic: String) {
        viewModelScope.launch {
            dynamicRepository.bulkDynamicStripeItem(urlDinamic)
                .catchError(connectivityManager, {
                    eventsChannel.send(GridOfPostersEvents.ShowMessageErrorLoad)
                })
                .collect { bulkStripe ->
                    val url = bulkStripe.first().body.content.stripe.sourceInfo.uri
                    dynamicRepository.retryDynamicStripe(getBulkUri(url))
                        .catchError(connectivityManager)
                        .collect {
                            _contents.value = it.first().contents
                        }
                }
        }
    }

    /**
     * Fetches the given URI with the bulk query and publishes the first result's contents.
     */
    private fun loadStripesWithoutFilters(urlDinamic: String) {
        viewModelScope.launch {
            dynamicRepository.retryDynamicStripe(getBulkUri(urlDinamic))
                .catchError(connectivityManager, {
                    eventsChannel.send(GridOfPostersEvents.ShowMessageErrorLoad)
                })
                .collect { contentsMap ->
                    _contents.value = contentsMap.first().contents
                }
        }
    }

    /**
     * Builds the bulk query and returns an empty URI unchanged. "/a?x=1" becomes
     * "/a?groupBy=series&restricted=false&showAdultContent=false&size=48&x=1", and "/a" gets the
     * same parameters with a trailing "&". String.replace rewrites every "?" in the URL, not just
     * the first.
     */
    private fun getBulkUri(url: String): String {
        if (url.isEmpty()) return ""
        return if (url.contains("?")) {
            url.replace(
                "?",
                "?groupBy=series&restricted=false&showAdultContent=false&size=48&"
            )
        } else {
            "$url?groupBy=series&restricted=false&showAdultContent=false&size=48&"
        }
    }

    /**
     * Each call builds a new Pager whose source reads one item per page through filterRepository.
     * cachedIn keeps the loaded pages alive in viewModelScope so the flow survives re-collection.
     */
    fun loadPaging(filtersEvent: FiltersEvent): Flow<PagingData<ContentModel>> =
        Pager(
            config = PagingConfig(
                pageSize = 1,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                GridOfPostersPagingSource(
                    filterRepository = filterRepository,
                    filters = filtersEvent.filters,
                    stripeId = filtersEvent.stripeId,
                    getAdultStripesUseCase = getAdultStripesUseCase
                )
            }
        ).flow.cachedIn(viewModelScope)

    /**
     * SDK slots load 24 per page, including the first load, and the next page is requested when 6
     * items remain.
     */
    fun loadPagingSDK(stripeIdSdk: Int, stripeIdStr: String, pageId: String): Flow<PagingData<ISlot>> =
        Pager(
            config = PagingConfig(
                pageSize = 24,
                prefetchDistance = 6,
                enablePlaceholders = true,
                initialLoadSize = 24,
            ),
            pagingSourceFactory = {
                GridOfPostersSdkPagingSource(
                    stripeId = stripeIdSdk,
                    stripeIdStr = stripeIdStr,
                    pageId = pageId,
                    getGridOfPostersUseCase = getGridOfPostersUseCase,
                    getAdultStripesUseCase = getAdultStripesUseCase
                )
            }
        ).flow.cachedIn(viewModelScope)


    /**
     * The reload flag is read from shared preferences. When it is set, continue-watching is
     * refetched and isReloaded is raised with postValue, which is safe off the main thread.
     */
    fun reloadGOP() {
        /*TODO Esto cambiar para hacer que se obtenga el valor de "Siguiendo modificado" de una manera
         * más correcta, debería ser un livedata?*/
        if (sharedPreferencesRepository.getReloadGOP()) {
            loadStripesContinueWatching()
            _isReloaded.postValue(true)
        }
    }

    /**
     * Clears both the LiveData and the stored flag, so a later reloadGOP does nothing until the
     * flag is set again.
     */
    fun resetReloaded() {
        _isReloaded.postValue(false)
        sharedPreferencesRepository.setReloadGOP(false)
    }

    companion object {
        /**
         * pageToRender compares stripeId against these ids to choose a loading path.
         */
        const val IS_STRIPE_ITEM = 4
        private const val ALL_TITLE_STRIPE_ID = 213
        const val MY_LIST_VOD_STRIPE_ID = 5327
        const val CONTINUE_WATCHING_STRIPE_ID = 201
        const val STRIPE_ITEM_URI = "/api/content/item/stripe_item/"
    }
}
