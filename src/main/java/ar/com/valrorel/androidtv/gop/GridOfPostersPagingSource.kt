/*
 * Pages filtered content for a grid. Each load asks the filter repository for one page of
 * PAGE_SIZE items and flags the request as adult when stripeId is among the adult stripes, then
 * wraps the first emitted response as a Paging result.
 */
package ar.com.valrorel.androidtv.gop

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ar.com.valrorel.androidtv.adult.GetAdultStripesUseCase
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.filters.repository.FilterRepository
import kotlinx.coroutines.flow.firstOrNull

class GridOfPostersPagingSource(
    private val filterRepository: FilterRepository,
    private val filters: List<Int>,
    private val stripeId: Int,
    private val getAdultStripesUseCase: GetAdultStripesUseCase
) : PagingSource<Int, ContentModel>() {

    private val PAGE_SIZE = 48
    override suspend fun load(params: LoadParams<Int>): PagingSource.LoadResult<Int, ContentModel> {
        return try {
            val currentPage = params.key ?: 0
            // The adult flag is checked again on every page load.
            val isAdult = getAdultStripesUseCase().contains(stripeId)
            val response = filterRepository.getFilter(
                filters,
                "es",
                isAdult,
                PAGE_SIZE,
                currentPage
            ).firstOrNull()

            response?.let {
                // A next page is offered only when this page came back full: 48 items on page 2
                // give nextKey 3, while 47 give null. Page 0 has no prevKey.
                LoadResult.Page(
                    data = it.contents,
                    prevKey = if (currentPage == 0) null else currentPage - 1,
                    nextKey = if (it.contents.size >= PAGE_SIZE) currentPage + 1 else null
                )
            } ?: LoadResult.Error(Exception())

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
    /**
     * Returning null means a refresh starts again from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentModel>): Int? {
        return null
    }
}
