/*
 * Tests NewSearchViewModel in two stages that share one view model: a title search, then the
 * pre-search page once the remote config turns it on. Results are polled with tv.waitFor. The
 * pre-search's paged stripes are read through a paging differ, fed by a coroutine on the main
 * scope.
 */
package ar.com.valrorel.androidtv.search

import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.pagingDiffer
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.core.pages.domain.models.IStripe
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new search finds by title; before a query, the pre-search shows its page's stripes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NewSearchJobTest {

    private val browse = Browse()

    @Test
    fun findsTheTitleAndOffersThePreSearchStripes() {
        val viewModel = browse.get<NewSearchViewModel>()
        // A blank query comes before the padded one. The assertion expects the answer to hold one
        // flowVod stripe with one content.
        viewModel.initSearch("  ")
        viewModel.initSearch(" Misión ")
        browse.tv.waitFor("the results") { viewModel.searchItems.value != null }
        assertEquals(listOf("flowVod" to 1), viewModel.searchItems.value!!.map { it.stripeType to it.contents.size })

        // The pre-search, as the remote config turns it on with its page.
        val remoteConfig = browse.get<RemoteConfigRepositoryDb>()
        runBlocking {
            // The copy keeps the stored config but points the pre-search at page 560 and switches
            // it on.
            remoteConfig.update(remoteConfig.getRemoteConfig()!!.copy(preSearchPageId = "560").apply { newPreSearch = RemoteConfig.NewPreSearch(true) })
        }
        // This runs after the update, so the switch it reads is the one just stored.
        viewModel.setupPreSearchLogic()
        browse.tv.waitFor("the pre-search's switch") { viewModel.isPreSearchEnabled.value != null }
        assertEquals(true, viewModel.isPreSearchEnabled.value)

        val differ = pagingDiffer<IStripe> { it.id }
        // collectLatest drops an older PagingData's submission once a newer one arrives. The
        // collector starts before getPreSearchSection asks for the page.
        MainScope().launch { viewModel.pagingStateFlow.collectLatest { differ.submitData(it) } }
        viewModel.getPreSearchSection()
        browse.tv.waitFor("the pre-search's stripes") { differ.snapshot().items.isNotEmpty() }
        // The first stripe of page 560 is expected to have id 3014.
        assertEquals("3014", differ.snapshot().items.first().id)
    }
}
