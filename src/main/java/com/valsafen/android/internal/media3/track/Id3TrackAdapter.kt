package com.valsafen.android.internal.media3.track

import androidx.media3.common.C
import androidx.media3.common.Tracks
import androidx.media3.extractor.metadata.id3.Id3Frame
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.cue.Id3Cue
import com.valsafen.android.internal.media3.PlaybackTimeTracker
import com.valsafen.android.internal.media3.metadata.id3.toID3Frame
import com.valsafen.android.internal.uid.CueUidGenerator
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.DurationUnit

internal class Id3TrackAdapter(player: PlaybackTimeTracker, trackGroup: Tracks.Group): MetadataTrackAdapter<Id3Frame>(
    player,
    trackGroup,
    TextTrackType.ID3
) {

    /**
     * ID3 cues start open-ended, with an infinite end. The neighbouring cues' start times decide
     * where each cue ends.
     */
    override fun addCue(entry: Id3Frame, presentationTimeUs: Long) {
        check(presentationTimeUs != C.TIME_UNSET)
        val startTime = presentationTimeUs.microseconds
        // A frame that cannot be converted is dropped and no cue is added.
        val data = entry.toID3Frame() ?: return
        val cue = Id3Cue(
            "",
            CueUidGenerator.nextCueUid(),
            startTime.toDouble(DurationUnit.SECONDS),
            Double.POSITIVE_INFINITY,
            data
        )
        val cues = textTrack.cues
        val cueList = cues.asList()
        if (cueList.isNotEmpty()) {
            val lastCue = cues.last()
            // For example, with cues at 1 s, 1 s and 2 s, a new cue at 3 s closes only the 2 s cue
            // at 3 s.
            if (lastCue.startTime < cue.startTime) {
                // A cue with a new start time has been added.
                // We need to truncate that of the preceding cue (if it shares it's start time
                // with the second-last cue, we need to truncate that as well).
                val startTime = cue.startTime
                // This is the start time of the last cue, so the loop stops at the first earlier
                // start.
                val precedingStartTime = cueList[cueList.lastIndex].startTime
                for (idx in cueList.lastIndex downTo 0) {
                    val precedingCue = cueList[idx]
                    if (precedingCue.startTime == precedingStartTime) {
                        precedingCue.endTime = startTime
                    } else {
                        break
                    }
                }
            } else {
                // The new cue has a start time that is not after that of the last cue.
                val first = cueList.first()
                if (first.startTime > cue.startTime) {
                    // The new cue has a start time that precedes the start time of the first
                    // cue. We only have to truncate the new cue.
                    cue.endTime = first.startTime
                } else {
                    // The new cue has a start time that is not after the last cue's start
                    // time and not before the first cue's.
                    // First we need to find out where the cue has to be inserted.
                    val idx = cues.findCueIndex(cue)

                    // A negative index means no cue has this start time, and -(idx + 1) is the
                    // insertion point. For example, idx -3 inserts at 2, and the preceding cue is
                    // at 1.
                    if (idx < 0) {
                        val insertionIdx = -(idx + 1)
                        val precedingIdx = insertionIdx - 1
                        // The new cue ends where the following cue starts.
                        val followingCue = cueList.getOrNull(insertionIdx)
                        if (followingCue != null) {
                            cue.endTime = followingCue.startTime
                        }
                        // Truncate the preceding cue and any cues sharing its start time.
                        val precedingCue = cueList.getOrNull(precedingIdx)
                        // The preceding start must be strictly earlier, so a cue with the same
                        // start time is never truncated to zero length.
                        if (precedingCue != null && precedingCue.startTime < cue.startTime) {
                            val startTime = cue.startTime
                            val precedingStartTime = cueList[precedingIdx].startTime
                            for (i in precedingIdx downTo 0) {
                                val sameStartCue = cueList[i]
                                if (sameStartCue.startTime == precedingStartTime) {
                                    sameStartCue.endTime = startTime
                                } else {
                                    break
                                }
                            }
                        }
                    }
                    // else: there is already a cue that starts at this time.
                }
            }
        }
        // The cue is added in every branch that reaches here, including when another cue already
        // has the same start time.
        textTrack.addCue(cue)
        if (textTrack.readyState.compareTo(TextTrackReadyState.LOADED) < 0) {
            textTrack.readyState = TextTrackReadyState.LOADED
        }
    }

}
