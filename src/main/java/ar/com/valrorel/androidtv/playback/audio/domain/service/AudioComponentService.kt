/*
 * Plays one looping audio stream at a time inside an Android service, driven by intent actions.
 * PLAY with a url and a name loads that stream, while PAUSE and STOP both stop and reset the
 * player. The lazily built MediaPlayer prepares asynchronously and starts in onPrepared, and any
 * player error stops the whole service. activeAudioUrl and activeAudioName record what is loaded,
 * and every play or stop sends a tune-in or tune-out analytics event carrying that name.
 */
package ar.com.valrorel.androidtv.playback.audio.domain.service

import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.IBinder
import android.os.PowerManager

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsType
import ar.com.valrorel.analytics.domain.usecase.SendRadioMusicAnalyticsUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import org.koin.mp.KoinPlatformTools

const val AUDIO_URL = "AUDIO_URL"
const val AUDIO_NAME = "AUDIO_NAME"

class AudioComponentService : Service(), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private val mediaPlayer by lazy { createMediaPlayer() }

    private var activeAudioUrl: String = ""
    private var activeAudioName: String = ""

    private val sendRadioMusicAnalyticsUseCase by lazy {
        KoinPlatformTools.defaultContext().get().get<SendRadioMusicAnalyticsUseCase>()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.action?.let {
            when (it) {
                "PLAY" -> {
                    val audioName = intent.getStringExtra(AUDIO_NAME)?.trim()
                    val audioUrl = intent.getStringExtra(AUDIO_URL)?.trim()
                    // Whitespace-only values trim to empty, so a missing or blank url or name
                    // ignores the request.
                    if (audioUrl.isNullOrEmpty() || audioName.isNullOrEmpty()) return@let
                    play(audioUrl, audioName)
                }
                "PAUSE" -> stop()
                "STOP" -> stop()
                else -> {}
            }
        }
        // If the system kills and later restarts the service, it may redeliver a null intent,
        // which the let above skips.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs before release while activeAudioName still holds the playing name; when nothing
        // plays, the name is empty and no event is sent.
        sendAnalytics(EventsAnalyticsType.TUNE_OUT)
        mediaPlayer.release()
    }

    override fun onPrepared(mp: MediaPlayer) {
        mediaPlayer.start()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning true marks the error as handled; stopSelf leads on to onDestroy.
        stopSelf()
        return true
    }

    private fun createMediaPlayer(): MediaPlayer =
        MediaPlayer().apply {
            setScreenOnWhilePlaying(true)
            setWakeMode(applicationContext, PowerManager.FULL_WAKE_LOCK)
            setOnPreparedListener(this@AudioComponentService)
            setOnErrorListener(this@AudioComponentService)
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }

    private fun play(url: String, name: String) {
        // The same url already playing is left alone, but the same url still preparing is not
        // playing yet, so it restarts.
        if (isCurrent(url) && mediaPlayer.isPlaying) return
        // reset returns the player to idle, which setDataSource needs, and sends tune-out for the
        // previous audio.
        stop()
        mediaPlayer.isLooping = true
        mediaPlayer.setDataSource(url)
        mediaPlayer.prepareAsync()
        // Set after stop cleared the fields, so the tune-in event below carries the new name.
        updateCurrent(url, name)
        sendAnalytics(EventsAnalyticsType.TUNE_IN)
    }

    private fun stop() {
        sendAnalytics(EventsAnalyticsType.TUNE_OUT)
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        mediaPlayer.reset()
        resetCurrent()
    }

    private fun sendAnalytics(eventType: EventsAnalyticsType) {
        // Capture the name now, the current audio may be reset before the coroutine runs
        val audioName = activeAudioName
        CoroutineScope(Dispatchers.IO).launch {
            if (audioName.isEmpty()) return@launch
            sendRadioMusicAnalyticsUseCase(eventType, audioName)
                .subscribeAndroid().firstOrNull()
        }
    }

    private fun isCurrent(url: String) = activeAudioUrl == url

    private fun updateCurrent(url: String, name: String) {
        activeAudioUrl = url
        activeAudioName = name
    }

    private fun resetCurrent() {
        activeAudioUrl = ""
        activeAudioName = ""
    }

}
