/*
 * Plays a splash sound when an animation starts and reports the playback state to the fragment's
 * view model. A shared BooleanRef stops the sound from being scheduled again when the animation
 * restarts. Playback begins 500 ms later on the main looper.
 */
package ar.com.valrorel.androidtv.splash

import android.animation.Animator
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.jvm.internal.Ref

internal class SplashAnimationSoundListener(
    private val soundPlayed: Ref.BooleanRef,
    private val mediaPlayer: MediaPlayer?,
    private val fragment: SplashFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        if (!soundPlayed.element) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (mediaPlayer != null) {
                    fragment.viewModel.setAudioPlaying(true)
                    mediaPlayer.start()
                    mediaPlayer.setOnCompletionListener {
                        it.release()
                        fragment.viewModel.setAudioPlaying(false)
                    }
                } else {
                    fragment.viewModel.setAudioPlaying(false)
                    Log.e("ERROR", "We cant play the sound because the MediaPlayer is null")
                }
            }, 500)
            // The flag is set right after posting, not when playback begins, so a restart within
            // the 500 ms delay schedules nothing more.
            soundPlayed.element = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
