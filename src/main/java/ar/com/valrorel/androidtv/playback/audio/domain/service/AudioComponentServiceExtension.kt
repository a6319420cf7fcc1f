package ar.com.valrorel.androidtv.playback.audio.domain.service

import android.content.Context
import android.content.Intent

/**
 * stopService destroys the service without delivering this intent, so onDestroy sends TUNE_OUT and
 * releases the player.
 */
fun stopAudioService(context: Context) {
    val serviceIntent: Intent = Intent(context, AudioComponentService::class.java)
    serviceIntent.action = "STOP"
    context.stopService(serviceIntent)
}

fun startAudioService(context: Context, url: String, name: String) {
    val serviceIntent: Intent = Intent(context, AudioComponentService::class.java)
    serviceIntent.action = "PLAY"
    serviceIntent.putExtra(AUDIO_URL, url)
    serviceIntent.putExtra(AUDIO_NAME, name)
    context.startService(serviceIntent)
}

/**
 * onStartCommand handles PAUSE like STOP, so playback resets and keeps no position.
 */
fun pauseAudioService(context: Context) {
    val serviceIntent: Intent = Intent(context, AudioComponentService::class.java)
    serviceIntent.action = "PAUSE"
    context.startService(serviceIntent)
}

/**
 * The same stop, called on the context, as the app and the view models call it. Its JVM name
 * differs from the function above, which has the same JVM signature.
 */
@JvmName("stopAudioServiceOfContext")
fun Context.stopAudioService() = stopAudioService(this)
