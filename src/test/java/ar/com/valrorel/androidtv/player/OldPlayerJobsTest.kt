package ar.com.valrorel.androidtv.player

import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import ar.com.valrorel.androidtv.livetv.clickComposeText
import ar.com.valrorel.androidtv.livetv.composeNodes
import ar.com.valrorel.androidtv.livetv.texts
import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.R
import com.google.android.exoplayer2.PlaybackException
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ar.com.valrorel.androidtv.Browse
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import kotlinx.coroutines.flow.first
import ar.com.valrorel.playback.content.di.playbackContentModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The old (ExoPlayer 2) player's jobs through its view model as the app's Koin modules build it,
 * driven as PlayerFragment drives it, against the backend stand-in and its stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class OldPlayerJobsTest {

    private val browse = Browse().also { loadKoinModules(playbackContentModule) }
    private val tv = browse.tv
    private val viewModel: PlayerViewModel = browse.get()
    private val events = browse.collect(viewModel.events)

    @After
    fun stop() {
        PlayerSingleton.releasePlayer()
        // The error state lives as long as the process (a downgrade error holds until cleared), as a new process starts.
        viewModel.resetErrorState()
    }

    /** A film's stream opens at its bookmark, and leaving saves where it got to. */
    @Test
    fun filmOpensAtItsBookmarkAndSavesItOnLeaving() {
        val film = ContentModel().apply {
            id = "1101"; resourceId = "5101"; contentType = "MOVIE"; title = "El último verano"; bookmarkPosition = 120
        }
        viewModel.loadArgs(PlayerFragmentArgs(film, startWithBookmark = true)) { viewModel.initContent(it) }
        await("the content source") { viewModel.contentSource.value != null }
        val source = viewModel.contentSource.value!!
        assertTrue(source.contentUrl, source.contentUrl.endsWith("/stream/vod/1101/manifest.mpd"))

        // As openContentSource does: the player gets the stream and starts at the bookmark.
        val player = PlayerSingleton.getInstance(tv.app)
        player.setMediaSource(viewModel.getMediaSource(source, player))
        player.prepare()
        player.seekTo(viewModel.bookmarkPosition)
        await("the stream's manifest") { player.currentManifest != null }
        assertEquals(120_000L, player.currentPosition)

        // Leaving 15 s later saves the bookmark there.
        viewModel.setCurrentElapsedTime(135)
        viewModel.saveBookMark()
        await("the bookmark") { bookmarkOf("1101") == 135 }
    }

    /** A live channel plays; up zaps to the next channel, digits tune the closest number, a past programme plays as catch-up. */
    @Test
    fun liveChannelZapsTunesByNumberAndPlaysCatchUp() {
        viewModel.initContent(channel("706", 2))
        await("the live source") { viewModel.contentSource.value != null }
        assertTrue(viewModel.contentSource.value!!.contentUrl.endsWith("/stream/live/706/manifest.mpd"))

        viewModel.setOnKeyDummyFocusLogic(KeyEvent.KEYCODE_DPAD_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        await("the zap") { loaded().isNotEmpty() }
        assertEquals("707", loaded().last().channelId)

        viewModel.tuneInChannel(8)
        await("the tune-in") { loaded().size > 1 }
        assertEquals("708", loaded().last().channelId)

        val past = channel("706", 2).apply {
            id = "706" + SimpleDateFormat("yyyyMMdd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(System.currentTimeMillis() - 86_400_000)) + "1200"
            isLiveTV = false; typeContentSource = "TV_SCHEDULE"; catchupTv = true
        }
        viewModel.initContent(past)
        await("the catch-up source") { viewModel.contentSource.value!!.contentUrl.contains("/stream/catchup/${past.id}/") }
    }

    /** The seek bar's steps double the speed, restart and back to live go to the screen, the skip button jumps the intro. */
    @Test
    fun trickModesSpeedUpRestartGoLiveAndSkipTheIntro() {
        val film = ContentModel().apply {
            id = "1101"; resourceId = "5101"; contentType = "MOVIE"
            jumpPoints = listOf(ContentModel.JumpPoints(typeName = "skip_intro", jumpFrom = 5, jumpTo = 60))
        }
        viewModel.initContent(film)
        val right = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        repeat(3) { viewModel.setOnKeyProgressBarLogic(KeyEvent.KEYCODE_DPAD_RIGHT, right) }
        await("the seeks") { events.filterIsInstance<PlayerEvents.StartSeeking>().size == 3 }
        assertEquals(listOf(2, 4, 8), events.filterIsInstance<PlayerEvents.StartSeeking>().map { it.seekingValue })
        // Seeking moves the player at the speed each second until CENTER plays on from there.
        await("the fast forward") { events.any { it is PlayerEvents.StartSeeking && it.seekingValue == 8 && it.showFrame } }
        viewModel.setOnKeyProgressBarLogic(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        assertEquals(false, viewModel.autoSeeking.value)

        viewModel.restartPlayer()
        viewModel.backToLivePosition()
        await("restart and live") { PlayerEvents.RestartPlayer in events && PlayerEvents.BackToLive in events }

        viewModel.duration = 5400 // as PlayerFragment.setDuration gives it
        viewModel.setCurrentElapsedTime(10)
        val text = runBlocking { viewModel.updateJumpPoints(10) }
        assertEquals(R.string.skip_intro_btn_text, text)
        // As PlayerFragment.checkSkipComponent does: the overlay's root shows for the skip button alone.
        viewModel.isBtnSkipComponentVisible(true)
        viewModel.checkSkipComponentOverlayVisibility(10)
        assertEquals(true, viewModel.playerMetadataVisibilityModel.value!!.isOverlayVisible)
        viewModel.skipComponentPressed()
        assertEquals(false, viewModel.playerMetadataVisibilityModel.value!!.isOverlayVisible)
        // PlayerFragment seeks by the event's seconds from the elapsed time: 10 + 50 lands on 60.
        await("the jump") { events.any { it is PlayerEvents.StartSeeking && it.seekingValue == 50 && it.showFrame } }
    }

    /** An episode offers the next one, which is bought (included) and loaded; a film offers its detail instead. */
    @Test
    fun nextEpisodeLoadsAndAFilmOffersItsDetail() {
        val episode = ContentModel().apply { id = "1221"; resourceId = "5221"; contentType = "ASSET"; seriesId = "1201"; isVodSeries = true }
        viewModel.initContent(episode)
        viewModel.setBingeContent(content = episode)
        await("the next episode") { viewModel.bingeNextContent.value != null }
        assertEquals("1222", viewModel.bingeNextContent.value!!.id)
        assertEquals(true, viewModel.btnNextEpisodeVisibility.value)
        viewModel.purchaseAndLoadNextEpisode()
        await("the next episode loaded") { loaded().isNotEmpty() }
        assertEquals("1222", loaded().last().id)
        assertEquals("ASSET", loaded().last().typeContentSource)

        val film = ContentModel().apply { id = "1101"; resourceId = "5101"; contentType = "MOVIE" }
        viewModel.initContent(film)
        viewModel.setBingeContent(content = film)
        await("what follows the film") { viewModel.bingeNextContent.value != null }
        viewModel.navigateToDipFromMovie()
        await("the detail") { events.any { it is PlayerEvents.NavigateToDipBingeMoreInfo } }
    }

    /** The stream's audio and subtitles are offered with the account's choice, a choice applies, the subtitle style is kept. */
    @Test
    fun audioAndSubtitleChoiceAndSubtitleStyle() {
        viewModel.initContent(ContentModel().apply { id = "1101"; resourceId = "5101"; contentType = "MOVIE"; genre = "Drama" })
        viewModel.setContentTypeAndCategory()
        viewModel.initAudio(listOf("es" to "0", "en" to "1"))
        viewModel.initSubtitle(listOf("es" to "0"))
        await("the options") { viewModel.recyclerAudioItems.value!!.size == 2 && viewModel.recyclerSubsItems.value!!.size == 2 }
        assertEquals("es", viewModel.getAudioSelected().value)
        assertEquals("off", viewModel.getSubSelected().value)

        (viewModel.recyclerAudioItems.value!![1].data as PlayerViewModel.AudioItemViewModel).setAudio("en")
        (viewModel.recyclerSubsItems.value!![1].data as PlayerViewModel.SubItemViewModel).setSubSelectedItem("es")
        assertEquals("en", viewModel.getAudioSelected().value)
        assertEquals("es", viewModel.getSubSelected().value)

        viewModel.saveSubtitleSize(2)
        viewModel.saveSubtitleLetterFormat(1)
        assertEquals(26f, viewModel.subtitleSize)
        assertEquals(Color.YELLOW, viewModel.foreGroundColor)
    }

    /** Over a past programme the special transmission's popup shows, and its "watch live" tunes the live channel. */
    @Test
    fun specialTransmissionPopupWatchLive() {
        val programme = channel("707", 5).apply {
            id = "707" + SimpleDateFormat("yyyyMMdd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(System.currentTimeMillis() - 86_400_000)) + "0000"
            isLiveTV = false; typeContentSource = "TV_SCHEDULE"; contentType = "TV_SCHEDULE"
        }
        viewModel.initContent(programme)
        viewModel.loadPopup()
        await("the popup") { viewModel.popupComponent.value?.title == "Transmisión especial" }
        assertEquals(true, viewModel.playerMetadataVisibilityModel.value!!.isPopupComponentVisible)

        viewModel.tuneInChannel(viewModel.popupComponent.value!!.channelNumber.toLong())
        await("the live channel") { loaded().isNotEmpty() }
        assertEquals("706", loaded().last().channelId)
    }

    /** A past programme of a series, as the app fetches it, offers the series' emissions; the chosen one plays. */
    @Test
    fun pastProgrammeOffersItsEmissionsAndPlaysTheChosenOne() {
        val id = "711" + SimpleDateFormat("yyyyMMdd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() - 86_400_000)) + "0800"
        val programme = runBlocking { browse.get<ContentRepository>().getContent(id, "tv_schedule").first().item }
        viewModel.initContent(programme)
        viewModel.showEmissionsButton(programme)
        await("the emissions button") { viewModel.emissionsButtonShow.value }

        val chosen = viewModel.emissions.first { it.content.id != id }.content
        viewModel.initEmission(chosen)
        await("the emission's source") { viewModel.contentSource.value?.contentUrl?.contains("/stream/catchup/${chosen.id}/") == true }
    }

    /** PRM refuses a third device of a two-device account; a playback error maps to the connection error. */
    @Test
    fun concurrencyRefusalAndGenericError() {
        // The account may play on two devices; two others already do.
        val stops = listOf(playElsewhere("LIVING"), playElsewhere("DORMITORIO"))
        try {
            viewModel.initContent(ContentModel().apply { id = "1101"; resourceId = "5101"; contentType = "MOVIE" })
            await("the refusal") { events.any { it is PlayerEvents.PRMError } }
        } finally {
            stops.forEach { it() }
        }
        val refusal = events.filterIsInstance<PlayerEvents.PRMError>().first()
        assertEquals(R.string.prm_error_465, refusal.errorStr)

        val errors = browse.collect(viewModel.errorState)
        viewModel.showPlayerError(PlaybackException.ERROR_CODE_IO_UNSPECIFIED)
        // The error flow is shared by every instance of the use case: the refusal's state may still be there.
        await("the connection error") { (errors.lastOrNull() as? PlayerEvents.PRMError)?.errorCode == "ATV3001" }
    }

    /**
     * A PRM status 482 is kept by the view model's use case (handed in as fetchPlayerErrorCode does); with a
     * pack lost since the login, the next playback error is the downgrade error: "Actualizá tu plan", whose
     * "Volver" reloads the app.
     */
    @Test
    fun aPackLostSinceLoginGivesTheDowngradeError() {
        browse.logInAndLoseAPack()
        val errors = browse.collect(viewModel.errorState)
        runBlocking { viewModel.getPlayerErrorCodeUseCase(482) }
        viewModel.showPlayerError(PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED)
        await("the downgrade error") { PlayerEvents.DowngradeError in errors }

        // As PlayerFragment does with it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        runBlocking { viewModel.playerShowDowngradeError(activity) }
        await("the dialog") { composeNodes().any { "Actualizá tu plan" in it.texts } }
        clickComposeText("Volver")
        assertEquals(SessionState.RestartApp, browse.get<SessionManagement>().sessionState.value)
    }

    /** Without a network the channel's source offers "no internet"; its retry, online again, gets the source. */
    @Test
    fun noInternetOffersARetry() {
        // As BaseActivity does: the app's connectivity is watched while a screen is shown.
        browse.get<ConnectivityManager>().registerConnectionObserver(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        val manager = tv.app.getSystemService(android.net.ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        val android = shadowOf(manager)
        val socks = System.getProperty("socksProxyPort")
        try {
            // No network is active and nothing connects (every socket goes through the stand-in's SOCKS responder).
            android.setActiveNetworkInfo(null)
            System.setProperty("socksProxyPort", "9")
            viewModel.initContent(channel("706", 2))
            await("no internet") { events.any { it is PlayerEvents.NoInternet } }
        } finally {
            System.setProperty("socksProxyPort", socks)
            android.setActiveNetworkInfo(network)
        }
        events.filterIsInstance<PlayerEvents.NoInternet>().first().retryAction()
        await("the source") { viewModel.contentSource.value?.contentUrl?.endsWith("/stream/live/706/manifest.mpd") == true }
    }

    private fun channel(id: String, number: Int) = ContentModel().apply {
        channelId = id; isLiveTV = true; typeContentSource = "TV_CHANNEL"; contentType = "TV_CHANNEL"
        tvChannel = ContentModel.TvChannel(id = id, number = number)
    }

    private fun loaded() = events.filterIsInstance<PlayerEvents.LoadNewContent>().map { it.content }

    /** What the detail says of a content's bookmark, in seconds. */
    private fun bookmarkOf(id: String): Int {
        val request = Request.Builder().url("${tv.host}api/v1/content?id=$id&type=MOVIE")
            .header("Authorization", tv.preferences.jwt).build()
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Regex("\"bookmarkPosition\":\\s*(\\d+)").find(body)?.groupValues?.get(1)?.toInt() ?: 0
    }

    /**
     * Runs the main looper, its clock moving as real time does (the view model's delays, the
     * player), at most 30 s, until the condition holds.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; events: $events" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Another device of the account plays a channel: PRM registers it, opens its session and marks it playing. */
    private fun playElsewhere(device: String): () -> Unit {
        val prm = call("POST", "prm/v1/register", tv.preferences.jwt, JSONObject().put("deviceBrand", device).put("deviceModel", "TV"))
            .getString("tokenForPRM")
        val session = call("GET", "prm/v1/contentSource?id=706&type=TV_CHANNEL", prm, null).getString("playbackSessionId")
        call("POST", "prm/v1/concurrency", prm, JSONObject().put("playbackSessionId", session).put("status", "PLAY").put("forceActivate", true))
        return { call("POST", "prm/v1/concurrency", prm, JSONObject().put("playbackSessionId", session).put("status", "STOP")) }
    }

    private fun call(method: String, path: String, authorization: String, body: JSONObject?): JSONObject {
        val request = Request.Builder().url(tv.host + path).header("Authorization", authorization)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }
}
