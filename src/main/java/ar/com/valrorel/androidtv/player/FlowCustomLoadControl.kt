package ar.com.valrorel.androidtv.player

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl

/**
 * The player's load control: ExoPlayer's default one with the buffer durations that
 * PlayerSingleton picks (default, extra buffer or low latency).
 */
class FlowCustomLoadControl private constructor(
    delegate: DefaultLoadControl,
) : LoadControl by delegate {

    class Builder {
        private val builder = DefaultLoadControl.Builder()

        fun setBufferDurationsMs(
            minBufferMs: Int,
            maxBufferMs: Int,
            bufferForPlaybackMs: Int,
            bufferForPlaybackAfterRebufferMs: Int,
        ): Builder = apply {
            builder.setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
        }

        fun build(): FlowCustomLoadControl = FlowCustomLoadControl(builder.build())
    }
}
