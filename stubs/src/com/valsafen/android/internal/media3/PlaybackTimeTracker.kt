// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.media3

import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import com.valsafen.android.internal.event.TimeUpdateEvent
import java.util.Date

/** The engine side that the track adapters and the time-update job drive. */
interface PlaybackTimeTracker {
    val lastDispatchedTime: Double
    val currentProgramDateTime: Date?
    fun getCurrentTime(): Double
    fun dispatchEvent(event: TimeUpdateEvent)
    fun markTimeUpdated()
    fun getTrackSelectionOverride(): TrackSelectionOverride?
    fun setTrackSelectionOverride(override: TrackSelectionOverride?)
    fun getVideoTrackOverride(): TrackSelectionOverride?
    fun setVideoTrackOverride(override: TrackSelectionOverride?)
    fun getTextTrackOverride(): TrackSelectionOverride?
    fun setTextTrackOverride(override: TrackSelectionOverride?)
    fun selectTracks(group: TrackGroup, trackIndexes: List<Int>)
}
