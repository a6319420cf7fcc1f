/*
 * Loads stripes for the pre-search screen as Paging pages keyed by an integer offset. Each load
 * fetches adult stripe ids, rebuilds the section request at the current offset and turns the use
 * case's first emission into a page or an error. It also writes live TV stripe slots into a map on
 * the view model that it holds, so both share that state.
 */
package ar.com.valrorel.androidtv.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ar.com.valrorel.androidtv.adult.GetAdultStripesUseCase
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.GetSectionStripesRequest
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.useCases.GetSectionStripesUseCase
import kotlinx.coroutines.flow.firstOrNull

/**
 * The offset used when Paging supplies no key, as on the first load.
 */
private const val STARTING_OFFSET = 0

class PreSearchPagingSource(
    private val getSectionStripesRequest: GetSectionStripesRequest,
    private val getSectionStripesUseCase: GetSectionStripesUseCase,
    private val getAdultStripesUseCase: GetAdultStripesUseCase,
    private val viewModel: NewSearchViewModel
) : PagingSource<Int, IStripe>() {

    override fun getRefreshKey(state: PagingState<Int, IStripe>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        val index = state.pages.indexOfFirst { it === page }
        // The previous page's nextKey is the key the anchor's page was loaded with; for example,
        // with pages loaded at 0, 10 and 20, an anchor in the second page gives 10. An anchor in
        // the first page gives null, so refresh restarts at offset 0.
        return if (index > 0) state.pages[index - 1].nextKey else null
    }

    override val keyReuseSupported = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IStripe> {
        return try {
            val nextOffset = params.key ?: STARTING_OFFSET

            // Adult ids are fetched again on every load and sent as strings.
            val adultStripes = getAdultStripesUseCase()

            // If the flow completes without emitting, the result is an error holding an empty
            // exception.
            return getSectionStripesUseCase(
                GetSectionStripesRequest(
                    getSectionStripesRequest.stripes,
                    getSectionStripesRequest.language,
                    getSectionStripesRequest.filteredStripeIds,
                    getSectionStripesRequest.paginationSize,
                    nextOffset,
                    adultStripes.map { it.toString() },
                    SlotAdapter.implementations
                )
            ).subscribeAndroid().firstOrNull()?.fold(
                { response ->
                    // Dejo los stripes en un cache para acceder a ellos cuando requiero
                    // volver a cargar los slots live de un stripe
                    val stripes = ((response.stripes.filterIsInstance<DefaultStripe>()))
                    // Entries for the same stripe id are overwritten, so the map keeps the latest
                    // slots.
                    stripes.filter { it.isLiveTV }.forEach {
                        viewModel.preSearchRefreshableStripesSlots[it.id] = it.slots
                    }

                    // prevKey is always null, so pages are only appended, and a null nextKey ends
                    // paging.
                    LoadResult.Page(
                        data = response.stripes,
                        prevKey = null,
                        nextKey = if(response.hasNextPage) response.nextOffset else null
                    )
                },
                { error ->
                    LoadResult.Error(Exception(error.throwable))
                }
            ) ?: LoadResult.Error(Exception())
        } catch (e: Exception) {
            // Failures thrown by either use case become an error result instead of propagating.
            LoadResult.Error(e)
        }
    }
}
