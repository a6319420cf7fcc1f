package ar.com.valrorel.playback.player

import android.os.Looper
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.playback.PlayerNavViewModel
import ar.com.valrorel.playback.content.di.playbackContentModule
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.NewPlayerViewModel
import ar.com.valrorel.playback.popup.di.playbackPopupModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The new player's jobs as its screen drives them: PlayerNavViewModel puts the content to play
 * (purchase, content source) and NewPlayerViewModel, from the app's Koin modules, loads it against
 * the backend stand-in; the screen's dialogs call the view model's members used here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NewPlayerJobsTest {
    private val browse = Browse().apply { loadKoinModules(listOf(playbackContentModule, playbackPopupModule)) }

    /** The activity's view model that opens the player; building it fetches the channel list. */
    private val nav = browse.get<PlayerNavViewModel>()

    @After
    fun stop() = stopKoin()

    /** Plays as the detail and the guide do, then opens the new player on it. */
    private fun play(contentType: String, contentId: String = "", serieId: String = "", channelId: String = ""): NewPlayerViewModel {
        var answered = false
        nav.playContent(channelId = channelId, contentId = contentId, serieId = serieId, contentType = contentType) {
            assertEquals(null, it)
            answered = true
        }
        idle { answered }
        return browse.get<NewPlayerViewModel>().apply {
            var ready = false
            init { ready = true }
            idle { ready }
        }
    }

    private fun idle(seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            if (done()) return
        }
    }

    private val NewPlayerViewModel.playing get() = contentState.value.contentData

    /** Content info shows over a new episode and hides by itself; the episodes dialog lists the season and plays the one chosen. */
    @Test
    fun episodeShowsItsInfoAndTheEpisodesDialogPlaysAnother() {
        val player = play("EPISODE", contentId = "1221", serieId = "1201")
        assertEquals("La inauguración", player.playing.episodeTitle)
        assertEquals(SourceData.ContentInfoOverlayState.VISIBLE, player.contentState.value.contentInfoOverlayState)
        idle { player.contentState.value.contentInfoOverlayState == SourceData.ContentInfoOverlayState.INVISIBLE }
        assertEquals(SourceData.ContentInfoOverlayState.INVISIBLE, player.contentState.value.contentInfoOverlayState)

        idle { player.getEpisodes().isNotEmpty() }
        assertEquals(listOf("1221", "1222", "1223"), player.getEpisodes().map { it.id })
        player.openEpisodes(player.getEpisodes()[2])
        idle { player.playing.id == "1223" }
        assertEquals("Feriado largo", player.playing.episodeTitle)
        assertTrue(player.contentState.value.url.endsWith("/1223/manifest.mpd"))
    }

    /** Binge: an episode's countdown plays the next one; a film's end offers the detail (postplay) instead. */
    @Test
    fun episodeBingesToTheNextAndAFilmEndsInPostplay() {
        val episode = play("EPISODE", contentId = "1221", serieId = "1201")
        idle { episode.contentState.value.bingePostplay.contentId.isNotEmpty() }
        val binge = episode.contentState.value.bingePostplay
        assertEquals(false, binge.isPostplay)
        assertEquals("1222", binge.contentId)
        binge.negativeAction()
        idle { episode.playing.id == "1222" }
        assertEquals("El proveedor", episode.playing.episodeTitle)

        val film = play("MOVIE", contentId = "1101")
        idle { film.contentState.value.bingePostplay.contentId.isNotEmpty() }
        assertEquals(true, film.contentState.value.bingePostplay.isPostplay)
    }

    /** Live on the new player: CH+ zaps to the next channel, digits tune the nearest number; the emissions menu plays a past emission. */
    @Test
    fun liveChannelZapsTunesByNumberAndPlaysAnEmission() {
        idle { browse.get<ContentRepository>().getChannelList().isNotEmpty() }
        val player = play("TV_CHANNEL", channelId = "706")
        assertEquals(ContentType.LIVE, player.playing.contentType)
        assertEquals(2, player.playing.channelNumber)

        player.nextContent()
        idle { player.playing.channelNumber == 5 }
        assertEquals(5, player.playing.channelNumber)
        player.loadNewChannel("10")
        idle { player.playing.channelNumber == 10 }
        assertEquals(10, player.playing.channelNumber)

        idle { player.contentState.value.emissionsButtonShow && player.getEmissions().isNotEmpty() }
        val emission = player.getEmissions().first { it.content.endTime < System.currentTimeMillis() }
        player.startEmission(emission)
        idle { player.playing.id == emission.content.id }
        assertEquals(ContentType.CATCH_UP, player.playing.contentType)
    }
}
