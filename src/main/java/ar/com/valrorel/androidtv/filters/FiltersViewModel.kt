/*
 * Loads the filters and matching contents for the selected filter ids, and holds the selection
 * state for a filter screen. When isGopUseCase is true, a legacy use case supplies a JSON string
 * that is parsed with Gson; otherwise a repository flow supplies the model. Both paths drop hidden
 * values and any filter left without values, then publish filters and contents. The selection list
 * is changed in place and then reassigned so that observers are notified. Deletions are published
 * both as plain LiveData and as a one-shot Event.
 */
package ar.com.valrorel.androidtv.filters

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.filters.models.FilterContentsModel
import ar.com.valrorel.androidtv.core.features.filters.models.FilterModel
import ar.com.valrorel.androidtv.core.features.filters.repository.FilterRepository
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.Event
import ar.com.valrorel.androidtv.gop.domain.usecase.IsGopUseCase
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.core.filters.domain.useCases.GetFiltersLegacyUseCase

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.StringReader
import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull

class FiltersViewModel(
    private val filterRepository: FilterRepository,
    val parentalControlManager: ParentalControlManager,
    private val connectivityManager: ConnectivityManager,
    private val isGopUseCase: IsGopUseCase,
    private val getFiltersLegacyUseCase: GetFiltersLegacyUseCase,
) : BaseViewModel() {

    @VisibleForTesting
    private val _filterEvents: MutableLiveData<Event<FiltersEvents>> = MutableLiveData()
    val filterEvents: LiveData<Event<FiltersEvents>> get() = _filterEvents

    @VisibleForTesting
    private val _filterSectionOnFocus: MutableLiveData<FilterFocusModel> = MutableLiveData()
    val filterSectionOnFocus: LiveData<FilterFocusModel> get() = _filterSectionOnFocus

    @VisibleForTesting
    internal val _filters: MutableLiveData<List<FilterModel>> = MutableLiveData()
    val filters: LiveData<List<FilterModel>> get() = _filters

    @VisibleForTesting
    private val _itemsSelected: MutableLiveData<MutableList<FilterModel.Value>> =
        MutableLiveData()
    val itemsSelected: LiveData<MutableList<FilterModel.Value>> get() = _itemsSelected

    @VisibleForTesting
    internal val _contents: MutableLiveData<List<ContentModel>?> = MutableLiveData()
    val contents: LiveData<List<ContentModel>?> get() = _contents

    @VisibleForTesting
    private val _filterDeleted: MutableLiveData<FilterModel.Value> = MutableLiveData()
    val filterDeleted: LiveData<FilterModel.Value> get() = _filterDeleted

    private val _deleteAllFilters: MutableLiveData<Boolean> = MutableLiveData()
    val deleteAllFilters: LiveData<Boolean> get() = _deleteAllFilters

    /**
     * These are merged into the selection by the next setItemSelected call, which then clears
     * them.
     */
    private var itemsSelectedOnPreviousPage: List<FilterModel.Value>? = ArrayList()

    init {
        // This starts the selection as an empty list so the null-safe add calls in setItemSelected
        // actually run; with a null value they would silently do nothing.
        _itemsSelected.value = ArrayList()
    }

    fun setContentNull() {
        _contents.value = null
    }

    fun getFilters() {
        callFilter(filtersSelected = getIdListOf(itemsSelected.value))
    }

    fun getFilters(filters: List<FilterModel.Value>) {
        callFilter(filtersSelected = getIdListOf(filters))
    }

    /**
     * Only the legacy path uses offset and pageSize. The repository path hardcodes "es", 32 and 0.
     */
    private fun callFilter(filtersSelected: List<Int>, offset: Int = 0, pageSize: Int = 32) {
        viewModelScope.launch {

            if (isGopUseCase()){

                getFiltersLegacyUseCase(
                    Locale.getDefault().language,
                    filtersSelected,
                    offset,
                    pageSize,
                    false,
                ).subscribeAndroid().firstOrNull()
                    ?.fold(
                        {
                            // On failure the legacy result is ignored by the empty second branch,
                            // so filters and contents keep their previous values.
                            val stringReader = StringReader(it)
                            val model: FilterContentsModel = Gson().fromJson(
                                stringReader,
                                object :
                                    TypeToken<FilterContentsModel>() {}.type
                            )
                            // The order matters: hidden values are stripped first, and then
                            // filters whose value list became empty are dropped. For example, a
                            // filter whose only value has show=false is removed entirely.
                            _filters.value = filterFilters(model.filters).filter { filter -> filter.values.isNotEmpty() }
                            _contents.value = model.contents
                        },
                        {

                        }
                    )

            }else{
                // Every emission overwrites filters and contents. Flow errors go through
                // catchError with the connectivity manager.
                filterRepository.getFilter(
                    filtersSelected,
                    "es",
                    false,
                    32,
                    0,
                ).catchError(connectivityManager)
                    .collect {
                        _filters.value = filterFilters(it.filters).filter { filter -> filter.values.isNotEmpty() }
                        _contents.value = it.contents
                    }

            }


        }
    }

    @VisibleForTesting
    internal fun filterFilters(filters: List<FilterModel>): List<FilterModel> = filters.apply {
        forEach {
            val values = ArrayList(onlyShowOf(it.values))
            it.values = values
        }
    }

    private fun onlyShowOf(values: List<FilterModel.Value>) = values.filter { value -> value.show }

    private fun getIdListOf(filters: List<FilterModel.Value>?): List<Int> =
        if (!filters.isNullOrEmpty()) {
            // Values with id 0 are excluded, so ids [0, 5, 7] become [5, 7]. A null or empty input
            // yields an empty list.
            filters.filter { it.id != 0 }.map { it.id }
        } else {
            emptyList()
        }

    fun setItemSelected(item: FilterModel.Value) {
        // Example: selection [A], previous-page items [B, C] and item D. The list becomes [A, B,
        // C, D], which is reversed to [D, C, B, A]. The previous-page items are then cleared so
        // they merge only once.
        if (!itemsSelectedOnPreviousPage.isNullOrEmpty()) {
            _itemsSelected.value?.addAll(itemsSelectedOnPreviousPage!!)
            _itemsSelected.value?.add(item)
            _itemsSelected.value?.reverse()
            // Reassigning the same list is what notifies observers, because the in-place mutation
            // alone does not.
            _itemsSelected.value = itemsSelected.value
            setItemsSelected(null)
        } else {
            // Without previous-page items, the newest selection goes to the front of the list.
            _itemsSelected.value?.add(0, item)
            _itemsSelected.value = itemsSelected.value
        }
    }

    fun setItemsSelected(items: List<FilterModel.Value>?) {
        itemsSelectedOnPreviousPage = items
    }

    fun setSectionFilterOnFocus(sectionId: FilterFocusModel) {
        _filterSectionOnFocus.value = sectionId
    }

    fun deleteFilter(filter: FilterModel.Value) {
        _filterDeleted.value = filter
        // The Event wrapper lets observers treat each deletion as a single occurrence, while
        // filterDeleted keeps the latest deleted value.
        _filterEvents.value = Event(FiltersEvents(FiltersAction.DeleteFilter, filter))
    }

    fun deleteAllFilters() {
        _deleteAllFilters.value = true
    }

    /**
     * This accepts its arguments and does nothing.
     */
    fun contentSelectedEvent(title: String, stripeNumber: Int, position: Int) = Unit
}
