/*
 * Wraps a media3 DefaultLoadControl so that buffering is also bounded by an ABR target. Every
 * LoadControl call is forwarded to the inner loadControl, which owns the allocator and the buffer
 * bookkeeping. Only shouldContinueLoading adds a rule: the buffered duration must also stay below
 * abr.targetBuffer. Lifecycle calls such as onPrepared, onStopped and onReleased must keep
 * reaching the inner instance so its state stays in step with the player.
 */
package com.valsafen.android.internal.media3

import androidx.annotation.OptIn
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.Allocator
import com.valsafen.android.api.abr.Abr
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(UnstableApi::class) class AbrLoadControl(@JvmField val abr: Abr) : LoadControl {
    /**
     * The arguments are a minimum buffer of 50 s and a maximum of Int.MAX_VALUE ms, which is no
     * practical cap and leaves the ABR target as the real upper bound. Playback needs 300 ms
     * buffered, both at the start and after a rebuffer.
     */
    @JvmField val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(
            50000,
            Int.MAX_VALUE,
            300,
            300
        )
        .build()

    override fun getAllocator(): Allocator {
        return loadControl.allocator
    }

    override fun getBackBufferDurationUs(playerId: PlayerId): Long {
        return loadControl.getBackBufferDurationUs(playerId)
    }

    override fun onPrepared(playerId: PlayerId) {
        loadControl.onPrepared(playerId)
    }

    override fun onReleased(playerId: PlayerId) {
        loadControl.onReleased(playerId)
    }

    override fun onStopped(playerId: PlayerId) {
        loadControl.onStopped(playerId)
    }

    override fun onTracksSelected(
        playerId: PlayerId,
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        renderers: Array<Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<ExoTrackSelection>
    ) {
        loadControl.onTracksSelected(
            playerId,
            timeline,
            mediaPeriodId,
            renderers,
            trackGroups,
            trackSelections
        )
    }

    // media3 1.8 selects tracks through this form; the one above is what older versions called.
    override fun onTracksSelected(
        parameters: LoadControl.Parameters,
        trackGroups: TrackGroupArray,
        trackSelections: Array<ExoTrackSelection>
    ) {
        loadControl.onTracksSelected(parameters, trackGroups, trackSelections)
    }

    override fun retainBackBufferFromKeyframe(playerId: PlayerId): Boolean {
        return loadControl.retainBackBufferFromKeyframe(playerId)
    }

    // Loading stops once the ABR target buffer (in seconds) has been reached.
    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean {
        // Both checks must pass, so the inner controller's own limits, such as its allocator size
        // target, still apply. Example: targetBuffer 30 gives 30,000,000 µs. Loading may go on at
        // 29,999,999 µs buffered and stops at 30,000,000 µs.
        return loadControl.shouldContinueLoading(parameters) &&
                parameters.bufferedDurationUs < abr.targetBuffer.toDuration(DurationUnit.SECONDS).inWholeMicroseconds
    }

    override fun shouldStartPlayback(parameters: LoadControl.Parameters): Boolean {
        return loadControl.shouldStartPlayback(parameters)
    }
}
