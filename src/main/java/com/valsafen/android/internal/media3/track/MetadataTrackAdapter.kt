/*
 * Bridges one metadata track group of the player to a TextTrackImpl, keeping a mode that mirrors
 * whether the group is selected. Changes from the text track go through setMode, which selects or
 * deselects the group. The player side reports through updateMode, which the trackGroup setter
 * also calls. Subclasses decode entries into cues through addCue.
 */
package com.valsafen.android.internal.media3.track

import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import com.valsafen.android.api.player.track.texttrack.TextTrackKind
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.media3.PlaybackTimeTracker
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl
import com.valsafen.android.internal.uid.CueUidGenerator

internal abstract class MetadataTrackAdapter<TMetadata: Metadata.Entry>(
    protected val player: PlaybackTimeTracker,
    trackGroup: Tracks.Group,
    trackType: TextTrackType,
): TextTrackImpl.Adapter {
    @Suppress("LeakingThis")
    var trackGroup: Tracks.Group = trackGroup
        set(value) {
            field = value
            updateMode()
        }
    /**
     * Taken once from the constructor's group; replacing trackGroup later does not change it.
     */
    val mediaTrackGroup: TrackGroup = trackGroup.mediaTrackGroup

    val format: Format get() = mediaTrackGroup.getFormat(0)

    val textTrack: TextTrackImpl = mediaTrackGroup.getFormat(0).let { format ->
        TextTrackImpl(
            format.id,
            CueUidGenerator.nextTrackUid(),
            format.label,
            format.language,
            TextTrackKind.METADATA.type,
            "",
            TextTrackReadyState.NONE,
            trackType,
            null,
            false,
            this
        )
    }

    /**
     * Must be declared before the init block, because updateMode reads it and calls
     * textTrack.change() during construction.
     */
    private var currentMode: TextTrackMode = TextTrackMode.DISABLED

    init {
        updateMode()
    }

    override fun getMode(): TextTrackMode {
        return currentMode
    }

    override fun setMode(mode: TextTrackMode) {
        if (currentMode == mode) {
            return
        }
        currentMode = mode
        // DISABLED deselects the group, while HIDDEN and SHOWING both select format index 0.
        player.selectTracks(mediaTrackGroup,
            if (mode == TextTrackMode.DISABLED) {
                listOf()
            } else {
                listOf(0)
            }
        )
        textTrack.change()
    }

    fun updateMode() {
        val oldMode = currentMode
        // A selected group maps to HIDDEN, so a SHOWING track turns HIDDEN here; the change event
        // fires only when the mode actually changes.
        if (trackGroup.isSelected) {
            currentMode = TextTrackMode.HIDDEN
        }
        else if (oldMode != TextTrackMode.DISABLED) {
            currentMode = TextTrackMode.DISABLED
        }
        if (currentMode != oldMode) {
            textTrack.change()
        }
    }

    abstract fun addCue(entry: TMetadata, presentationTimeUs: Long)

}
