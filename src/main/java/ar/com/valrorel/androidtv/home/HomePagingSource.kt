/*
 * Pages home stripes one per load, keyed by an index into the parallel lists `bulkData.uris` and
 * `bulkData.bulkList`, which it changes in place. Each load fills an empty stripe from the view
 * model's cached bulk, or else hands it to the view model. It then removes the stripe from both
 * lists if it is still empty and is not an advertisement.
 */
package ar.com.valrorel.androidtv.home

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk

class HomePagingSource(
    private val bulkData: BulkData,
    private val viewModel: HomeViewModel
) : PagingSource<Int, StripeBulk>(){



    override val keyReuseSupported: Boolean = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StripeBulk> {
        return try {
            // The key is the stripe index, and the first load, with a null key, starts at 0.
            var position = params.key ?: 0
            // An index past the end throws here and comes back as `LoadResult.Error` from the
            // catch.
            val uri = bulkData.uris[position]
            var bulk = bulkData.bulkList[position]
            if (bulkData.bulkList.size > position && bulk.contents.isEmpty() ) {
                  let {
                if(!bulk.stripe.contentType.equals("mixed",true) &&
                    bulk.contents.isEmpty()){

                    // The second argument is false for non-mixed stripes, which take only contents
                    // from the cache, while mixed ones also copy `stripeItemBulkApi`.
                    val cachedBulk = viewModel.getBaseBulkOf(uri,false)
                    if(cachedBulk != null){
                        bulk.contents = cachedBulk.contents
                    } else {
                        viewModel.getDynamicData(bulkData, position, uri,)
                    }
                }  else if(bulk.stripe.contentType.equals("mixed",true)) {
                    val cachedBulk  = viewModel.getBaseBulkOf(uri,true)
                    if (cachedBulk != null) {
                        bulk.stripeItemBulkApi = cachedBulk.stripeItemBulkApi
                        bulk.contents = cachedBulk.contents
                    } else {
                        viewModel.setDynamicDataStripeItem(bulkData, position)
                    }
                }
            }

            }
            // Reads the slot again so the emptiness check sees what is at this index now.
            bulk = bulkData.bulkList[position]
            var stripeList = listOf(bulk)
            var next = position + 1

            // Stripes that are still empty (except ads) are dropped from the home
            if (bulk.contents.isEmpty()&& bulk.stripe.style.styleType != "advertisement") {
                bulkData.uris.removeAt(position)
                bulkData.bulkList.removeAt(position)
                stripeList = emptyList()

                // Removing shifts the next stripe into this index, so the next key stays here:
                // removing index 3 gives `nextKey` 3 and `prevKey` 1.
                next = position
                if(position > 0) position--
            }

            // Clears the empty state at index 5 or at the last index.
            if((5 <= position && position < 6) ||position == bulkData.bulkList.size -1) {
                viewModel.setEmptyState(false)
            }

            LoadResult.Page(
                data = stripeList,
                prevKey = if (position == 0) null else position - 1,
                nextKey = if (next >= bulkData.bulkList.size) null else next
            )
        } catch (e: Exception) {
            // The load-error event is sent only when one stripe remains.
            if(bulkData.bulkList.size == 1 ) viewModel.eventsChannel.send(HomeEvents.ShowMessageErrorLoad)
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh always restarts from index 0.
     */
    override fun getRefreshKey(state: PagingState<Int, StripeBulk>) = 0
}
