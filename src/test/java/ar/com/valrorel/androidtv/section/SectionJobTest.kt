package ar.com.valrorel.androidtv.section

import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.pagingDiffer
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.navPanel.NavPanelState
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel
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

/** The home section from the nav panel and the pages library, its stripes paged, and its interstitial. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SectionJobTest {

    private val browse = Browse()

    @Test
    fun theHomeSectionPagesItsStripesAndOffersItsInterstitial() {
        // Sections on, as the remote config turns them on, with the nav panel's home, films and series in the menu.
        val remoteConfig = browse.get<RemoteConfigRepositoryDb>()
        runBlocking { remoteConfig.update(remoteConfig.getRemoteConfig()!!.copy(sections = RemoteConfig.Sections(true, listOf("1", "2", "3")))) }
        val navPanel = browse.get<NavPanelViewModel>()
        val states = browse.collect(navPanel.navPanelState)
        navPanel.refreshNavPanelState()
        browse.tv.waitFor("the nav panel") { states.any { it is NavPanelState.Success } }
        val viewModel = browse.get<SectionViewModel>()
        viewModel.onNavPanelsLoaded(states.filterIsInstance<NavPanelState.Success>().last().navPanels, "es", "0")

        val differ = pagingDiffer<IStripe> { it.id }
        MainScope().launch { viewModel.pagingStateFlow.collectLatest { differ.submitData(it) } }
        browse.tv.waitFor("the stripes") { differ.snapshot().items.isNotEmpty() }
        assertEquals("Inicio", viewModel.namePage.value)
        // The superhero first; the continue-watching stripe has nothing yet and is left out; the banner stays.
        assertEquals(listOf("3001", "3003", "3004", "3006", "3005"), differ.snapshot().items.take(5).map { it.id })

        // The first page with stripes asks for the section's interstitial.
        browse.tv.waitFor("the interstitial") { viewModel.showCommunicationTool.value != null }
        assertEquals(listOf("ct-1-1", "ct-1-2"), viewModel.showCommunicationTool.value!!.pages.map { it.id })
    }
}
