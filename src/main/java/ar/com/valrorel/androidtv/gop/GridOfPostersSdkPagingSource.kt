/*
 * Pages grid-of-posters slots for one stripe into Paging 3. load first fetches the adult stripes,
 * then calls the grid use case either by numeric stripe id or by page id plus string stripe id. It
 * takes the first Either the resulting flow emits, and handleEither turns that into a Page or an
 * Error. Keys are page indexes starting at 0, and paging only moves forward.
 */
package ar.com.valrorel.androidtv.gop

import androidx.paging.PagingSource
import androidx.paging.PagingState

import ar.com.valrorel.androidtv.adult.GetAdultStripesUseCase
import ar.com.valrorel.androidtv.exceptions.CodeErrorException
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.pages.domain.models.DefaultStripe
import ar.com.valrorel.core.pages.domain.models.GetGOPResponse
import ar.com.valrorel.core.pages.domain.useCases.GetGridOfPostersUseCase

import kotlinx.coroutines.flow.firstOrNull

class GridOfPostersSdkPagingSource(
    private val stripeId: Int,
    private val stripeIdStr: String,
    private val pageId: String,
    private val getGridOfPostersUseCase: GetGridOfPostersUseCase,
    private val getAdultStripesUseCase: GetAdultStripesUseCase
) : PagingSource<Int, ISlot>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ISlot> {
        return try {
            // The first load has a null key, so it starts at 0. Each next key adds one, so keys
            // count pages, not items.
            val position = params.key ?: 0
            val adultStripes = getAdultStripesUseCase()
            // Without a page id the stripe is looked up by its numeric id
            if (pageId.isEmpty()) {
                getGridOfPostersUseCase(
                    stripeId,
                    position,
                    PAGE_SIZE,
                    adultStripes,
                    SlotAdapter.implementations
                ).subscribeAndroid()
                    .firstOrNull()
                    .handleEither(position)
            } else {
                getGridOfPostersUseCase(
                    pageId,
                    stripeIdStr,
                    position,
                    PAGE_SIZE,
                    adultStripes,
                    SlotAdapter.implementations
                ).subscribeAndroid()
                    .firstOrNull()
                    .handleEither(position)
            }
        } catch (e: Exception) {
            // Any exception, including a failed adult-stripes lookup, is returned as
            // LoadResult.Error and is not rethrown to the pager.
            LoadResult.Error(e)
        }
    }

    private fun Either<*, *>?.handleEither(position: Int): LoadResult<Int, ISlot> {
        // The first branch is cast to GetGOPResponse and the second to ErrorNetwork. A missing
        // error text becomes an empty string.
        val result: LoadResult<Int, ISlot>? = this?.fold(
            { value ->
                val response = value as GetGOPResponse
                // A stripe that is not a DefaultStripe gives an empty page. For example, position
                // 3 with hasNextPage gives nextKey 4.
                LoadResult.Page(
                    data = (response.stripe as? DefaultStripe)?.slots.orEmpty(),
                    prevKey = null,
                    nextKey = if (response.hasNextPage) position + 1 else null
                )
            },
            { network ->
                LoadResult.Error(
                    Exception(CodeErrorException((network as ErrorNetwork?)?.error.orEmpty()))
                )
            }
        )
        // A null Either, as when the flow ends without emitting, becomes a generic error.
        return result ?: LoadResult.Error(Exception())
    }

    override fun getRefreshKey(state: PagingState<Int, ISlot>): Int? {
        // Returning null makes every refresh restart from key 0.
        return null
    }

    companion object {
        /**
         * Slot count requested per load.
         */
        const val PAGE_SIZE = 24
    }

}
