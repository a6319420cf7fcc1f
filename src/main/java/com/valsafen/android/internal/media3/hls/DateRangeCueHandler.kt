/*
 * Turns #EXT-X-DATERANGE tags of an HLS media playlist into DateRangeCueImpl cues on one hidden
 * metadata text track. Each updateFromManifest call parses every tag and matches it by ID to a cue
 * already on the track. It then either merges the tag into that cue or builds a new one, with
 * times from toCueTimes. applyEndOnNext then closes END-ON-NEXT cues by CLASS through cuesByClass,
 * which lasts across calls until reset removes the track.
 */
package com.valsafen.android.internal.media3.hls

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.hls.HlsManifest
import com.valsafen.android.api.player.track.texttrack.TextTrackKind
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.cueuid.CueUidGenerator
import com.valsafen.android.internal.cueupdater.TextTrackCueUpdater
import com.valsafen.android.internal.cue.DateRangeCueImpl
import com.valsafen.android.internal.cue.DateRangeCueImpl.CustomAttributesImpl
import com.valsafen.android.internal.tracklist.TextTrackList
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * Translates HLS #EXT-X-DATERANGE tags to DateRangeCue objects.
 */
internal class DateRangeCueHandler(
    private val textTrackList: TextTrackList,
    private val textTrackCueUpdater: TextTrackCueUpdater,
) {

    /**
     * Created on the first new cue in updateFromManifest and cleared by reset; null means no
     * date-range cue has been added since the last reset.
     */
    var textTrack: TextTrackImpl? = null
        private set
    /**
     * Backing value for the track's mode, read and written through TextTrackAdapter; set back to
     * HIDDEN each time a new track is created.
     */
    var mode: TextTrackMode = TextTrackMode.HIDDEN

    // END-ON-NEXT cues without an end date, by CLASS, waiting for the next cue of the same class.
    private val cuesByClass = mutableMapOf<String, DateRangeCueImpl>()

    /**
     * Detaches the track from both the track list and the cue updater before emptying its cues,
     * then forgets it so the next update builds a fresh track; cuesByClass is cleared too so no
     * pending cue from before the reset can be closed later.
     */
    fun reset() {
        cuesByClass.clear()
        textTrack?.let { track ->
            textTrackList.removeTrack(track)
            textTrackCueUpdater.removeTrack(track)
            track.cues.clear()
            track.activeCues.clear()
        }
        textTrack = null
    }

    /**
     * Does nothing when the window's manifest is not an HlsManifest. Tags are handled in playlist
     * order, which matters for END-ON-NEXT: a later tag of the same CLASS closes the earlier
     * pending one.
     */
    fun updateFromManifest(window: Timeline.Window, windowAbsolutePositionMs: Long) {
        (window.manifest as? HlsManifest)?.let { hlsManifest ->
            for (tag in hlsManifest.mediaPlaylist.tags) {
                if (tag.startsWith("#EXT-X-DATERANGE:")) {
                    val dateRangeValue = tag.removePrefix("#EXT-X-DATERANGE:")
                    // Any exception from parsing, such as a missing ID or START-DATE, a bad date
                    // or bad hex, skips just this tag.
                    val range = try {
                        parseDateRange(dateRangeValue)
                    } catch (e: Exception) {
                        // Malformed tags are skipped.
                        continue
                    }
                    // Matching is by ID only, so a tag repeated on a later playlist refresh
                    // updates the cue made earlier instead of adding a duplicate; null when there
                    // is no track yet.
                    val cue = textTrack?.cues?.getCueById(range.id)

                    val updatedCue: DateRangeCueImpl
                    if (cue != null) {
                        updatedCue = cue as DateRangeCueImpl
                        val (_, corresponding) = toCueTimes(
                            range.startDate,
                            range.endDate,
                            range.duration,
                            windowAbsolutePositionMs,
                            window.windowStartTimeMs
                        )
                        // A finite end already on the cue wins; only an open end (positive
                        // infinity) takes the newly computed one. Start time is not recomputed.
                        // The other fields prefer the new tag's value and fall back to the stored
                        // one.
                        val newCalculatedEndTime = if (updatedCue.endTime.isFinite()) updatedCue.endTime else corresponding
                        updatedCue.update(
                            endTime = newCalculatedEndTime,
                            endDate = range.endDate ?: updatedCue.endDate,
                            duration = range.duration ?: updatedCue.duration,
                            plannedDuration = range.plannedDuration ?: updatedCue.plannedDuration
                        )
                    } else {
                        val (startTime, endTime) = toCueTimes(
                            range.startDate,
                            range.endDate,
                            range.duration,
                            windowAbsolutePositionMs,
                            window.windowStartTimeMs
                        )
                        updatedCue =
                            DateRangeCueImpl(
                                range.id,
                                CueUidGenerator.nextCueUid(),
                                startTime,
                                endTime,
                                range.className,
                                range.startDate,
                                range.endDate,
                                range.duration,
                                range.plannedDuration,
                                range.endOnNext,
                                range.scte35Cmd,
                                range.scte35Out,
                                range.scte35In,
                                range.customAttributes
                            )
                    }

                    // Runs for both new and existing cues, so a refreshed cue can still be closed
                    // or can close an earlier pending cue of its class.
                    applyEndOnNext(
                        updatedCue,
                        windowAbsolutePositionMs,
                        window.windowStartTimeMs
                    )

                    // Existing cues are already part of the track.
                    if (cue != null) continue

                    // The track is built lazily and registered once; later new cues reuse it. Only
                    // new cues get here, since existing ones are already on the track.
                    val textTrack = this.textTrack ?: run {
                        mode = TextTrackMode.HIDDEN
                        TextTrackImpl(
                            null,
                            0,
                            null,
                            null,
                            TextTrackKind.METADATA.type,
                            null,
                            TextTrackReadyState.LOADED,
                            TextTrackType.DATERANGE,
                            null,
                            false,
                            TextTrackAdapter(this)
                        ).also {
                            this.textTrack = it
                            textTrackList.addTrack(it)
                            textTrackCueUpdater.addTrack(it)
                        }
                    }

                    textTrack.addCue(updatedCue)
                }
            }
        }
    }

    /**
     * Links END-ON-NEXT cues of one CLASS. Example: A (CLASS=ad, END-ON-NEXT=YES, no END-DATE)
     * waits in cuesByClass; when B of class ad with a later START-DATE arrives, A gets END-DATE
     * equal to B's START-DATE and leaves the map. Cues without CLASS are ignored.
     */
    private fun applyEndOnNext(
        newCue: DateRangeCueImpl,
        windowAbsolutePositionMs: Long,
        windowStartTimeMs: Long
    ) {
        newCue.attributeClass?.let { cueClass ->
            val prevCue = cuesByClass[cueClass]
            if (prevCue != null) {
                // An entry that is not END-ON-NEXT or already has an END-DATE can no longer be
                // closed, so it is dropped.
                if (!prevCue.isEndOnNext || prevCue.endDate != null) {
                    cuesByClass.remove(cueClass)
                } else { // prevCue.isEndOnNext == true && prevCue.endDate == null
                    // Strict comparison: when the same cue is seen again on a refresh, prevCue is
                    // newCue with an equal start, so nothing changes and it stays pending.
                    if (prevCue.startDate < newCue.startDate) {
                        val (_, endTime) = toCueTimes(
                            prevCue.startDate, newCue.startDate, prevCue.duration,
                            windowAbsolutePositionMs, windowStartTimeMs
                        )
                        prevCue.update(
                            endTime = endTime, endDate = newCue.startDate
                        )
                        // Once endDate has been set, we no longer need it in the map
                        cuesByClass.remove(cueClass)
                    }
                }
            }
            // A later-starting cue of the class may already be on the track if its tag came
            // earlier in the playlist; find takes the first match in track list order.
            if (newCue.isEndOnNext && newCue.endDate == null) {
                val nextCue = textTrack?.cues?.asList()?.find { cue ->
                    (cue as DateRangeCueImpl).attributeClass == cueClass
                            && cue.startDate > newCue.startDate
                }
                if (nextCue != null) {
                    val nextDateRangeCue = nextCue as DateRangeCueImpl
                    val (_, endTime) = toCueTimes(
                        newCue.startDate, nextDateRangeCue.startDate,
                        newCue.duration, windowAbsolutePositionMs, windowStartTimeMs
                    )
                    newCue.update(endTime = endTime, endDate = nextDateRangeCue.startDate)
                } else {
                    // check throws IllegalStateException unless the looked-up entry was absent or
                    // is this same cue; updateFromManifest does not catch it, since applyEndOnNext
                    // runs outside its try.
                    check(prevCue == null || prevCue === newCue)
                    cuesByClass[cueClass] = newCue
                }
            }
        }
    }

    companion object {

        /**
         * Reads the attribute list after the tag prefix. A later duplicate of an attribute
         * overwrites the earlier one, and unknown names are kept only when they start with X-.
         */
        fun parseDateRange(data: String): DateRangeTag {
            val customAttributes: MutableMap<String, Any> = mutableMapOf()
            var id: String? = null
            var className: String? = null
            var startDate: Date? = null
            var endDate: Date? = null
            var duration: Double? = null
            var plannedDuration: Double? = null
            var endOnNext = false
            var scte35Cmd: ByteArray? = null
            var scte35Out: ByteArray? = null
            var scte35In: ByteArray? = null

            for (attribute in attributeRegex.findAll(data)) {
                val groups = attribute.groupValues
                val name = groups[1]
                val value = groups[2]
                val quotedValue = groups[3]
                // ID, CLASS and the dates come from the quoted group only; DURATION,
                // PLANNED-DURATION, END-ON-NEXT and the SCTE35 values come from the unquoted
                // group. A non-numeric duration becomes null instead of failing, while bad hex or
                // a bad date throws.
                when (name) {
                    "ID" -> id = quotedValue
                    "CLASS" -> className = quotedValue
                    "START-DATE" -> startDate = Date(Util.parseXsDateTime(quotedValue))
                    "END-DATE" -> endDate = Date(Util.parseXsDateTime(quotedValue))
                    "DURATION" -> duration = value.toDoubleOrNull()
                    "PLANNED-DURATION" -> plannedDuration = value.toDoubleOrNull()
                    "END-ON-NEXT" -> endOnNext = value == "YES"
                    "SCTE35-CMD" -> scte35Cmd = parseHexBytes(value)
                    "SCTE35-OUT" -> scte35Out = parseHexBytes(value)
                    "SCTE35-IN" -> scte35In = parseHexBytes(value)
                    else ->
                        if (name.startsWith("X-")) {
                            customAttributes[name] = parseAttributeValue( value, quotedValue )
                        }
                }
            }

            // Both throws land in the caller's catch, so the tag is skipped.
            if (id == null) {
                throw IllegalStateException("#EXT-X-DATERANGE must have ID attribute")
            }
            if (startDate == null) {
                throw IllegalStateException("#EXT-X-DATERANGE must have START-DATE attribute")
            }

            return DateRangeTag(
                id = id,
                className = className,
                startDate = startDate,
                endDate = endDate,
                duration = duration,
                plannedDuration = plannedDuration,
                endOnNext = endOnNext,
                scte35Cmd = scte35Cmd,
                scte35Out = scte35Out,
                scte35In = scte35In,
                customAttributes = CustomAttributesImpl(customAttributes)
            )
        }

        /**
         * Converts a date range to a pair of start and end times in seconds relative to the window.
         */
        private fun toCueTimes(
            startDate: Date,
            endDate: Date?,
            duration: Double?,
            windowAbsolutePositionMs: Long,
            windowStartTimeMs: Long
        ): Pair<Double, Double> {
            val effectiveStartEpochMs = startDate.time
            val effectiveEndEpochMs =
                if (endDate != null) {
                    endDate.time
                } else if (duration != null) {
                    // Add 'duration' seconds to arrive at end time
                    effectiveStartEpochMs + duration.seconds.inWholeMilliseconds
                } else {
                    // C.TIME_UNSET marks no known end; it becomes positive infinity below.
                    C.TIME_UNSET
                }

            // Maps epoch time onto the player timeline: subtract the window's wall-clock start,
            // then add the window's position. Example: START-DATE 1,000,000 ms, window start
            // 990,000 ms and position 5,000 ms give 15 s; DURATION 2.5 adds 2,500 ms, so the end
            // is 17.5 s.
            val startTime = (effectiveStartEpochMs - windowStartTimeMs +
                    windowAbsolutePositionMs).milliseconds.toDouble(DurationUnit.SECONDS)

            // Use positive infinity as an indicator that the cue has no known end
            val endTime = if (effectiveEndEpochMs == C.TIME_UNSET) {
                Double.POSITIVE_INFINITY
            } else {
                (effectiveEndEpochMs - windowStartTimeMs +
                        windowAbsolutePositionMs).milliseconds.toDouble(DurationUnit.SECONDS)
            }

            return Pair(startTime, endTime)
        }
    }
}
