package com.valsafen.android.internal.media3.hesp

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.SystemClock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * One dynamic, non-seekable window over one period. Positions are recomputed from the calculator's
 * latency on every call, so repeated calls can differ.
 */
internal class HespTimeline(private val mediaItem: MediaItem, private val manifest: HespManifest, private val latencyCalculator: LatencyCalculator): Timeline() {
    private val uid: Any = Object()
    private val liveOffset: Duration // TODO Need updates when manifest changes?
    private val windowDuration: Duration // TODO Support multi-period, audio-only, etc...

    init {
        val presentation = manifest.findActivePresentation();
        liveOffset = LiveOffsetUtils.getLiveOffset(presentation)
        val durationInfo = manifest!!.durationInfo
        // Duration is in timescale units; for example, 900_000 / 90_000 = 10.0 seconds.
        windowDuration = durationInfo.duration.toDouble().div(durationInfo.timescale).toDuration(DurationUnit.SECONDS)
    }

    override fun getWindowCount(): Int =  1

    override fun getPeriodCount(): Int = 1

    override fun getWindow(
        windowIndex: Int,
        window: Window,
        defaultPositionProjectionUs: Long
    ): Window {
        // With a latency of 60 s, a window of 10 s and a liveOffset of 2 s, windowStartTimeMs is
        // 52_000. Each currentLatency() call throws while the calculator has no latency.
        return window.set(
            uid, //uid: Any,
            mediaItem,  //mediaItem: MediaItem,
            manifest, //manifest: Any?,
            C.TIME_UNSET, //presentationStartTimeMs: Long,
            (currentLatency() - windowDuration + liveOffset).inWholeMilliseconds, //windowStartTimeMs: Long,
            (currentLatency() + liveOffset).inWholeMilliseconds - SystemClock.DEFAULT.elapsedRealtime(),//elapsedRealtimeEpochOffsetMs: Long,
            false, //isSeekable: Boolean,
            true, //isDynamic: Boolean,
            mediaItem.liveConfiguration, //liveConfiguration: MediaItem.LiveConfiguration?,
            windowDuration.inWholeMicroseconds,// defaultPositionUs: Long,
            windowDuration.inWholeMicroseconds,//durationUs: Long,
            0, //firstPeriodIndex: Int,
            0, //lastPeriodIndex: Int,
            (currentLatency() - windowDuration).inWholeMicroseconds, //positionInFirstPeriodUs: Long
        )
    }

    /**
     * Returns the current latency reported by the latency calculator.
     */
    fun currentLatency(): Duration {
        // This is host playback time
        return latencyCalculator.latency?.toDuration(DurationUnit.MILLISECONDS) ?: throw Exception("Invalid")
    }

    override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean): Period {
        // positionInWindowUs is the negation of the window's positionInFirstPeriodUs, so period
        // and window offsets agree.
        return period.set(
            null, //id: Any?,
            if (setIds) uid else null, //uid: Any?,
            0, //windowIndex: Int,
            C.TIME_UNSET, //durationUs: Long,
            -(currentLatency() - windowDuration).inWholeMicroseconds //positionInWindowUs: Long,
        )
    }

    /**
     * C.INDEX_UNSET means the uid belongs to no period of this timeline.
     */
    override fun getIndexOfPeriod(uid: Any): Int = if(this.uid == uid) { 0 } else { C.INDEX_UNSET }

    override fun getUidOfPeriod(periodIndex: Int): Any = uid
}
