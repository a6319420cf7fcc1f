/*
 * Turns each emsg event message that has a known presentation time into a cue on the metadata text
 * track. The cue carries the scheme, value, id and payload as JSON, and the track is marked loaded
 * once a cue exists.
 */
package com.valsafen.android.internal.media3.track

import androidx.media3.common.C
import androidx.media3.common.Tracks
import androidx.media3.extractor.metadata.emsg.EventMessage
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.cue.TextTrackCue2
import com.valsafen.android.internal.media3.PlaybackTimeTracker
import com.valsafen.android.internal.uid.CueUidGenerator
import org.json.JSONArray
import org.json.JSONObject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

internal class EmsgTrackAdapter(player: PlaybackTimeTracker, trackGroup: Tracks.Group): MetadataTrackAdapter<EventMessage>(
    player,
    trackGroup,
    TextTrackType.EMSG
) {

    override fun addCue(entry: EventMessage, presentationTimeUs: Long) {
        // An unset presentation time fails here with IllegalStateException, before any cue is
        // built.
        check(presentationTimeUs != C.TIME_UNSET)
        val startTime = presentationTimeUs.microseconds
        // The end is the start plus the event duration. For example, 2,000,000 µs with durationMs
        // 500 gives a cue from 2.0 s to 2.5 s.
        // An unknown duration gives an open-ended cue.
        val endTime = if (entry.durationMs == C.TIME_UNSET) Duration.INFINITE else startTime + (entry.durationMs.milliseconds)
        // The cue and the JSON both give times in seconds, for example 2.0 and 2.5, and the
        // message bytes go into the content array.
        val cue = TextTrackCue2(
            "",
            CueUidGenerator.nextCueUid(),
            startTime.toDouble(DurationUnit.SECONDS),
            endTime.toDouble(DurationUnit.SECONDS),
            JSONObject(mapOf<String, Any>(
                "id" to "",
                "startTime" to startTime.toDouble(DurationUnit.SECONDS),
                "endTime" to endTime.toDouble(DurationUnit.SECONDS),
                "schemeIDURI" to entry.schemeIdUri,
                "value" to entry.value,
                "emsgID" to entry.id,
                "content" to JSONArray(entry.messageData),
            ))
        )
        textTrack.addCue(cue)
        // Raises readyState to LOADED only if it is below LOADED, so a later state is never
        // lowered.
        if (textTrack.readyState < TextTrackReadyState.LOADED) {
            textTrack.readyState = TextTrackReadyState.LOADED
        }
    }

}
