package ar.com.valrorel.androidtv.livetv

import androidx.navigation.Navigation
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.channels.data.api.ChannelService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** On screen: the guide, in the app that FlowApp and BaseActivity start, shows what is on air. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideScreenTest {

    private val tv = LiveTv()

    init {
        tv.startOnline()
    }



    @Test
    fun theGuideShowsTheChannelsAndTheirProgrammesOnAir() {
        tv.signInToTheApp()
        val now = System.currentTimeMillis()
        val onAir = programmes("706", now, now + 1).first().title!!

        val activity = open(R.id.tvGuideFragment)
        tv.runUntil("the guide's programmes") { activity.window.decorView.texts().containsAll(listOf("Guía de TV", "2", onAir)) }
    }

    /** On screen: with a recording, the list shows it, not the empty state's texts. */
    @Test
    fun theRecordingsScreenShowsARecordingAndNoEmptyState() {
        tv.signInToTheApp()
        val now = System.currentTimeMillis()
        val aired = programmes("711", now - 12 * 3_600_000L, now).first { it.endTime!! < now }
        runBlocking { tv.recRepository.setSingleRec("711", aired.id!!).first().getOrThrow() }

        val activity = open(R.id.recordingsFragment)
        tv.runUntil("the recording") { aired.title in activity.window.decorView.texts() }
        val texts = activity.window.decorView.texts()
        assertTrue(texts.toString(), texts.none { it.startsWith("Todavía no tenés") || it.startsWith("Grabá tus") })
    }

    /** The channel's programmes between from and to, as the guide asks for them. */
    private fun programmes(channel: String, from: Long, to: Long) = runBlocking {
        ChannelService(tv.retrofit).getBulkChannelContent(
            tv.preferences.jwt, "[$channel]".toRequestBody("application/json".toMediaType()), 18, from, to
        ).first()
    }

    /** The app started past its splash, then the given screen. */
    private fun open(destination: Int): BaseActivity {
        val activity = tv.startTheApp()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_fragment)
        navigation.navigate(destination)
        return activity
    }
}
