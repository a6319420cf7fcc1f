package ar.com.valrorel.androidtv.home

import androidx.paging.PagingSource
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.login.usecase.ShowMoraInHomeUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's stripes from the dynamic service, the superhero first; a poster opens the player. The
 * overdue-payment (mora) QR dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeJobTest {

    private val browse = Browse()

    @Test
    fun theHomeListsItsFilledStripesAndAFreePosterPlays() {
        val viewModel = browse.get<HomeViewModel>().apply { baseActivityViewModel = browse.get() }
        val events = browse.collect(viewModel.events)
        viewModel.pageToRender("0", true)
        browse.tv.waitFor("the home's stripes") { viewModel.bulkData.value != null }

        // The rows as the home's paging loads them, to its end: an empty stripe (nothing watched, nothing in my list,
        // adult titles hidden) is dropped.
        val source = HomePagingSource(viewModel.bulkData.value!!, viewModel)
        val rows = mutableListOf<StripeBulk>()
        var key: Int? = 0
        while (key != null) {
            val page = runBlocking { source.load(PagingSource.LoadParams.Append(key!!, 1, false)) }
                as PagingSource.LoadResult.Page<Int, StripeBulk>
            rows += page.data
            key = page.nextKey
        }
        assertEquals(
            listOf("Destacados", "Películas recomendadas", "En vivo ahora", "Series", "Canales", "Explorar"),
            rows.map { it.stripe.titles.first().title }
        )
        assertEquals(listOf("1101", "1201", "1104"), rows.first().contents.take(3).map { it.id })
        assertEquals("VIEW_MORE", rows[3].contents.last().id)

        viewModel.fetchContent("1103", "vod", null)
        browse.tv.waitFor("the player") { events.any { it is HomeEvents.NavigateToPlayer } }
        assertTrue(events.filterIsInstance<HomeEvents.NavigateToPlayer>().single().contentModel.let { it.id == "1103" && it.purchased })
    }

    @Test
    fun anOverdueClientIsShownThePaymentQrOnce() {
        // What the login stores for an account with an overdue-payment (mora) pack.
        browse.tv.preferences.setMoraClient(true)
        browse.tv.preferences.moraShownInHome(false)
        val viewModel = browse.get<HomeViewModel>()
        val events = browse.collect(viewModel.events)
        browse.tv.waitFor("the payment QR") { HomeEvents.ShowMoraInHome in events }
        assertTrue(viewModel.getMoraQr().width > 0)

        viewModel.setMoraWasShownInHome()
        browse.tv.waitFor("the QR marked shown") { browse.tv.preferences.wasMoraShownInHome() }
        assertFalse(runBlocking { browse.get<ShowMoraInHomeUseCase>()() })
    }
}
