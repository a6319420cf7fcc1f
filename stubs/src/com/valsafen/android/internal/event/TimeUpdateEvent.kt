// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.event

import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventType
import java.util.Date

/** Fired while playing, when the current time (seconds) has moved. */
class TimeUpdateEvent(date: Date, val currentTime: Double, val currentProgramDateTime: Date?) :
    Event<TimeUpdateEvent>(TYPE, date) {
    companion object {
        @JvmField val TYPE = EventType<TimeUpdateEvent>("timeupdate")
    }
}
