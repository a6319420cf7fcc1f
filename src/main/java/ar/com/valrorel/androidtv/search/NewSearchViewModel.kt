/*
 * Holds the state of the search screen. It normalises a typed query, runs one search at a time on
 * the IO dispatcher and posts the filtered result stripes, while tracking shimmer, connection,
 * retry and blocking state for the UI. A separate pre-search path first decides, from remote
 * config and the account's product type, whether pre-search is enabled. It then loads a configured
 * page and exposes its stripes as paged data through pagingStateFlow. It also sends analytics for
 * selections, stores the current content and hands slots to the play use case, navigating only
 * when no purchase failure was reported.
 */
package ar.com.valrorel.androidtv.search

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
import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogSearchAllUseCase
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.base.view.Priority
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.SendContentToPlayUseCase
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.androidtv.search.domain.usecase.GetSearchStripesIdsUseCase
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.core.accounts.domain.models.ProductType
import ar.com.valrorel.core.accounts.domain.useCases.GetProductTypeUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.pages.domain.models.GetSectionRequest
import ar.com.valrorel.core.pages.domain.models.GetSectionResponse
import ar.com.valrorel.core.pages.domain.models.GetSectionStripesRequest
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.useCases.GetSectionStripesUseCase
import ar.com.valrorel.core.pages.domain.useCases.GetSectionUseCase
import ar.com.valrorel.core.search.domain.models.SearchItem
import ar.com.valrorel.core.search.domain.models.getCNCStripeTypes
import ar.com.valrorel.core.search.domain.useCases.SearchAllUseCase

import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest


/**
 * Pre-search pages load seven stripes at a time, and the next page is requested once the user is
 * within seven loaded items of the end.
 */
private const val PAGE_SIZE = 7

private const val PREFETCH_DISTANCE = 7

class NewSearchViewModel(
    val authRepository: AuthRepository,
    val parentalControlManager: ParentalControlManager,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val connectivityManager: ConnectivityManager,
    private val logSearchAllUseCase: LogSearchAllUseCase,
    private val searchAllUseCase: SearchAllUseCase,
    private val getSearchStripesIdsUseCase: GetSearchStripesIdsUseCase,
    private val remoteConfig: RemoteConfigRepositoryDb,
    private val getSectionUseCase: GetSectionUseCase,
    private val getAdultStripesUseCase: GetAdultStripesUseCase,
    private val getSectionStripesUseCase: GetSectionStripesUseCase,
    private val setCurrentContentUseCase: SetCurrentContentUseCase,
    private val sendContentToPlayUseCase: SendContentToPlayUseCase,
    private val getProductTypeUseCase: GetProductTypeUseCase
): BaseViewModel() {

    /**
     * Counts connection-failure dialogs since the last successful search; it is sent with each
     * error event and cleared on success.
     */
    private var retryDialogCallCount = 0
    /**
     * The running search; starting a new search or calling cancelJobSearch cancels it, so only the
     * latest query keeps collecting.
     */
    private var searchStripesJob: Job? = null

    private val _searchItems = MutableLiveData<List<SearchItem>>()
    val searchItems: LiveData<List<SearchItem>> = _searchItems

    /**
     * Set true after a connectivity failure and false after a successful search.
     */
    private val _connection = MutableLiveData<Boolean>()

    private val _queryText = MutableLiveData<String>()
    val queryText: LiveData<String> = _queryText

    /**
     * Starts false, becomes true on a connection failure and returns to false on the next success.
     */
    private val _blockSearch = MutableLiveData(false)
    val blockSearch: LiveData<Boolean> = _blockSearch

    private val _useShimmer = MutableStateFlow(false)
    val useShimmer: StateFlow<Boolean> = _useShimmer

    /**
     * Starts empty and is replaced by each PagingData the pre-search flow emits.
     */
    private val _pagingStateFlow = MutableStateFlow<PagingData<IStripe>>(PagingData.empty<IStripe>())
    val pagingStateFlow: StateFlow<PagingData<IStripe>> = _pagingStateFlow

    private val _isPreSearchEnabled = MutableLiveData<Boolean>()
    val isPreSearchEnabled: LiveData<Boolean> = _isPreSearchEnabled

    private val _fromPlayer = MutableLiveData(false)
    val fromPlayer: LiveData<Boolean> = _fromPlayer

    val preSearchRefreshableStripesSlots = HashMap<String, List<ISlot>>()

    /**
     * Accents are replaced before trimming; e.g. "  Canción " becomes "Cancion". A query that is
     * empty after trimming starts no search.
     */
    fun initSearch(words: String) {
        val query = clearSpacesAtStartAndEndOfSearch(parserSpecialCharacters(words))
        if (query.isNotEmpty()) {
            viewModelScope.launch {
                searchAllWithSlots(query)
            }
        }
    }

    private fun searchAllWithSlots(words: String){
        // Cancelling first stops the previous query's flow before the new one starts collecting.
        searchStripesJob?.cancel()
        searchStripesJob = null

        searchStripesJob =
            viewModelScope.launch(Dispatchers.IO) {
                // The CNC stripe ids go into the search request and also decide which result
                // stripe types are filtered out.
                val cncStripeIds = getSearchStripesIdsUseCase()
                // Values are posted because collection runs on the IO dispatcher. Success hides
                // the shimmer, clears the error state, logs the query and posts the filtered
                // stripes. Failure also hides the shimmer. Only when checkConnectivity runs its
                // no-connection action does the count rise, the search get blocked and an error
                // event go out with the new count, e.g. the second failure in a row sends 2.
                searchAllUseCase.invoke(words, cncStripeIds)
                    .subscribeAndroid()
                    .catchError(connectivityManager, notConnectionAction = { _connection.postValue(true) })
                    .collect { state ->
                        state.fold(
                            success = { searchItems ->
                                hideShimmer()
                                _connection.postValue(false)
                                resetErrorVarIfNecessary()
                                logSearchAllUseCase(words)
                                _searchItems.postValue(filterNotImplementedStripes(searchItems.items, cncStripeTypes = cncStripeIds.getCNCStripeTypes()))
                            },
                            failure = {
                                hideShimmer()
                                connectivityManager.checkConnectivity(it?.throwable ?: Throwable(),
                                    notConnectionAction = {
                                        retryDialogCallCount++
                                        _connection.postValue(true)
                                        _blockSearch.postValue(true)
                                        eventsChannel.send(NewSearchEvents.ShowSearchErrorDialog(it?.error, retryDialogCallCount))
                                    }
                                )
                            }
                        )
                    }
            }
    }

    /**
     * Channels are logged as "Poster_play" and everything else as "Select_content"; the stripe
     * position becomes Y and the slot position becomes X.
     */
    fun slotSelectedEvent(onClickSearchSlot: OnClickSearchSlot) {
        val action = if (onClickSearchSlot.onClickSlot.slot is Channel) "Poster_play" else "Select_content"
        sendContentSelectedEvent(
            title = onClickSearchSlot.onClickSlot.slotTitle,
            positionY = onClickSearchSlot.stripePosition.toString(),
            positionX = onClickSearchSlot.onClickSlot.slotPosition,
            distributor = onClickSearchSlot.onClickSlot.distributor,
            stripeTitle = onClickSearchSlot.stripeTitle,
            action = action
        )
    }

    private fun sendContentSelectedEvent(
        title: String,
        positionY: String,
        positionX: Int,
        distributor: String,
        action: String,
        stripeTitle: String
    ) {
        // Every parameter is sent as text, so the integer X position is converted here.
        sendAnalyticsEventUseCase(
            event = "Buscador",
            params = arrayOf(
                "Name_Section" to "Buscador",
                "Action" to action,
                "X" to positionX.toString(),
                "Y" to positionY,
                "Stripe_name" to stripeTitle,
                "Stripe_item" to title,
                "Stripe_type" to "Stripe",
                "Metadata" to distributor
            )
        )
    }

    /**
     * Keeps a stripe only if its type is neither PRIME_VIDEO_STRIPE_TYPE nor among the CNC types,
     * preserving order; e.g. types ["movies", PRIME_VIDEO_STRIPE_TYPE, "c"] with CNC types ["c"]
     * leave only "movies".
     */
    private fun filterNotImplementedStripes(searchItems: List<SearchItem>, cncStripeTypes: List<String>) : List<SearchItem> {
        val filteredList = mutableListOf<SearchItem>()
        searchItems.forEach { stripe ->
            if (stripe.stripeType != PRIME_VIDEO_STRIPE_TYPE && !cncStripeTypes.contains(stripe.stripeType)) {
                filteredList.add(stripe)
            }
        }.apply { return filteredList }
    }

    // Replaces accented and special characters with their plain equivalents
    private fun parserSpecialCharacters(words: String): String {
        // Every mapping is one character to one character, so the builder keeps the length of
        // words and index i addresses the same position in both.
        val specialCharacters = mapOf(
            'À' to 'A', 'Á' to 'A', 'Â' to 'A', 'Ã' to 'A', 'Ä' to 'A',
            'È' to 'E', 'É' to 'E', 'Ê' to 'E', 'Ë' to 'E',
            'Í' to 'I', 'Ì' to 'I', 'Î' to 'I', 'Ï' to 'I',
            'Ù' to 'U', 'Ú' to 'U', 'Û' to 'U', 'Ü' to 'U',
            'Ò' to 'O', 'Ó' to 'O', 'Ô' to 'O', 'Õ' to 'O', 'Ö' to 'O',
            'Ñ' to 'N', 'Ç' to 'C',
            'ª' to 'A', 'º' to 'O', '§' to 'S', '³' to '3', '²' to '2', '¹' to '1',
            'à' to 'a', 'á' to 'a', 'â' to 'a', 'ã' to 'a', 'ä' to 'a',
            'è' to 'e', 'é' to 'e', 'ê' to 'e', 'ë' to 'e',
            'í' to 'i', 'ì' to 'i', 'î' to 'i', 'ï' to 'i',
            'ù' to 'u', 'ú' to 'u', 'û' to 'u', 'ü' to 'u',
            'ò' to 'o', 'ó' to 'o', 'ô' to 'o', 'õ' to 'o', 'ö' to 'o',
            'ñ' to 'n', 'ç' to 'c'
        )
        val builder = StringBuilder(words)
        for (i in words.indices) {
            val character = words[i]
            // Characters missing from the map stay unchanged; e.g. "Ñandú" becomes "Nandu".
            if (specialCharacters.containsKey(character)) {
                specialCharacters[character]?.let { builder.setCharAt(i, it) }
            }
        }
        return builder.toString()
    }

    private fun clearSpacesAtStartAndEndOfSearch(query: String): String {
        return query.trim()
    }

    fun setQueryText(query: String) {
        _queryText.postValue(query)
    }

    fun retrySearch() {
        // Reruns the search with the last query text, which goes through normalisation again;
        // nothing happens if no query was ever set.
        queryText.value?.let { initSearch(it) }
    }

    //Reset the retry counter and unblock the search after an error
    private fun resetErrorVarIfNecessary(){
        // Runs after each successful search and posts a new value only when an earlier failure
        // changed the counter or the block.
        if (retryDialogCallCount != 0 || blockSearch.value == true){

            retryDialogCallCount = 0
            _blockSearch.postValue(false)
        }
    }

    /**
     * The shimmer is hidden again by any search result, any search failure or cancelJobSearch.
     */
    fun setShimmer(){
        _useShimmer.value = true
    }

    private fun hideShimmer(){
        _useShimmer.value = false
    }

    fun clearStripeItems(){
        _searchItems.postValue(emptyList())
    }

    fun cancelJobSearch(){
        searchStripesJob?.cancel()
        searchStripesJob = null
        // Hides the shimmer here because a cancelled search never reaches the success or failure
        // branch that would hide it.
        hideShimmer()
    }

    /**
     * Pre-search is on only when remote config enables newPreSearch and the account is neither
     * FLOW_SKINNY nor FLOW_FLEX. A missing config disables it, while a null product type leaves it
     * enabled. The coroutine runs on the main dispatcher, so the value is set directly.
     */
    fun setupPreSearchLogic() {
        viewModelScope.launch {
            val accountType = getProductType()
            val remoteConfig = remoteConfig.getRemoteConfig()
            val isRemoteConfigEnable = remoteConfig?.newPreSearch?.isEnable ?: false

            var isProductTypeEnabled = true
            when(accountType){
                ProductType.FLOW_SKINNY,
                ProductType.FLOW_FLEX -> isProductTypeEnabled = false
                else -> {}
            }
            _isPreSearchEnabled.value = isRemoteConfigEnable && isProductTypeEnabled
        }
    }

    /**
     * Collects the product type flow until it completes and returns the last state; a failure
     * emission resets the result to null, so a success followed by a failure returns null.
     */
    private suspend fun getProductType(): ProductType?{
        var productTypeRequest: ProductType? = null

        getProductTypeUseCase().subscribeAndroid().collectLatest { state ->
            productTypeRequest = if (state is Either.Success) state.value else null
        }
        return productTypeRequest
    }

    fun getPreSearchSection() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a remote config or a preSearchPageId, nothing is loaded.
            val pageId = remoteConfig.getRemoteConfig()?.preSearchPageId?.toString() ?: return@launch
            // Language comes from the default locale, e.g. "es" for a Spanish locale.
            val language = Locale.getDefault().language
            val tags = listOf<String>()

            val isSubscriptionEnabled = remoteConfig.getRemoteConfig()?.subscriptions?.isEnable ?: false
            val adultStripes = getAdultStripesUseCase()
            // Each adult stripe id is turned into an integer and then into a string before being
            // sent as stripes to block.
            val adultStripeTypesToBlock = adultStripes.map { it.toInt().toString() }

            val getSectionRequest = GetSectionRequest(
                language = language,
                ignoredStripes = tags,
                sectionId = pageId,
                onlyStripes = true,
                isSubscriptionsEnabled = isSubscriptionEnabled,
                adultStripes = adultStripeTypesToBlock,
                implementations = SlotAdapter.implementations
            )

            // Only a successful response moves on to setupPreSearch; a failure leaves
            // pagingStateFlow as it was.
            getSectionUseCase(params = getSectionRequest).subscribeAndroid().collectLatest { state ->
                state.fold(
                    success = { getSectionResponse ->
                        setupPreSearch(getSectionResponse, Locale.getDefault().language)
                    },
                    failure = {}
                )

            }
        }
    }

    private fun setupPreSearch(
        preSearchSectionResponse: GetSectionResponse,
        language: String
    ) {
        // The paging flow is collected in its own viewModelScope coroutine, so it is not cancelled
        // when the section flow's collectLatest moves to a new value; each new PagingData replaces
        // the previous one.
        viewModelScope.launch {
            val tags = emptyList<String>()
            val preSearchGetSectionStripesRequest = GetSectionStripesRequest(
                stripes = preSearchSectionResponse.stripes,
                language = language,
                filteredStripeIds = tags,
                offset = 1,
                paginationSize = 1,
                adultStripes = getAdultStripesUseCase().map { it.toInt().toString() },
                implementations = SlotAdapter.implementations
            )
            getPagingDataFlow(preSearchGetSectionStripesRequest).
            collectLatest { pagingData->
                _pagingStateFlow.value = pagingData
            }
        }
    }

    /**
     * Each invalidation builds a fresh PreSearchPagingSource from the same request, and cachedIn
     * keeps loaded pages in viewModelScope so a new collector does not reload them.
     */
    private fun getPagingDataFlow(
        getSectionStripesRequest: GetSectionStripesRequest,
    ): Flow<PagingData<IStripe>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
            ),
            pagingSourceFactory = {
                PreSearchPagingSource(
                    getSectionStripesRequest,
                    getSectionStripesUseCase,
                    getAdultStripesUseCase,
                    this@NewSearchViewModel
                )
            }
        ).flow.cachedIn(viewModelScope)
    }

    fun setCurrentContent(id: String, type: String, uri: String) {
        viewModelScope.launch {
            setCurrentContentUseCase(id, type, uri)
        }
    }

    fun sendContentToPlay(slot: ISlot, activity: FragmentActivity) {
        viewModelScope.launch {
            // hasError turns true only if the use case calls failPurchase before invoke returns.
            // An error dialog is then shown when the activity is a BaseActivity, and the returned
            // direction is not used.
            var hasError = false
            val navDirection = sendContentToPlayUseCase.invoke(
                slot = slot,
                failPurchase = {
                    hasError = true
                    (activity as? BaseActivity)?.showErrorDialog(
                        priority = Priority.HIGH,
                        title = activity.getString(R.string.generic_error_title),
                        message = activity.getString(R.string.generic_error_subtitle),
                        okAction = {}
                    )
                }
            )
            if (!hasError) {
                // Navigation goes through the activity's nav_host_fragment controller, not a
                // fragment's own controller.
                activity.findNavController(R.id.nav_host_fragment).navigate(navDirection)
            }
        }
    }

    fun setFromPLayer(isFromPlayer: Boolean) {
        // Posted, so observers see the change once the main thread applies it.
        _fromPlayer.postValue(isFromPlayer)
    }

    companion object {
        /**
         * Result stripes of this type are always dropped by filterNotImplementedStripes.
         */
        private const val PRIME_VIDEO_STRIPE_TYPE = "amazon"
        const val SEARCH_RETRY_LIMIT = 2
    }
}
