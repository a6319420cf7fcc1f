package ar.com.valrorel.androidtv.section

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.slots.OnClickSlot
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv as LiveSlot
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.pages.domain.models.BannerStripe
import ar.com.valrorel.core.pages.domain.models.BannerTarget
import ar.com.valrorel.core.pages.domain.models.OnClick
import ar.com.valrorel.core.pages.domain.models.SuperHeroStripe
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A section's slot clicks, in the app that BaseActivity starts with sections on: restricted content asks the PIN first;
 * the superhero's live programme by its time: past plays it, present tunes its channel, future opens its detail; a
 * banner's film or series opens its detail; the slots watch the parental control while their screen's view lasts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
class SectionSlotsScreenTest {

    private val tv = LiveTv().apply { startOnline() }

    @Test
    fun superheroLiveSlotsGoByTheirTimeAndRestrictedOnesAskThePin() {
        val (activity, nav) = openTheSection()
        val opened = screensOpened(nav)
        val section = { sectionOf(activity) }
        val stripes = { stripesOf(activity) }
        tv.runUntil("the superhero") { stripes()?.snapshot()?.items?.any { it is SuperHeroStripe } == true }
        val live = stripes()!!.snapshot().items.filterIsInstance<SuperHeroStripe>().single().slots.filterIsInstance<LiveSlot>().first()

        // A superhero slot's click, as the superhero's pager hands it to the stripes' adapter.
        fun click(slot: LiveSlot, restricted: Boolean = false) {
            tv.runUntil("the section's stripes") { stripes()?.itemCount ?: 0 > 0 }
            slotClicked(stripes()!!)(OnClickStripeSection(OnClickSlot(slot, slot.id, slot.contentType, isRestrictedContent = restricted, uri = slot.uri),
                true, 0, "Super Hero", false, OnClick.DIP), null, 0)
        }

        click(live, restricted = true)
        val pin = { section().parentFragmentManager.findFragmentByTag("PIN_DIALOG") as? DialogFragment }
        tv.runUntil("the PIN") { pin()?.isAdded == true }
        assertEquals(emptyList<Any>(), opened)
        pin()!!.dismiss()

        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        click(live.copy(startDateTime = now - 2 * hour, endDateTime = now - hour))
        tv.runUntil("the programme's player") { opened.size == 1 }
        click(live)
        tv.runUntil("the channel's player") { opened.size == 2 }
        click(live.copy(startDateTime = now + hour, endDateTime = now + 2 * hour))
        tv.runUntil("the detail") { opened.size == 3 }

        assertEquals(listOf(R.id.playerFragment, R.id.playerFragment, R.id.nav_fragment_detail), opened.map { it.first })
        val (past, present, future) = opened.map { it.second!! }
        assertEquals(live.id to "", (past.getParcelable<ContentModel>("contentModel"))!!.id to past.getString("channelID"))
        assertEquals(live.channelId, present.getString("channelID"))
        assertEquals(live.id, future.getString("id"))
    }

    @Test
    fun aBannerOfAFilmOrASeriesOpensItsDetail() {
        val (activity, nav) = openTheSection()
        val opened = screensOpened(nav)
        tv.runUntil("the section's stripes") { stripesOf(activity)?.itemCount ?: 0 > 0 }
        val slotClicked = slotClicked(stripesOf(activity)!!)

        // A banner's click, as the stripes' adapter hands it over: a film's, then a series'.
        slotClicked(null, BannerStripe("3006", target = BannerTarget.ContentDIP(Movie(id = "1104", uri = "/api/content/item/vod/1104", contentType = "vod"))), 0)
        tv.runUntil("the film's detail") { opened.size == 1 }
        slotClicked(null, BannerStripe("3006", target = BannerTarget.ContentDIP(Series(id = "1201", uri = "/api/content/item/vod_series/1201", contentType = "VOD_SERIES"))), 0)
        tv.runUntil("the series' detail") { opened.size == 2 }

        assertEquals(listOf(R.id.nav_fragment_detail, R.id.nav_fragment_detail), opened.map { it.first })
        assertEquals(listOf("1104" to "vod", "1201" to "vod_series"), opened.map { it.second!!.getString("id") to it.second!!.getString("type") })
    }

    @Test
    fun theSlotsStopWatchingTheParentalControlWhenTheSectionsViewGoes() {
        val (activity, _) = openTheSection()
        val section = { sectionOf(activity) }
        // The films' stripe under the superhero shows its slots; each watches the parental control.
        tv.runUntil("the films' slots") { section().view?.findViewById<RecyclerView>(R.id.stripeRecyclerView)?.childCount ?: 0 > 0 }
        val watchers = (KoinJavaComponent.get<ParentalControlManager>(ParentalControlManager::class.java)
            .parentalControlState as MutableStateFlow<*>).subscriptionCount
        val shown = watchers.value

        // The section's view goes, as when another screen takes its place: its slots stop watching.
        section().parentFragmentManager.beginTransaction().detach(section()).commitNow()
        tv.runUntil("the slots to stop watching") { watchers.value < shown }
    }

    /** The app with sections on, on the section's page. The profile's news open over it first; they are closed. */
    private fun openTheSection(): Pair<BaseActivity, NavController> {
        tv.layOver("remote_config", """{"base":{"sections":{"isEnable":true,"menuItems":["1"]}}}""")
        tv.signInToTheApp()
        val activity = tv.startTheApp()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.navigate(NavGraphDirections.actionGlobalNavFragmentSection("0", true))
        tv.runUntil("the news") { nav.currentDestination?.id == R.id.communication_tool_fragment }
        nav.popBackStack()
        return activity to nav
    }

    /** Each screen a click opens is noted with its arguments and left at once (those screens have tests of their own). */
    private fun screensOpened(nav: NavController) = mutableListOf<Pair<Int, Bundle?>>().also { opened ->
        nav.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id != R.id.nav_fragment_section) { opened += destination.id to arguments; nav.popBackStack() }
        }
    }

    private fun sectionOf(activity: BaseActivity) = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<SectionFragment>().single()

    private fun stripesOf(activity: BaseActivity) =
        sectionOf(activity).view?.findViewById<RecyclerView>(R.id.stripeHomeRecyclerView)?.adapter as? SectionStripeAdapter

    /** The stripes' click handler, to which the superhero's pager and the banners hand their clicks. */
    @Suppress("UNCHECKED_CAST")
    private fun slotClicked(stripes: SectionStripeAdapter) = SectionStripeAdapter::class.java.getDeclaredField("slotClicked")
        .apply { isAccessible = true }.get(stripes) as (OnClickStripeSection?, BannerStripe?, Int?) -> Unit
}
