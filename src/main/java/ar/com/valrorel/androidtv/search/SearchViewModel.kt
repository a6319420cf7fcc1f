/*
 * Runs the search screen. It cleans up the typed query, can save it to the history of the last
 * selected account, and then runs one of two searches picked by a feature check. One search
 * returns channel, schedule and VOD groups. The other returns filtered stripes. Results, history,
 * connection failures and focus and clock flags are exposed as LiveData, and only this class can
 * write to them. Searches post their results from the IO dispatcher. The content-selection
 * analytics reads the grouped results, so searchAll must have delivered a list before
 * contentSelectedEvent is called.
 */
package ar.com.valrorel.androidtv.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.analytics.domain.usecase.SendAnalyticsEventUseCase
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.LogSearchAllUseCase
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.db.repository.SearchHistoryRepository
import ar.com.valrorel.androidtv.core.features.auth.repository.AuthRepository
import ar.com.valrorel.androidtv.core.features.content.models.SearchAllResultModel
import ar.com.valrorel.androidtv.core.features.search.models.SearchHistory
import ar.com.valrorel.androidtv.core.features.search.repository.SearchRepository
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.playback.domain.useCase.SetCurrentContentUseCase
import ar.com.valrorel.androidtv.search.domain.usecase.GetSearchStripesIdsUseCase
import ar.com.valrorel.androidtv.search.domain.usecase.IsSearchWithSlotsEnabled
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.search.domain.models.SearchItem
import ar.com.valrorel.core.search.domain.models.getCNCStripeTypes
import ar.com.valrorel.core.search.domain.useCases.SearchAllUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(
    private val searchHistoryRepository: SearchHistoryRepository,
    val authRepository: AuthRepository,
    private val searchRepository: SearchRepository,
    val parentalControlManager: ParentalControlManager,
    private val sendAnalyticsEventUseCase: SendAnalyticsEventUseCase,
    private val connectivityManager: ConnectivityManager,
    private val logSearchAllUseCase: LogSearchAllUseCase,
    private val setCurrentContentUseCase: SetCurrentContentUseCase,
    private val searchAllUseCase: SearchAllUseCase,
    private val isSearchWithSlotsEnabled: IsSearchWithSlotsEnabled,
    private val getSearchStripesIdsUseCase: GetSearchStripesIdsUseCase
) : BaseViewModel() {
    /**
     * Grouped results from searchAll, in the order channels, schedule, VOD, with empty groups left
     * out. getPositionY also reads this.
     */
    private val _searchList = MutableLiveData<List<SearchAllResultModel.Related>>()
    val searchList: LiveData<List<SearchAllResultModel.Related>> = _searchList

    /**
     * Up to five stored queries for the current profile, with the last returned entry first.
     */
    private val _searches = MutableLiveData<List<String>>()
    val searches: LiveData<List<String>> = _searches

    /**
     * Set to true when a search fails through the connectivity handler and back to false on each
     * successful emission.
     */
    private val _connection = MutableLiveData<Boolean>()
    val connection: LiveData<Boolean> = _connection

    private val _focusOnEdit = MutableLiveData<Boolean>()
    val focusOnEdit: LiveData<Boolean> = _focusOnEdit

    private val _focusOnPanelOpen = MutableLiveData<Boolean>()
    val focusOnPanelOpen: LiveData<Boolean> = _focusOnPanelOpen

    /**
     * Starts as true. It is nullable because newClock passes its argument through unchanged.
     */
    private val _showClock = MutableLiveData<Boolean?>(true)
    val showClock: LiveData<Boolean?> = _showClock

    /**
     * Stripes from the slot-based search after the Prime and CNC types are removed.
     * clearSearchItems resets it to an empty list.
     */
    private val _searchItems = MutableLiveData<List<SearchItem>>()
    val searchItems: LiveData<List<SearchItem>> = _searchItems

    //analytics
    fun contentSelectedEvent(title: String, id: String, positionX: Int, distributor: String, stripeTitle: String){
        // Y is the index of the group holding this id in _searchList, sent as text.
        val positionY = getPositionY(id)
        sendContentSelectedEvent(title, positionY, positionX, distributor, "Select_content", stripeTitle)
    }
    fun slotSelectedEvent(onClickSearchSlot: OnClickSearchSlot){
        val onClickSlot = onClickSearchSlot.onClickSlot
        // Channel slots are reported as "Poster_play" and every other slot as "Select_content".
        val action = if (onClickSlot.slot is Channel) "Poster_play" else "Select_content"
        sendContentSelectedEvent(
            title = onClickSlot.slotTitle,
            positionY = onClickSearchSlot.stripePosition.toString(),
            positionX = onClickSlot.slotPosition,
            distributor = onClickSlot.distributor,
            action = action,
            stripeTitle = onClickSearchSlot.stripeTitle
        )
    }
    private fun sendContentSelectedEvent(title: String, positionY: String, positionX: Int, distributor: String, action: String, stripeTitle: String) {
        // The event is named "Buscador" and carries key/value pairs. X is converted to text so
        // that every value is a string.
        sendAnalyticsEventUseCase(
            "Buscador",
            "Name_Section" to "Buscador",
            "Action" to action,
            "X" to positionX.toString(),
            "Y" to positionY,
            "Stripe_name" to stripeTitle,
            "Stripe_item" to title,
            "Stripe_type" to "Stripe",
            "Metadata" to distributor
        )
    }
    // Index of the stripe that holds the content with the given id
    private fun getPositionY(id: String): String {
        // Counts the groups scanned and returns at the first match. When no group holds the id,
        // the result is the group count, so three groups give "3". _searchList must already hold a
        // value, or the !! throws.
        var index = 0
        _searchList.value!!.forEach { related ->
            related.contents.forEach { content ->
                if (content.id == id) {
                    return index.toString()
                }
            }
            index++
        }
        return index.toString()
    }


    fun initSearch(words: String, storeSearch: Boolean? = true) {
        // Accents are replaced before trimming, so "  Canción " becomes "Cancion". If the result
        // is empty, nothing is launched and nothing is stored.
        val text = clearSpacesAtStartAndEndOfSearch(parserSpecialCharacters(words))
        if (text.isNotEmpty()) {
            viewModelScope.launch {
                // Only an explicit true stores the query; false and null skip it. The text is
                // already parsed, so parse is false.
                if (storeSearch == true) {
                    storeSearches(text, false)
                }

                if(isSearchWithSlotsEnabled()){
                    searchAllWithSlots(text)
                }else{
                    // Passes 24 as the size argument of searchAll, which always asks for offset 0.
                    searchAll(text, 24)
                }
            }
        }
    }

    fun storeSearches(query: String, parse: Boolean) {
        // Blank queries are ignored. The trim is used only for this check, so the saved value
        // keeps any surrounding spaces.
        if (query.trim().isNotEmpty()) {
            val search = if (parse) parserSpecialCharacters(query) else query
            viewModelScope.launch {
                authRepository.getLastSelectedAccount().let { it ->
                    val history = SearchHistory(search, it?.id.toString())
                    searchHistoryRepository.insert(history)
                }
            }
        }
    }

    fun loadSearches() {
        viewModelScope.launch {
            authRepository.getLastSelectedAccount().let { it ->
                val id = it?.id.toString()
                searchHistoryRepository.findByProfileId(id).let {
                    // A null result becomes an empty list. The last five entries are reversed, so
                    // [a,b,c,d,e,f] becomes [f,e,d,c,b].
                    _searches.value = it.orEmpty().takeLast(5).reversed().map { model -> model.value }.toList()
                }
            }
        }
    }

    private fun searchAll(words: String, size: Int) {
        // Runs on the IO dispatcher, so the LiveData updates below use postValue.
        viewModelScope.launch(Dispatchers.IO) {
            searchRepository.searchAll(words, size, 0)
                .catchError(connectivityManager, {
                    _connection.postValue(true)
                })
                .collect { it ->
                    _connection.postValue(false)
                    val list = ArrayList<SearchAllResultModel.Related>()
                    // Type tags are set on the groups before they are added, so observers can tell
                    // the groups apart.
                    it.channels.type = "channels"
                    it.tvSchedule.type = "tv_schedule"
                    it.vod.type = "vod"
                    // Only non-empty groups are added, so group positions, and the Y from
                    // getPositionY, count only the groups present.
                    if (it.channels.contents.isNotEmpty()) list.add(it.channels)
                    if (it.tvSchedule.contents.isNotEmpty()) list.add(it.tvSchedule)
                    if (it.vod.contents.isNotEmpty()) list.add(it.vod)
                    _searchList.postValue(list)
                    // The search is logged once for each successful emission.
                    logSearchAllUseCase(words)
                }
        }
    }

    private fun searchAllWithSlots(words: String) {
        viewModelScope.launch(Dispatchers.IO){
            // The stripe ids are fetched first. They feed both the query and the CNC types
            // filtered out below.
            val searchStripesIds = getSearchStripesIdsUseCase()

            searchAllUseCase(words, searchStripesIds)
                .subscribeAndroid()
                .catchError(connectivityManager, { _connection.postValue(true) })
                .collect {
                    // The first lambda handles success and the second handles failure.
                    it.fold(
                        {
                            _connection.postValue(false)
                            logSearchAllUseCase(words)
                            _searchItems.postValue(filterNotImplementedStripes( it.items, getCNCStripeTypes(searchStripesIds)))
                        }
                    ) { error ->
                        connectivityManager.checkConnectivity(error?.throwable ?: Throwable(), {
                            _connection.postValue(true)
                        })
                    }
                }
        }
    }
    private fun filterNotImplementedStripes(searchItems: List<SearchItem>, cncStripeTypes: List<String>) : List<SearchItem> {
        // Keeps only the stripes whose type is neither the Prime constant nor one of the CNC
        // types.
        return searchItems.filter { it.stripeType != PRIME_VIDEO_STRIPE_TYPE && !cncStripeTypes.contains(it.stripeType) }
    }

    private fun parserSpecialCharacters(words: String) : String {
        // Maps accented Latin letters and a few symbols to plain characters. Characters not in the
        // map are left as they are.
        val dictionary = mutableMapOf(
            'À' to 'A',
            'Á' to 'A',
            'Â' to 'A',
            'Ã' to 'A',
            'Ä' to 'A',
            'È' to 'E',
            'É' to 'E',
            'Ê' to 'E',
            'Ë' to 'E',
            'Í' to 'I',
            'Ì' to 'I',
            'Î' to 'I',
            'Ï' to 'I',
            'Ù' to 'U',
            'Ú' to 'U',
            'Û' to 'U',
            'Ü' to 'U',
            'Ò' to 'O',
            'Ó' to 'O',
            'Ô' to 'O',
            'Õ' to 'O',
            'Ö' to 'O',
            'Ñ' to 'N',
            'Ç' to 'C',
            'ª' to 'A',
            'º' to 'O',
            '§' to 'S',
            '³' to '3',
            '²' to '2',
            '¹' to '1',
            'à' to 'a',
            'á' to 'a',
            'â' to 'a',
            'ã' to 'a',
            'ä' to 'a',
            'è' to 'e',
            'é' to 'e',
            'ê' to 'e',
            'ë' to 'e',
            'í' to 'i',
            'ì' to 'i',
            'î' to 'i',
            'ï' to 'i',
            'ù' to 'u',
            'ú' to 'u',
            'û' to 'u',
            'ü' to 'u',
            'ò' to 'o',
            'ó' to 'o',
            'ô' to 'o',
            'õ' to 'o',
            'ö' to 'o',
            'ñ' to 'n',
            'ç' to 'c')
        val builder = StringBuilder(words)
        // Each replacement swaps one character for one character, so index i in words always
        // matches the same position in the builder.
        for (i in words.indices) {
            if (dictionary.containsKey(words[i])) builder.setCharAt(i, dictionary[words[i]]!!)
        }
        return builder.toString()
    }

    private fun clearSpacesAtStartAndEndOfSearch(query: String) = query.trim()

    fun clearSearches() {
        viewModelScope.launch {
            //search history of the last selected account
            authRepository.getLastSelectedAccount().let {
                val id = it?.id.toString()
                // Deleting first and then reloading, in the same coroutine, makes _searches
                // reflect the emptied history.
                searchHistoryRepository.findByProfileIdAndDelete(id)
                loadSearches()
            }
        }
    }

    fun focusOnEditButton() {
        // A one-way signal. Nothing here ever sets it back to false.
        _focusOnEdit.value = true
    }

    fun focusOnPanelOpen() {
        _focusOnPanelOpen.value = true
    }

    fun setCurrentContent(id: String, type: String, uri: String) {
        setCurrentContentUseCase(id, type, uri)
    }

    fun clearSearchItems(){
        // Set directly rather than posted, so this must be called on the main thread.
        _searchItems.value = emptyList()
    }

    fun newClock(state: Boolean?) {
        _showClock.value = state
    }

    companion object {
        /**
         * Stripes of this type are always dropped by filterNotImplementedStripes.
         */
        private const val PRIME_VIDEO_STRIPE_TYPE = "amazon"
    }
}
