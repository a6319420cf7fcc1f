// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.player.track.texttrack

import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.EventType
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.cue.TextTrackCue2

/** A text track whose mode is kept by its adapter (the engine side); cues are kept in start order. */
class TextTrackImpl(
    private val id: String?,
    private val uid: Int,
    private val label: String?,
    private val language: String?,
    private val kind: String,
    inBandMetadataTrackDispatchType: String?,
    var readyState: TextTrackReadyState,
    private val type: TextTrackType,
    src: String?,
    forced: Boolean,
    private val adapter: Adapter,
) : TextTrack {
    interface Adapter {
        fun getMode(): TextTrackMode
        fun setMode(mode: TextTrackMode)
    }

    val cues = TextTrackCueList()
    private val listeners = mutableMapOf<EventType<*>, MutableList<EventListener<*>>>()

    override fun getId() = id
    override fun getUid() = uid
    override fun getLabel() = label
    override fun getLanguage() = language
    override fun getKind() = kind
    override fun getType() = type
    override fun getMode() = adapter.getMode()
    override fun setMode(mode: TextTrackMode) = adapter.setMode(mode)

    fun <T : Event<T>> addEventListener(type: EventType<T>, listener: EventListener<T>) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    /** Told that the mode or the cues changed; nothing here watches a track's changes. */
    fun change() {}

    fun addCue(cue: TextTrackCue2) {
        cue.track = this
        cues.add(cue)
        change()
    }

    internal fun cueChanged(cue: TextTrackCue2) {
        cues.resort(cue)
        change()
    }
}

/** The cues of a track, sorted by start time. */
class TextTrackCueList : Iterable<TextTrackCue2> {
    private val cues = mutableListOf<TextTrackCue2>()

    fun asList(): List<TextTrackCue2> = cues.toList()

    /** The cue's index, or -(insertion point) - 1 when absent, as binarySearch gives. */
    fun findCueIndex(cue: TextTrackCue2): Int =
        cues.indexOf(cue).takeIf { it >= 0 } ?: cues.binarySearch { it.startTime.compareTo(cue.startTime) }.let {
            if (it >= 0) -(it + 1) else it
        }

    fun clear() = cues.clear()

    override fun iterator(): Iterator<TextTrackCue2> = cues.toList().iterator()

    internal fun add(cue: TextTrackCue2) {
        val index = cues.indexOfFirst { it.startTime > cue.startTime }
        if (index < 0) cues.add(cue) else cues.add(index, cue)
    }

    internal fun remove(cue: TextTrackCue2) = cues.remove(cue)

    internal fun resort(cue: TextTrackCue2) {
        if (cues.remove(cue)) add(cue)
    }
}
