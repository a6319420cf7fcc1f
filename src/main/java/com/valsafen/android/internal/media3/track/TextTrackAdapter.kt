/*
 * Bridges one media3 text track group to a TextTrackImpl, building the track from the group's
 * first format and keeping its mode in step with the player's selection. Selection changes come in
 * through setGroup and refreshMode. Mode changes made through the track go out through setMode as
 * a text track override on the PlaybackTimeTracker. addCues turns decoded CuesWithTiming into
 * TextTrackCue2 objects, widening an existing cue when the same text overlaps it. Cues with no end
 * time are kept in activeCues for the next batch, and REMOVECUE events from the track drop them
 * again.
 */
package com.valsafen.android.internal.media3.track

import android.text.SpannableString

import androidx.core.text.HtmlCompat
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.extractor.text.CuesWithTiming

import com.valsafen.android.api.event.track.texttrack.RemoveCueEvent
import com.valsafen.android.api.event.track.texttrack.TextTrackEventTypes
import com.valsafen.android.api.player.track.texttrack.TextTrackKind
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.cue.TextTrackCue2
import com.valsafen.android.internal.media3.PlaybackTimeTracker
import com.valsafen.android.internal.media3.asEntryList
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl
import com.valsafen.android.internal.uid.CueUidGenerator

import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.DurationUnit

import org.json.JSONObject

internal class TextTrackAdapter(
    private val player: PlaybackTimeTracker,
    private var group: Tracks.Group,
) : TextTrackImpl.Adapter {
    /**
     * Fixed at construction: setGroup swaps group but not this, so overrides, getFormat and
     * override matching keep using the first group's TrackGroup.
     */
    private val mediaTrackGroup: TrackGroup = group.mediaTrackGroup
    private val textTrack: TextTrackImpl
    private var mode: TextTrackMode
    /**
     * Holds cues whose end time is infinite; entries leave through UnfinishedCueCloser on the next
     * addCues or through the REMOVECUE listener.
     */
    private val activeCues = mutableSetOf<TextTrackCue2>()

    init {
        // Format 0 stands for the whole group: kind, type, label, language and id all come from
        // it.
        val format = mediaTrackGroup.getFormat(0)
        // Takes the first TextTrackMetadata entry in the format's metadata, or null when there is
        // none, so the uri-based value below may be null.
        val metadata = format.metadata?.asEntryList()?.firstOrNull { it is TextTrackMetadata } as? TextTrackMetadata

        // Checks run in order and the first match wins, so a format flagged as both subtitle and
        // caption becomes SUBTITLES. Without any of these role flags, only the media3 cue MIME
        // type gives SUBTITLES.
        val kind = let {
            val roleFlags = format.roleFlags
            when {
                (roleFlags and C.ROLE_FLAG_SUBTITLE) != 0 -> TextTrackKind.SUBTITLES
                (roleFlags and C.ROLE_FLAG_CAPTION) != 0 -> TextTrackKind.CAPTIONS
                (roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0 -> TextTrackKind.DESCRIPTIONS
                (roleFlags and C.ROLE_FLAG_TRICK_PLAY) != 0 -> TextTrackKind.METADATA
                (roleFlags and C.ROLE_FLAG_SUPPLEMENTARY) != 0 -> TextTrackKind.METADATA
                MimeTypes.APPLICATION_MEDIA3_CUES == format.sampleMimeType -> TextTrackKind.SUBTITLES
                else -> TextTrackKind.METADATA
            }
        }

        val textTrackType = let {
            if (MimeTypes.APPLICATION_MEDIA3_CUES == format.sampleMimeType) {
                TextTrackType.WEBVTT
            } else {
                TextTrackType.NONE
            }
        }
        val id = metadata?.uri?.toString()

        textTrack = TextTrackImpl(
            format.id,
            CueUidGenerator.nextTrackUid(),
            format.label,
            format.language,
            kind.type,
            "",
            TextTrackReadyState.NONE,
            textTrackType,
            id,
            false,
            this
        )
        // Without this listener, cues removed from the track would stay in activeCues and could
        // still be handed to UnfinishedCueCloser.
        textTrack.addEventListener(TextTrackEventTypes.REMOVECUE, ::onRemoveCue)

        // Starting at DISABLED lets refreshMode raise an already selected group to SHOWING and
        // fire one change event.
        mode = TextTrackMode.DISABLED
        refreshMode()
    }

    fun getMediaTrackGroup(): TrackGroup {
        return mediaTrackGroup
    }

    fun getTextTrack(): TextTrackImpl {
        return textTrack
    }

    fun setGroup(group: Tracks.Group) {
        this.group = group
        refreshMode()
    }

    fun getGroup(): Tracks.Group {
        return group
    }

    /**
     * Selection can only raise DISABLED to SHOWING, and deselection can only lower SHOWING to
     * DISABLED, so a HIDDEN mode survives either. change fires only when the mode actually moved.
     */
    fun refreshMode() {
        val before = mode
        if (group.isSelected) {
            if (before == TextTrackMode.DISABLED) mode = TextTrackMode.SHOWING
        } else if (before == TextTrackMode.SHOWING) {
            mode = TextTrackMode.DISABLED
        }
        if (mode != before) {
            textTrack.change()
        }
    }

    override fun getMode(): TextTrackMode {
        return mode
    }

    /**
     * The early return avoids setting the same override again and firing a duplicate change event.
     */
    override fun setMode(mode: TextTrackMode) {
        if (this.mode == mode) {
            return
        }

        this.mode = mode

        // HIDDEN counts as not disabled, so a hidden track still has track 0 of its group selected
        // through the override.
        if (mode != TextTrackMode.DISABLED) {
            player.setTextTrackOverride(TrackSelectionOverride(mediaTrackGroup, 0))
        } else {
            // Only an override that points at this group is cleared, so disabling this track never
            // removes another text track's selection.
            player.getTextTrackOverride()?.let {
                if (it.mediaTrackGroup == mediaTrackGroup) {
                    player.setTextTrackOverride(null)
                }
            }
        }

        textTrack.change()
    }

    fun getFormat(): Format {
        return mediaTrackGroup.getFormat(0)
    }

    fun addCues(cuesWithTiming: CuesWithTiming, presentationTimeUs: Long) {
        // An unset presentation time throws IllegalStateException, because every cue time below is
        // measured from it.
        check(presentationTimeUs != C.TIME_UNSET)
        val startTime = presentationTimeUs.microseconds
        val endTime = if (cuesWithTiming.endTimeUs != C.TIME_UNSET) {
            // Example: presentationTimeUs 5_000_000, startTimeUs 1_000_000 and endTimeUs 3_000_000
            // give a cue from 5.0 s to 7.0 s.
            startTime + (cuesWithTiming.endTimeUs - cuesWithTiming.startTimeUs).microseconds
        } else {
            Duration.INFINITE
        }

        // Remove previously unfinished cues, judged against the new start time.
        activeCues.removeAll(UnfinishedCueCloser(startTime.toDouble(DurationUnit.SECONDS)))

        cuesWithTiming.cues.forEach { cue ->
            val start = startTime.toDouble(DurationUnit.SECONDS)
            val end = endTime.toDouble(DurationUnit.SECONDS)

            // Update, append or ignore cue
            val content = cue.text?.let {
                // Spanned text becomes HTML so its styling is kept. Cues with null or empty text
                // are skipped below.
                if (it is SpannableString) {
                    HtmlCompat.toHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    it.toString()
                }
            }
            if (!content.isNullOrEmpty()) {
                // The search stops at the first cue that starts after the new cue's end.
                val existingCue = textTrack.cues.asList().asSequence()
                    .map { it as TextTrackCue2 }
                    .takeWhile { it.startTime <= end }
                    .firstOrNull {
                        // A cue matches when the intervals overlap or touch and the stored content
                        // string is equal.
                        start <= it.endTime
                            && it.content?.get("content") == content
                    }
                val myCue = if (existingCue != null) {
                    // The cue widens to the union. Example: an existing cue from 5–7 s and a new
                    // one from 7–9 s with the same text become one cue from 5–9 s.
                    existingCue.update(minOf(start, existingCue.startTime), maxOf(end, existingCue.endTime))
                    existingCue
                } else {
                    // The "content" value in this JSON is what later batches compare against when
                    // they look for a cue to merge.
                    val uid = CueUidGenerator.nextCueUid()
                    val json = mapOf(
                        "id" to "",
                        "startTime" to start,
                        "endTime" to end,
                        "content" to content
                    )
                    val jsonObject = JSONObject(json)
                    val newCue = TextTrackCue2("", uid, start, end, jsonObject)
                    textTrack.addCue(newCue)
                    newCue
                }

                // Merged and new cues are both tracked while open-ended, and the set ignores a cue
                // that is already present.
                if (myCue.endTime == Double.POSITIVE_INFINITY) {
                    activeCues.add(myCue)
                }
            }
        }

        // The state only ever rises to LOADED here, on the first batch, and is never lowered.
        if (textTrack.readyState < TextTrackReadyState.LOADED) {
            textTrack.readyState = TextTrackReadyState.LOADED
        }
    }

    private fun onRemoveCue(event: RemoveCueEvent) {
        // The cast throws for any cue on this track that is not a TextTrackCue2.
        activeCues.remove(event.cue as TextTrackCue2)
    }
}
