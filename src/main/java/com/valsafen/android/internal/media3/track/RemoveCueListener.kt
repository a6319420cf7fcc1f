/*
 * Forwards every event it receives to the owner's onRemoveCue; an event that is not a
 * RemoveCueEvent fails the cast with ClassCastException.
 */
package com.valsafen.android.internal.media3.track

import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.track.texttrack.RemoveCueEvent

internal class RemoveCueListener(private val owner: TextTrackAdapter): EventListener {
    override fun handleEvent(event: Event<*>) {
        owner.onRemoveCue(event as RemoveCueEvent)
    }
}
