// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.cue

import androidx.media3.extractor.metadata.id3.Id3Frame
import org.json.JSONObject

/** A cue of a text track, in seconds; content holds what it shows or carries. */
open class TextTrackCue2(
    val id: String,
    val uid: Int,
    var startTime: Double,
    var endTime: Double,
    val content: JSONObject? = null,
) {
    var track: com.valsafen.android.internal.player.track.texttrack.TextTrackImpl? = null

    fun update(startTime: Double, endTime: Double) {
        this.startTime = startTime
        this.endTime = endTime
        track?.cueChanged(this)
    }
}

/** A cue that carries an ID3 frame. */
class Id3Cue(id: String, uid: Int, startTime: Double, endTime: Double, val frame: Id3Frame) :
    TextTrackCue2(id, uid, startTime, endTime)
