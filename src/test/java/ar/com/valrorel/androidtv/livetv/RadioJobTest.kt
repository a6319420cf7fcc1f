/*
 * Drives the audio view model the way the radio slot does, and runs the resulting service commands
 * through one Robolectric service, with Robolectric's shadow media players in place of real
 * playback. Each choose call derives play or pause from whether the station is current and
 * playing, and lets the view model start the service. It then delivers that intent and idles the
 * main looper, so assertions after it see the settled state. The init block must run before any
 * choose: it gives Koin a fresh context and registers the radio's media with the shadow player.
 */
package ar.com.valrorel.androidtv.livetv

import android.media.MediaPlayer
import android.os.Looper
import ar.com.valrorel.analytics.di.analyticsModule
import ar.com.valrorel.androidtv.playback.audio.domain.service.AudioComponentService
import ar.com.valrorel.androidtv.playback.audio.presentation.view.AudioState
import ar.com.valrorel.androidtv.playback.audio.presentation.viewmodel.AudioComponentViewModel
import ar.com.valrorel.androidtv.radio.toRadioEvent
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import ar.com.valrorel.core.login.di.loginModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A station plays from its slot, and chosen again while it plays, it pauses. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RadioJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val radio = Radio("2001", "https://static.tvapp.example/radio/2001.wav", "Radio Uno", "RADIO")
    /**
     * Every MediaPlayer created during the test, filled by the create listener in init; the test
     * reads it to check that exactly one was made and whether any is playing.
     */
    private val players = mutableListOf<MediaPlayer>()
    /**
     * Null until the first command; after that the same controller receives every later start
     * command.
     */
    private var service: ServiceController<AudioComponentService>? = null

    init {
        // Koin keeps one global context per JVM, and startKoin fails if one is already running, so
        // any context left by an earlier test is stopped first.
        stopKoin()
        startKoin { androidContext(app); modules(loginModule, analyticsModule) }
        // Registers a 60 000 ms track with no preparation delay for the radio's URI, so the shadow
        // player can prepare that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(radio.uri), ShadowMediaPlayer.MediaInfo(60_000, 0))
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    /** What the radio panel does with the slot's event: the audio view hands it to its view model. */
    private fun AudioComponentViewModel.choose(radio: Radio, playing: Boolean) {
        // The flag passed is the negation of playing; whether the resulting event plays or pauses
        // is read from event.isPlay, not assumed here.
        val event = radio.toRadioEvent(!playing)
        if (event.isPlay) play(app, event.name, event.imageUrl, event.url) else pause(app, event.name, event.imageUrl, event.url)
        // As Android does: one service, created on the first command, that gets every command.
        val command = shadowOf(app).nextStartedService
        // The Elvis operator keeps the first controller, so create() runs once; each command, the
        // first included, is then delivered by withIntent and startCommand.
        service = (service ?: Robolectric.buildService(AudioComponentService::class.java, command).create())
            .withIntent(command).startCommand(0, 1)
        // Runs the work that the service and view model posted to the main looper, so the caller
        // sees the settled player and state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aStationPlaysAndChosenAgainPauses() {
        val audio = AudioComponentViewModel()
        // The slot asks whether this station is the one playing (RadioFragment.isPlayingThisRadio).
        fun isPlayingThisRadio() = audio.currentAudio.url == radio.uri && audio.currentAudio.state == AudioState.PLAY

        // First pick: nothing is playing yet, so false is passed.
        audio.choose(radio, isPlayingThisRadio())
        assertTrue(isPlayingThisRadio())
        assertEquals(AudioState.PAUSE, audio.uiState.value.stateToUI)
        // single() also fails if more than one player was created.
        assertTrue(players.single().isPlaying)

        // Second pick of the same station while it plays: true is passed, and afterwards no player
        // may be left playing.
        audio.choose(radio, isPlayingThisRadio())
        assertFalse(isPlayingThisRadio())
        assertEquals(AudioState.PAUSE, audio.currentAudio.state)
        assertFalse(players.any { it.isPlaying })
    }
}
