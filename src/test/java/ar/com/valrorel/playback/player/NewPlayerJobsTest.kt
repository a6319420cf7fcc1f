package ar.com.valrorel.playback.player

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.livetv.clickComposeText
import ar.com.valrorel.androidtv.livetv.composeNodes
import ar.com.valrorel.androidtv.livetv.texts
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.playback.PlayerNavViewModel
import ar.com.valrorel.playback.content.di.playbackContentModule
import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.NewPlayerViewModel
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.ui.player.PlayerImpl
import com.valsafen.android.api.ValsaFenView
import device.DeviceDecoders
import org.robolectric.Robolectric
import ar.com.valrorel.playback.popup.di.playbackPopupModule
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.player.domain.PlayErrorState
import ar.com.valrorel.playback.player.domain.model.JumpPointState
import ar.com.valrorel.playback.player.domain.model.LogErrorEvent
import ar.com.valrorel.playback.player.domain.usecase.ChangeEpisode
import ar.com.valrorel.playback.player.domain.usecase.ChangeEpisodeUseCase
import ar.com.valrorel.core.content.domain.useCases.GetCurrentContentUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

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

    /** Plays as the detail and the guide do, then opens the new player on it. */
    private fun play(
        contentType: String, contentId: String = "", serieId: String = "", channelId: String = "", start: Long = 0, end: Long = 0,
        channelNumber: String = "",
    ): NewPlayerViewModel {
        var answered = false
        nav.playContent(channelNumber, channelId, contentId, serieId, contentType = contentType, startTime = start, endTime = end) {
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

    /** Runs the main looper (the calls run on IO) until done, at most 20 s. */
    private fun idle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            if (done()) return
        }
    }

    private val NewPlayerViewModel.playing get() = contentState.value.contentData

    /**
     * Content info shows over a new episode and hides by itself; skip intro shows within its jump
     * points; the episodes dialog lists the season and plays the one chosen, whose recap and credits
     * skips show within theirs.
     */
    @Test
    fun episodeShowsItsInfoAndTheEpisodesDialogPlaysAnother() {
        val player = play("EPISODE", contentId = "1221", serieId = "1201")
        assertEquals("La inauguración", player.playing.episodeTitle)
        assertEquals(SourceData.ContentInfoOverlayState.VISIBLE, player.contentState.value.contentInfoOverlayState)
        idle { player.contentState.value.contentInfoOverlayState == SourceData.ContentInfoOverlayState.INVISIBLE }
        assertEquals(SourceData.ContentInfoOverlayState.INVISIBLE, player.contentState.value.contentInfoOverlayState)

        player.updateTime(10.0, false, 0.0)
        assertEquals("skip_intro", (player.contentState.value.jumpPoint as? JumpPointState.JumpPoint)?.jumpPoints?.typeName)
        player.updateTime(50.0, false, 0.0)
        assertEquals(JumpPointState.EMPTY, player.contentState.value.jumpPoint)

        idle { player.getEpisodes().isNotEmpty() }
        assertEquals(listOf("1221", "1222", "1223"), player.getEpisodes().map { it.id })
        player.openEpisodes(player.getEpisodes()[2])
        idle { player.playing.id == "1223" }
        assertEquals("Feriado largo", player.playing.episodeTitle)
        assertTrue(player.contentState.value.url.endsWith("/1223/manifest.mpd"))

        // A later episode has a recap after the intro; credits skip from 120 s before the end (1440 s).
        val skip = { time: Double ->
            player.updateTime(time, false, 0.0)
            (player.contentState.value.jumpPoint as? JumpPointState.JumpPoint)?.jumpPoints?.typeName
        }
        assertEquals(listOf("skip_recap", null, "post_credits"), listOf(50.0, 60.0, 1325.0).map(skip))
    }

    /**
     * Binge: at an episode's credits the countdown opens and plays the next one; a film's end offers
     * the detail (postplay) instead.
     */
    @Test
    fun episodeBingesToTheNextAndAFilmEndsInPostplay() {
        val episode = play("EPISODE", contentId = "1221", serieId = "1201")
        idle { episode.contentState.value.bingePostplay.contentId.isNotEmpty() }
        val binge = episode.contentState.value.bingePostplay
        assertEquals(false, binge.isPostplay)
        assertEquals("1222", binge.contentId)
        episode.updateRealDuration(1500.0)
        episode.updateTime(1400.0, false, 0.0)
        assertTrue("the countdown opened before the credits", episode.openBingePostPlay)
        episode.updateTime(1450.0, false, 0.0)
        assertEquals("the countdown did not open at the credits", false, episode.openBingePostPlay)
        binge.negativeAction()
        idle { episode.playing.id == "1222" }
        assertEquals("El proveedor", episode.playing.episodeTitle)

        val film = play("MOVIE", contentId = "1101")
        idle { film.contentState.value.bingePostplay.contentId.isNotEmpty() }
        assertEquals(true, film.contentState.value.bingePostplay.isPostplay)
    }

    /**
     * "Siguiente episodio" from a season's last episode is the next season's first; a player error whose code
     * is a name, as the player gives it, is logged without crashing the app.
     */
    @Test
    fun theNextEpisodeCrossesToTheNextSeasonAndAPlayerErrorIsLoggedSafely() {
        val player = play("EPISODE", contentId = "1223", serieId = "1201")
        val episodes = browse.get<ChangeEpisodeUseCase>().apply { loadContent(browse.get<GetCurrentContentUseCase>()()) }
        idle { episodes.hasNextEpisode(ChangeEpisode.NEXT) }
        var next = ""
        runBlocking { episodes(ChangeEpisode.NEXT) { next = it.id } }
        assertEquals("1224", next)

        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            player.sendAnalyticsError(LogErrorEvent(code = "NETWORK_ERROR", name = "ErrorObject", message = "timeout"))
            Thread.sleep(1000)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** Live on the new player: CH+ zaps to the next channel, digits tune the nearest number. */
    @Test
    fun liveChannelZapsAndTunesByNumber() {
        idle { browse.get<ContentRepository>().getChannelList().isNotEmpty() }
        val player = play("TV_CHANNEL", channelId = "706")
        assertEquals(ContentType.LIVE, player.playing.contentType)
        assertEquals(2, player.playing.channelNumber)

        player.nextContent()
        idle { player.playing.channelNumber == 5 }
        assertEquals(5, player.playing.channelNumber)
        player.loadNewChannel("7")
        idle { player.playing.id.startsWith("708") }
        assertTrue(player.contentState.value.url.endsWith("/live/708/manifest.mpd"))
    }

    /** Digits typed outside the player (the tune-in timer) before anything has played tune that number. */
    @Test
    fun digitsTuneAChannelBeforeAnythingHasPlayed() {
        idle { browse.get<ContentRepository>().getChannelList().isNotEmpty() }
        val now = System.currentTimeMillis()
        val player = play("TV_SCHEDULE", channelNumber = "5", start = now, end = now + 120_000)
        assertEquals(5, player.playing.channelNumber)
        assertTrue(player.contentState.value.url.endsWith("/live/707/manifest.mpd"))
    }

    /** The special transmission popup over live TV: "Ver en vivo" tunes to its channel. */
    @Test
    fun popupWatchLiveTunesToItsChannel() {
        val player = play("TV_CHANNEL", channelId = "707")
        idle { player.contentState.value.popupComponentInformation.title.isNotEmpty() }
        assertEquals("Transmisión especial", player.contentState.value.popupComponentInformation.title)
        player.popupButtonGotoLive()
        idle { player.playing.id.startsWith("706") }
        assertTrue(player.contentState.value.url.endsWith("/live/706/manifest.mpd"))
        assertEquals("", player.contentState.value.popupComponentInformation.title)
    }

    /** Catch-up of last night's emission of a series, whose emissions menu plays another one. */
    @Test
    fun catchUpOfAPastProgrammeAndTheEmissionsMenu() {
        val yesterday = LocalDate.now(ZoneOffset.UTC).minusDays(1)
        val start = yesterday.atTime(21, 0).toInstant(ZoneOffset.UTC).toEpochMilli()
        val id = "711" + yesterday.format(DateTimeFormatter.BASIC_ISO_DATE) + "2100"
        val player = play("TV_SCHEDULE", contentId = id, channelId = "711", start = start, end = start + 3 * 3600_000)
        assertEquals(ContentType.CATCH_UP, player.playing.contentType)
        assertEquals(id, player.playing.id)

        idle { player.contentState.value.emissionsButtonShow && player.getEmissions().size > 1 }
        val emission = player.getEmissions().first { it.content.id != id && it.content.endTime < System.currentTimeMillis() }
        player.startEmission(emission)
        idle { player.playing.id == emission.content.id }
        assertEquals(emission.content.id, player.playing.id)
        assertTrue(player.contentState.value.url.endsWith("/catchup/${emission.content.id}/manifest.mpd"))
    }

    /**
     * The audio and subtitles dialog and the quality dialog act on the player the screen holds:
     * the stream's languages are listed, the English audio and the Spanish subtitles chosen (their
     * cues show over the video), and the lower video quality pinned.
     */
    @Test
    fun dialogsChooseAudioSubtitlesAndQuality() {
        DeviceDecoders.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ValsaFenView(activity).also { activity.setContentView(it) }
        val player = PlayerImpl(view, { DomainAction() }, { false })
        player.setContentSourceData(SourceData(url = "https://web.tvapp.example.ar/stream/vod/1101/manifest.mpd"))
        player.play()
        idle { player.audioTracks.size == 2 && player.subtitleTracks.size == 2 && player.videoQualities.size == 2 }
        assertEquals(listOf("es", "en"), player.audioTracks.map { it.language })
        assertEquals(listOf("es", "en"), player.subtitleTracks.map { it.language })

        player.activeAudioTrack = player.audioTracks.first { it.language == "en" }
        player.activeSubtitleTrack = player.subtitleTracks.first { it.language == "es" }
        val subtitles = view.getChildAt(1) as TextView
        idle { subtitles.text.startsWith("Subtítulo") }
        assertEquals("en", player.activeAudioTrack?.language)
        assertTrue("no Spanish cue: ${subtitles.text}", subtitles.text.startsWith("Subtítulo"))

        val lower = player.videoQualities.minBy { it.height }
        player.activeVideoQuality = lower
        idle { player.activeVideoQuality?.height == lower.height }
        assertEquals(lower.height, player.activeVideoQuality?.height)
        player.release()
    }

    /** A stream that fails reaches Youbora through the player view's adapter, as a fatal error with the app's message. */
    @Test
    fun aPlayerErrorIsReportedToYoubora() {
        DeviceDecoders.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val player = PlayerImpl(ValsaFenView(activity).also { activity.setContentView(it) }, { DomainAction() }, { false })
        browse.get<NewPlayerViewModel>().apply {
            runBlocking { setContentProtectionCodeError(403, "sin permiso") }
            loadAnalytics(player)
        }
        player.setContentSourceData(SourceData(url = "https://web.tvapp.example.ar/stream/vod/9999/manifest.mpd"))
        player.play()
        val fatalErrors = { ShadowLog.getLogsForTag("Youbora").map { it.msg }.filter { it.startsWith("fatal error") } }
        idle { fatalErrors().isNotEmpty() }
        assertEquals(listOf("fatal error NETWORK_ERROR sin permiso"), fatalErrors())
        player.release()
    }

    /**
     * Error paths: with the account's one allowed device taken by another one, the content source
     * is refused as concurrency (the simultaneity error); a channel outside another account's packs
     * is a pack error. The player gets the status code and shows the state that getError gives.
     */
    @Test
    fun concurrencyAndPackErrorsGiveTheirDialogs() {
        stub("PATCH", """{"concurrency": {"limits": {"1001": 1}, "otherDevices": {"1001": [{"deviceId": "STB-1001", "contentId": "707", "contentType": "TV_CHANNEL"}]}}}""")
        try {
            val states = listOf("706", "708").map { channel ->
                if (channel == "708") browse.tv.signIn("bruno@correo.example", "clave5678", "3001")
                var error: ErrorNetwork? = null
                nav.playContent(channelId = channel, contentType = "TV_CHANNEL") { error = it }
                idle { error != null }
                runBlocking { browse.get<NewPlayerViewModel>().getError(error!!.statusCode, error!!.isConcurrencyError) }
            }
            assertEquals(listOf(PlayErrorState.A2005_ERROR_CONCURRENCY, PlayErrorState.A2004_ERROR), states)
        } finally {
            stub("DELETE", null)
        }
    }

    /**
     * The downgrade error: a film of a pack lost since the login is refused at its purchase (409 "0001-1310"),
     * the packs read again differ, and the player opened with the status code shows "Actualizá tu plan",
     * whose "Volver" reloads the app.
     */
    @Test
    fun aFilmOfAPackLostSinceLoginGivesTheDowngradeError() {
        browse.logInAndLoseAPack()
        var error: ErrorNetwork? = null
        nav.playContent(contentId = "1101", contentType = "MOVIE") { error = it }
        idle { error != null }

        // As NewPlayerFragment does with the status code.
        val player = browse.get<NewPlayerViewModel>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        runBlocking { player.playerShowError(activity, player.getError(error!!.statusCode)) {} }
        idle { composeNodes().any { "Actualizá tu plan" in it.texts } }
        clickComposeText("Volver")
        assertEquals(SessionState.RestartApp, browse.get<SessionManagement>().sessionState.value)
    }

    /** Changes the stand-in's player data for this test (PATCH) or puts it back (DELETE). */
    private fun stub(method: String, json: String?) {
        val request = Request.Builder().url("${browse.tv.host}_stub/data/player")
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }
}
