/*
 * Loads a section's stripes page by page, keyed by integer offsets starting at STARTING_OFFSET.
 * Each load rebuilds the stored request with the current offset and the adult stripe ids, then
 * takes the first result the use case emits. While building the page it writes refreshable stripe
 * slots and live TV ids into the shared view model. On the first page it also notifies the view
 * model and sets the top gradient flag. Failures, an empty result and thrown exceptions all end as
 * LoadResult.Error.
 */
package ar.com.valrorel.androidtv.section

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ar.com.valrorel.androidtv.adult.GetAdultStripesUseCase
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.GetSectionStripesRequest
import ar.com.valrorel.core.pages.domain.models.IStripe
import ar.com.valrorel.core.pages.domain.models.ShowAll
import ar.com.valrorel.core.pages.domain.models.SuperHeroStripe
import ar.com.valrorel.core.pages.domain.useCases.GetSectionStripesUseCase
import kotlinx.coroutines.flow.firstOrNull

class SectionPagingSource(
    private val sectionId: String,
    private val getSectionStripesRequest: GetSectionStripesRequest,
    private val getSectionStripesUseCase: GetSectionStripesUseCase,
    private val getAdultStripesUseCase: GetAdultStripesUseCase,
    private val viewModel: SectionViewModel,
) : PagingSource<Int, IStripe>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, IStripe> {
        return try {
            // A null key means an initial load, or a refresh with no refresh key, so loading
            // starts from the first offset.
            val nextPageNumber = params.key ?: STARTING_OFFSET
            val sectionStripesResult = getSectionStripesUseCase.invoke(
                GetSectionStripesRequest(
                    stripes = getSectionStripesRequest.stripes,
                    language = getSectionStripesRequest.language,
                    filteredStripeIds = getSectionStripesRequest.filteredStripeIds,
                    paginationSize = getSectionStripesRequest.paginationSize,
                    offset = nextPageNumber,
                    adultStripes = getAdultStripesUseCase.invoke().map { it.toInt().toString() },
                    implementations = SlotAdapter.implementations
                )
            ).subscribeAndroid().firstOrNull()?.fold(
                {
                    // Every super hero stripe registers its slots by id; a repeated id overwrites
                    // the earlier entry.
                    it.stripes.filterIsInstance<SuperHeroStripe>().forEach { stripe ->
                        viewModel.refreshableStripesSlots[stripe.id] = stripe.slots
                    }
                    // Only the first DefaultStripe on this page whose showAll is MyListVOD is
                    // registered; later matches are ignored.
                    it.stripes.firstOrNull { (it as? DefaultStripe)?.showAll is ShowAll.MyListVOD }
                        ?.let { it as? DefaultStripe }
                        ?.let { viewModel.refreshableStripesSlots[it.id] = it.slots }

                    it.stripes.firstOrNull { (it as? DefaultStripe)?.showAll is ShowAll.MyListChannels }
                        ?.let { it as? DefaultStripe }
                        ?.let { viewModel.refreshableStripesSlots[it.id] = it.slots }

                    // A null isContinueWatching counts as false.
                    it.stripes.firstOrNull { (it as? DefaultStripe)?.isContinueWatching ?: false }
                        ?.let { it as? DefaultStripe }
                        ?.let { viewModel.refreshableStripesSlots[it.id] = it.slots }

                    // Live TV stripes go into both the refresh id list and the slots map.
                    it.stripes.filterIsInstance<DefaultStripe>()
                        .filter { stripe -> stripe.isLiveTV == true }.forEach { stripe ->
                            viewModel.liveTvStripeIdsForRefresh.add(stripe.id)
                            viewModel.refreshableStripesSlots[stripe.id] = stripe.slots
                        }

                    // The callback fires only when the first page actually has stripes, so an
                    // empty first page does not trigger it.
                    if (it.stripes.isNotEmpty() && nextPageNumber == STARTING_OFFSET) {
                        viewModel.onFirstPageLoadedWithStripes(sectionId)
                    }
                    if (nextPageNumber == STARTING_OFFSET) {
                        // The flag is set on every first-page load; an empty page gives false
                        // because firstOrNull returns null.
                        viewModel.setShowSHTopGradient(it.stripes.firstOrNull() is SuperHeroStripe)
                    }
                    LoadResult.Page(
                        data = it.stripes,
                        prevKey = null,
                        nextKey = if (it.hasNextPage) {
                            // The next key comes from the response's offset rather than being
                            // computed from the page size.
                            it.nextOffset
                        } else {
                            null
                        }
                    )
                },
                {
                    LoadResult.Error(
                        Exception(it.throwable)
                    )
                }
            )
            // A null here means the flow completed without emitting, which becomes an error with
            // no cause.
            sectionStripesResult ?: LoadResult.Error(
                Exception()
            )
        } catch (e: Exception) {
            // Handle any errors that might occur during data loading
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, IStripe>): Int? {
        return state.anchorPosition?.let { anchorPosition: Int ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val anchorIndex = state.pages.indexOf(anchorPage)
            // The previous page's nextKey is the key that loaded the anchor page; with pages at
            // offsets 0, 20 and 40 and the anchor in the third page, this returns 40. A first
            // page, or no matching page (index -1), falls back to the starting offset.
            if (anchorIndex > 0) state.pages[anchorIndex - 1].nextKey else STARTING_OFFSET
        }
    }

    /**
     * Allows Paging to accept the same key again, for example when a response repeats an offset,
     * instead of rejecting it.
     */
    override val keyReuseSupported: Boolean
        get() = true
}

/**
 * Both load and getRefreshKey compare against this value to spot the first page.
 */
internal const val STARTING_OFFSET = 0
