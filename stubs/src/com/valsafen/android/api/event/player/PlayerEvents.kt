// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.event.player

import com.valsafen.android.api.error.ValsaFenException
import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventType

/** A change of the player's state: playing, paused, waiting for data, ended, a new duration or tracks, a new source. */
class PlayerEvent(type: EventType<PlayerEvent>) : Event<PlayerEvent>(type)

/** Playback failed; the player stops. */
class ErrorEvent(val errorObject: ValsaFenException) : Event<ErrorEvent>(PlayerEventTypes.ERROR)

object PlayerEventTypes {
    @JvmField val PLAY = EventType<PlayerEvent>("play")
    @JvmField val PLAYING = EventType<PlayerEvent>("playing")
    @JvmField val PAUSE = EventType<PlayerEvent>("pause")
    @JvmField val WAITING = EventType<PlayerEvent>("waiting")
    @JvmField val ENDED = EventType<PlayerEvent>("ended")
    @JvmField val DURATIONCHANGE = EventType<PlayerEvent>("durationchange")
    @JvmField val SOURCECHANGE = EventType<PlayerEvent>("sourcechange")
    @JvmField val TRACKSCHANGE = EventType<PlayerEvent>("trackschange")
    @JvmField val ERROR = EventType<ErrorEvent>("error")
    @JvmField val TIMEUPDATE = com.valsafen.android.internal.event.TimeUpdateEvent.TYPE
}
