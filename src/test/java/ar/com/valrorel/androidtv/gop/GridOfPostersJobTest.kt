/*
 * Checks GridOfPostersViewModel's stripe listing and its two paging sources. Each source is loaded
 * once directly with runBlocking rather than through a pager.
 */
package ar.com.valrorel.androidtv.gop

import androidx.paging.PagingSource
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A stripe's "view more" grid, its legacy filter paging and its SDK paging. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GridOfPostersJobTest {

    private val browse = Browse()

    @Test
    fun viewMoreListsTheStripeAndTheGridPagesThroughBothServices() {
        val viewModel = browse.get<GridOfPostersViewModel>()
        viewModel.pageToRender("[]", "/api/content/stripe/3003", 3003)
        browse.tv.waitFor("the stripe's posters") { viewModel.contents.value != null }
        // The five ids are expected in the order the stripe lists them.
        assertEquals(listOf("1101", "1102", "1103", "1106", "1107"), viewModel.contents.value!!.map { it.id })

        // The all-titles grid pages the filter service: comedies only.
        val legacy = runBlocking {
            GridOfPostersPagingSource(browse.get(), listOf(12), 213, browse.get())
                .load(PagingSource.LoadParams.Refresh(null, 48, false))
        } as PagingSource.LoadResult.Page<Int, ContentModel>
        assertEquals(listOf("La gran carrera", "Los Fernández"), legacy.data.map { it.title })

        // The SDK grid pages the page's stripe from the pages library.
        val sdk = runBlocking {
            GridOfPostersSdkPagingSource(0, "3013", "101", browse.get(), browse.get())
                .load(PagingSource.LoadParams.Refresh(null, 24, false))
        } as PagingSource.LoadResult.Page<Int, ISlot>
        assertEquals(7, sdk.data.size)
        // A null nextKey means the source offers no page after this one, so its seven slots are
        // the whole stripe.
        assertEquals(null, sdk.nextKey)
    }
}
