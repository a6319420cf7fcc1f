/*
 * Composes PlayerScreen straight into a bare ComponentActivity under Robolectric with a paused
 * looper. It feeds the screen a mutable SourceData and a DomainAction whose callbacks record what
 * the screen reports. Each test changes the SourceData state to drive the screen, then pumps the
 * main looper with run until the recorded values show the expected effect, and asserts on them
 * afterwards. The tests that load a stream call DeviceDecoders.install() first.
 */
package ar.com.valrorel.playback.player

import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.player.domain.model.BingePostplayState
import ar.com.valrorel.playback.player.domain.model.ContentData
import ar.com.valrorel.playback.player.domain.model.JumpPointState
import ar.com.valrorel.playback.player.domain.model.JumpPoints
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.PlayerScreen
import ar.com.valrorel.playback.player.presentation.navigateToBingePostplayDialog
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.action.NavigationAction
import com.valsafen.android.api.network.http.HTTPInterceptor
import device.DeviceDecoders
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The new player's screen on a film from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class NewPlayerVodTest {

    /**
     * The film plays from its bookmark, its position moves, and pausing the screen saves
     * the bookmark where it stopped; leaving the screen stops the concurrency check (which sends
     * the bookmark). The seek bar's step moves it ahead, restart goes back
     * to the start.
     */
    @Test
    fun filmResumesFromBookmarkSeeksRestartsAndSavesBookmark() {
        DeviceDecoders.install()
        // Positions reported through updateTime, in the same units as the bookmark (120) and the
        // step (60) they are compared with below.
        val times = mutableListOf<Double>()
        val saved = mutableListOf<Int>()
        var stopped = false
        val source = mutableStateOf(
            SourceData(
                url = "https://web.tvapp.example.ar/stream/vod/1101/manifest.mpd",
                contentData = ContentData(id = "1101", contentType = ContentType.MOVIE, bookmarkPosition = 120),
            )
        )
        // Only these four callbacks are set and the rest keep DomainAction's defaults;
        // getBookmarkPosition gives 120 whatever the content.
        val domainAction = DomainAction(
            updateTime = { time, _, _ -> times += time },
            getBookmarkPosition = { 120.0 },
            saveBookmark = { saved += it },
            stopConcurrencyCheck = { stopped = true },
        )
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            PlayerScreen(activity, source, NavigationAction(), domainAction, object : HTTPInterceptor {})
        }

        // Waits for more than eight position reports, or 30 s, so there is a first and a later
        // report to compare.
        run { times.size > 8 }
        assertTrue("did not resume from the bookmark: $times", times.isNotEmpty() && times.first() >= 120.0)
        assertTrue("position did not move: $times", times.last() > times.first())

        val beforeSeek = times.last()
        // seeking = 60 asks the screen for a 60 step; if beforeSeek is 130, for example, the wait
        // ends once a report reaches 190.
        source.value = source.value.copy(seeking = 60)
        run { times.last() >= beforeSeek + 60 }
        assertTrue("the step did not move ahead: $beforeSeek -> ${times.last()}", times.last() >= beforeSeek + 60)

        // Restart is expected to bring the reported position under 10.
        source.value = source.value.copy(restartContent = true)
        run { times.last() < 10 }
        assertTrue("restart did not go back to the start: ${times.last()}", times.last() < 10)

        // Lets playback get past 2 after the restart, so the pause comes while the film is
        // playing.
        run { times.last() > 2 }
        // pause() must come before stop().destroy(), because the bookmark is checked straight
        // after pausing and the concurrency check only after destroy.
        controller.pause()
        assertTrue("bookmark not saved on pause: $saved", saved.isNotEmpty())
        controller.stop().destroy()
        assertTrue("leaving the screen did not stop the concurrency check", stopped)
    }

    /** The screen's binge countdown, left to run out, plays the next episode (the state's action). */
    @Test
    fun bingeCountdownPlaysTheNextEpisode() {
        var next = false
        // timer = 10 sets the countdown, and next turns true only through negativeAction, the
        // action the countdown's end is expected to run.
        val domainAction = DomainAction(getBingePostplayContent = { BingePostplayState(timer = 10, negativeAction = { next = true }) })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PlayerScreen(activity, mutableStateOf(SourceData()), NavigationAction(), domainAction, object : HTTPInterceptor {})
        }
        // Lets the first composition settle before the dialog is opened.
        shadowOf(Looper.getMainLooper()).idle()
        navigateToBingePostplayDialog()
        run { next }
        assertTrue("the countdown's end did not play the next episode", next)
    }

    /** A skip button shown after another one has gone takes the focus, so centre skips. */
    @Test
    fun aSkipAfterAnotherTakesTheFocusAndCentreSkips() {
        DeviceDecoders.install()
        val times = mutableListOf<Double>()
        val source = mutableStateOf(
            SourceData(
                url = "https://web.tvapp.example.ar/stream/vod/1262/manifest.mpd",
                contentData = ContentData(id = "1262", contentType = ContentType.SERIES),
            )
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            PlayerScreen(activity, source, NavigationAction(), DomainAction(updateTime = { time, _, _ -> times += time }), object : HTTPInterceptor {})
        }
        run { times.size > 2 }
        // Shows skip_intro, clears it, then shows skip_recap, idling 500 ms after each step, so
        // the recap button appears after another has gone. Its last number, 90, is what the wait
        // below looks for.
        listOf(JumpPointState.JumpPoint(JumpPoints("skip_intro", 3, 45)), JumpPointState.EMPTY,
            JumpPointState.JumpPoint(JumpPoints("skip_recap", 45, 90))).forEach {
            source.value = source.value.copy(jumpPoint = it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        run { times.last() >= 90 }
        assertTrue("centre did not skip the recap: ${times.last()}", times.last() >= 90)
    }

    /** Lets the player run, at most 30 s of real time (the stream comes over the network), until done says so. */
    private fun run(done: () -> Boolean) {
        // Bounded by wall-clock time rather than looper time because the stream is fetched over
        // the network. Each round advances the looper 250 ms, then sleeps 30 ms of real time for
        // the network threads. When time runs out it returns quietly and leaves the failure to the
        // caller's assert.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(30)
            if (done()) return
        }
    }
}
