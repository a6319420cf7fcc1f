/*
 * Drives the subscriptions view model through the objects that Browse provides. First the packs
 * config is fetched, then it is loaded into the view model, then the customer's packs are fetched,
 * and each step waits on the view model's state before the next one starts. The checks then read
 * each pack's status and price, and the landing details for a pack to buy and for an active pack.
 */
package ar.com.valrorel.androidtv.subscriptions

import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack
import ar.com.valrorel.androidtv.subscriptions.domain.repository.PacksRemoteConfigRepository
import ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel.SubscriptionsViewModel
import ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel.SubscriptionsViewModel.ResultStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyPacksTest {

    @Test
    fun myPacksListTheCustomersPacksAndAPackToBuyGetsItsLandingQr() {
        val app = Browse()
        // The splash's cache worker stores the packs config from the jsons host.
        runBlocking { app.get<PacksRemoteConfigRepository>().getPacksRemoteConfig().first() }
        val viewModel = app.get<SubscriptionsViewModel>()
        viewModel.initializePacksRemoteConfig()
        // Fetching the packs before this flag turns true would run without the config's prices and
        // landings.
        app.tv.waitFor("the packs config") { viewModel.isFinishLoadRC.value == true }
        viewModel.fetchPacks()
        app.tv.waitFor("the packs") {
            // The wait ends on any result other than Idle, so a failed fetch stops it early and
            // the next assertion reports which status came back.
            viewModel.resultPacks.value.let { it != null && it != ResultStatus.Idle }
        }
        assertEquals(ResultStatus.AllSuccess, viewModel.resultPacks.value)
        // The map is only for lookups by id: the assertion below checks the list's own order.
        val packs = viewModel.packs.value!!.associateBy { it.id }
        // Ana has HBO, Paramount+ still to be registered, and Disney+ on offer at its config price.
        assertEquals(
            listOf("HBO" to Pack.Status.Active, "DISNEY_PLUS" to Pack.Status.Inactive, "PARAMOUNT" to Pack.Status.PendingRegistration)
                .map { (id, status) -> id to status.asInt() },
            viewModel.packs.value!!.map { it.id to it.realStatusOfPack },
        )
        assertEquals(3499, packs.getValue("DISNEY_PLUS").price)

        // A pack to buy opens the landing with the QR of its web page.
        viewModel.setSelectedPackAndGenerateQr(packs.getValue("DISNEY_PLUS"))
        // The QR is built asynchronously, so the landing getters are read only once it exists.
        app.tv.waitFor("the landing QR") { viewModel.landingQr.value != null }
        assertEquals("https://static.tvapp.example/packs/disney_hero.png", viewModel.getLandingImageUrl())
        assertEquals("web.tvstream.example.ar/disney", viewModel.getLandingUrlToShow())
        // An active pack offers to explore its content.
        viewModel.setSelectedPackAndGenerateQr(packs.getValue("HBO"))
        // landingQr is already set from the Disney+ selection, so waiting on it would not prove
        // that HBO was taken; the selected pack's id does.
        app.tv.waitFor("HBO") { viewModel.selectedPack.value?.id == "HBO" }
        assertEquals("Explorar HBO", viewModel.getPackCtaString())
        assertEquals(SubscriptionsViewModel.ExecuteActionRc.GOTO_EPG, viewModel.getActionRc())
    }
}
