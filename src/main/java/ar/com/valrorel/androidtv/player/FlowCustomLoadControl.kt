package ar.com.valrorel.androidtv.player

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl

/**
 * The player's load control: ExoPlayer's default load control with the buffer durations that
 * PlayerSingleton picks (extra buffer, low latency or default).
 */
object FlowCustomLoadControl {
    class Builder {
        private val builder = DefaultLoadControl.Builder()

        fun setBufferDurationsMs(
            minBufferMs: Int,
            maxBufferMs: Int,
            bufferForPlaybackMs: Int,
            bufferForPlaybackAfterRebufferMs: Int
        ): Builder = apply {
            builder.setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
        }

        fun build(): LoadControl = builder.build()
    }
}
