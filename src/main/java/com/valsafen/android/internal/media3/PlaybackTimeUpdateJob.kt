/*
 * Polls a PlaybackTimeTracker on a fixed cadence until the given scope is cancelled, dispatching a
 * TimeUpdateEvent stamped with the wall-clock Date only when the current time differs from the
 * last dispatched one.
 */
package com.valsafen.android.internal.media3

import com.valsafen.android.internal.config.TimeUpdateConfig
import com.valsafen.android.internal.event.TimeUpdateEvent

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlaybackTimeUpdateJob(
    private val tracker: PlaybackTimeTracker
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val time = tracker.getCurrentTime()
            if (tracker.lastDispatchedTime != time) {
                // Dispatch a time update event when the time has changed.
                tracker.dispatchEvent(
                    TimeUpdateEvent(
                        Date(),
                        time,
                        tracker.currentProgramDateTime
                    )
                )
            }
            // Called on every tick, even when nothing was dispatched.
            tracker.markTimeUpdated()

            // The interval is read again on each tick.
            delay(TimeUpdateConfig.getTimeUpdateInterval())
        }
    }
}
