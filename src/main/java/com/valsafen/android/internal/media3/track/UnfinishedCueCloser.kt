/*
 * Closes an open-ended cue at a fixed cutoff time. It returns false only for an open-ended cue
 * that starts after the cutoff.
 */
package com.valsafen.android.internal.media3.track

import com.valsafen.android.internal.cue.TextTrackCue2

internal class UnfinishedCueCloser(private val cutoffTime: Double): (TextTrackCue2) -> Boolean {
    override fun invoke(unfinishedCue: TextTrackCue2): Boolean {
        if (unfinishedCue.endTime == Double.POSITIVE_INFINITY) {
            // For example, a cue starting at 5.0 with a cutoff of 3.0 stays open and yields false.
            if (cutoffTime >= unfinishedCue.startTime) {
                unfinishedCue.endTime = cutoffTime
            } else {
                return false
            }
        }
        return true
    }
}
