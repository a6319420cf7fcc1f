// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.event.track.texttrack

import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventType

/** Fired by a text track when one of its cues is removed. */
class RemoveCueEvent(val cue: Any) : Event<RemoveCueEvent>(TYPE) {
    companion object {
        @JvmField val TYPE = EventType<RemoveCueEvent>("removecue")
    }
}

object TextTrackEventTypes {
    @JvmField val REMOVECUE = RemoveCueEvent.TYPE
}
