/*
 * Wraps ExoPlayer's DefaultLoadControl and forwards every LoadControl call to it. The constructor
 * is private, so instances come only from the nested Builder. The Builder passes the four buffer
 * durations to DefaultLoadControl.Builder and wraps what it builds.
 */
package ar.com.valrorel.androidtv.player

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection

/**
 * The player's load control: ExoPlayer's default one with the buffer durations that
 * PlayerSingleton picks (default, extra buffer or low latency).
 */
class FlowCustomLoadControl private constructor(
    private val delegate: DefaultLoadControl,
) : LoadControl by delegate {

    // Kotlin's delegation leaves out the interface's default methods, whose two forms call each other.
    override fun onTracksSelected(
        timeline: Timeline,
        mediaPeriodId: MediaPeriodId,
        renderers: Array<out Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<out ExoTrackSelection>,
    ) = delegate.onTracksSelected(timeline, mediaPeriodId, renderers, trackGroups, trackSelections)

    /**
     * Forwarded by hand for the same reason as onTracksSelected above.
     */
    override fun shouldStartPlayback(
        timeline: Timeline,
        mediaPeriodId: MediaPeriodId,
        bufferedDurationUs: Long,
        playbackSpeed: Float,
        rebuffering: Boolean,
        targetLiveOffsetUs: Long,
    ) = delegate.shouldStartPlayback(timeline, mediaPeriodId, bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs)

    class Builder {
        // Values set here go straight into the wrapped builder. Durations that are never set keep
        // DefaultLoadControl's defaults.
        private val builder = DefaultLoadControl.Builder()

        fun setBufferDurationsMs(
            minBufferMs: Int,
            maxBufferMs: Int,
            bufferForPlaybackMs: Int,
            bufferForPlaybackAfterRebufferMs: Int,
        ): Builder = apply {
            // DefaultLoadControl.Builder checks the order of these values: for example, a minimum
            // above the maximum, or a playback buffer above the minimum, throws
            // IllegalArgumentException.
            builder.setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
        }

        // DefaultLoadControl.Builder can build only once, so calling build a second time on the
        // same Builder fails.
        fun build(): FlowCustomLoadControl = FlowCustomLoadControl(builder.build())
    }
}
