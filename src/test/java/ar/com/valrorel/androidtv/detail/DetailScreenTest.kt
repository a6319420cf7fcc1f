package ar.com.valrorel.androidtv.detail

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.livetv.LiveTv
import ar.com.valrorel.playback.player.presentation.NewPlayerFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** On screen: the detail's continue, play, restart and trailer buttons open the player with what each plays. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
class DetailScreenTest {

    private val tv = LiveTv().apply { startOnline() }

    @Test
    fun theButtonsOpenThePlayerAtTheBookmarkFromTheStartOrTheTrailer() {
        tv.signInToTheApp()
        // The profile watched 300 s of El último verano (a film of its packs, with a trailer).
        val mark = """{"contentId":"1101","mark":300,"type":"MOVIE"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(tv.host + "events/v1/content/bookmark")
            .header("Authorization", tv.preferences.jwt).post(mark).build()).execute().close()
        val activity = tv.startTheApp()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Each player the buttons open is noted as it is asked for (content, start at the bookmark, bookmark, trailer) and left at once.
        val played = mutableListOf<List<Any>>()
        nav.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id == R.id.playerFragment) {
                val content = arguments!!.getParcelable<ContentModel>("contentModel")!!
                played += listOf(content.id, arguments.getBoolean("startWithBookmark"), content.bookmarkPosition, content.typeContentSource == "TRAILER")
                nav.popBackStack()
            }
        }
        fun press(id: Int) {
            val button = { activity.findViewById<View>(id) }
            tv.runUntil("the detail's button") { button()?.isShown == true }
            val before = played.size
            button().performClick()
            tv.runUntil("the player") { played.size == before + 1 }
        }
        // A film with a bookmark offers continue and restart (the film, not the trailer seen before); one without it, play.
        nav.navigate(NavGraphDirections.actionGlobalNavFragmentDetail("1101", "vod"))
        listOf(R.id.trailerButton, R.id.continueDipButton, R.id.restartDipButton).forEach { press(it) }
        nav.navigate(NavGraphDirections.actionGlobalNavFragmentDetail("1102", "vod"))
        press(R.id.playButtonDip)

        assertEquals(listOf(listOf("1101", false, 300, true), listOf("1101", true, 300, false), listOf("1101", false, 300, false),
            listOf("1102", false, 0, false)), played)
    }

    /** The same "Tráiler" with the new player (player_v2 laid over the remote config): it loads the trailer, not the film. */
    @Test
    fun theTrailerButtonPlaysTheTrailerInTheNewPlayer() {
        tv.layOver("remote_config", """{"base":{"player_v2":{"enable":true}}}""")
        tv.signInToTheApp()
        val activity = tv.startTheApp()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.navigate(NavGraphDirections.actionGlobalNavFragmentDetail("1101", "vod"))
        tv.runUntil("the detail's trailer button") { activity.findViewById<View>(R.id.trailerButton)?.isShown == true }
        activity.findViewById<View>(R.id.trailerButton).performClick()
        fun content() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? NewPlayerFragment)?.viewModel?.contentState?.value?.contentData
        tv.runUntil("the new player to load something") { !content()?.id.isNullOrEmpty() }
        assertEquals(listOf("T1101", "TRAILER"), content()!!.let { listOf(it.id, it.contentType.name) })
    }
}
