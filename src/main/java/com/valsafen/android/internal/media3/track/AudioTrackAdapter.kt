/*
 * Wraps one audio track group from the player as a media track with one quality per format, and
 * turns its enabled state into a track selection override. The media track is built once at
 * construction. syncEnabled later updates each quality in place from the format at the same index,
 * so the quality list and the group's formats must stay in the same order.
 */
package com.valsafen.android.internal.media3.track

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.internal.media3.PlaybackTimeTracker
import com.valsafen.android.internal.player.track.mediatrack.MediaTrackImpl
import com.valsafen.android.internal.quality.QualityImpl
import com.valsafen.android.internal.uid.CueUidGenerator

internal class AudioTrackAdapter(
    player: PlaybackTimeTracker,
    trackGroup: Tracks.Group
) : MediaTrackAdapter<AudioQuality>(player, trackGroup) {

    /**
     * Track-level id, label, language and role come from format 0, while the qualities cover every
     * format in the group; a missing format id becomes an empty string, and the sample rate fills
     * two fields.
     */
    private val mediaTrack: MediaTrackImpl<AudioQuality> = getMediaTrackGroup().getFormat(0).let { firstFormat ->
        val qualities = (0 ..< getMediaTrackGroup().length).map { i ->
            getMediaTrackGroup().getFormat(i).let { format ->
                QualityImpl(
                    format.id ?: "",
                    IdCounter.nextId(),
                    format.label,
                    format.bitrate.toLong(),
                    format.codecs,
                    format.sampleRate.toLong(),
                    format.sampleRate.toLong()
                )
            }
        }
        MediaTrackImpl(
            firstFormat.id,
            CueUidGenerator.nextTrackUid(),
            firstFormat.label,
            firstFormat.language,
            if (firstFormat.roleFlags and C.ROLE_FLAG_MAIN != 0) {
                "main"
            } else {
                "alternative"
            },
            qualities,
            adapter = this
        )
    }

    override fun getMediaTrack(): MediaTrackImpl<AudioQuality> = mediaTrack

    override fun applyOverride() {
        if (isEnabled()) {
            // Overrides the selection with this group and the indexes returned by
            // getTargetQualityIndexes.
            player.setTrackSelectionOverride(
                TrackSelectionOverride(
                    getMediaTrackGroup(),
                    getTargetQualityIndexes()
                )
            )
        }
        else if (player.getTrackSelectionOverride()?.mediaTrackGroup == getMediaTrackGroup()) {
            // Clears the override only when it points at this group, so disabling this track
            // leaves another track's override in place.
            player.setTrackSelectionOverride(null)
        }
    }

    override fun syncEnabled() {
        super.syncEnabled()
        // Where a format has a null id, the quality keeps its current id.
        for ((i, quality) in mediaTrack.qualities.withIndex()) {
            quality as QualityImpl
            getMediaTrackGroup().getFormat(i).let { format ->
                quality.update(
                    format.id ?: quality.id,
                    format.label,
                    format.bitrate.toLong(),
                    format.codecs,
                    format.sampleRate.toLong(),
                    format.sampleRate.toLong()
                )
            }
        }
    }

}
