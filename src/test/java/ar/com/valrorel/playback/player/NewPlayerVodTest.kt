package ar.com.valrorel.playback.player

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.player.domain.model.ContentData
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.PlayerScreen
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
 * Job 1 on the new player: a film from the backend stand-in plays from its bookmark, its position
 * moves, and leaving the screen saves the bookmark where it stopped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w960dp-h540dp-land-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class NewPlayerVodTest {

    @Test
    fun filmResumesFromBookmarkAndSavesItOnPause() {
        DeviceDecoders.install()
        val times = mutableListOf<Double>()
        val saved = mutableListOf<Int>()
        val source = mutableStateOf(
            SourceData(
                url = "https://web.tvapp.example.ar/stream/vod/1101/manifest.mpd",
                contentData = ContentData(id = "1101", contentType = ContentType.MOVIE, bookmarkPosition = 120),
            )
        )
        val domainAction = DomainAction(
            updateTime = { time, _, _ -> times += time },
            getBookmarkPosition = { 120.0 },
            saveBookmark = { saved += it },
        )
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            PlayerScreen(activity, source, NavigationAction(), domainAction, object : HTTPInterceptor {})
        }
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(30)
        }
        assertTrue("no time update: $times", times.isNotEmpty())
        assertTrue("did not resume from the bookmark: $times", times.last() >= 120.0)
        assertTrue("position did not move: $times", times.last() > times.first())

        controller.pause()
        assertTrue("bookmark not saved on pause: $saved", saved.lastOrNull()?.let { it >= 120 } == true)
    }
}
