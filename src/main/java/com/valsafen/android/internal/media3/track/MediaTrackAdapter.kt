package com.valsafen.android.internal.media3.track

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks

import com.valsafen.android.api.player.track.mediatrack.quality.Quality
import com.valsafen.android.internal.media3.PlaybackTimeTracker
import com.valsafen.android.internal.player.track.mediatrack.MediaTrackImpl

/**
 * Base adapter between a media3 track group and a MediaTrackImpl. Subclasses push the selection to
 * the player in applyOverride.
 */
abstract class MediaTrackAdapter<Q : Quality>(
    val player: PlaybackTimeTracker,
    private var group: Tracks.Group
) : MediaTrackImpl.Adapter<Q> {
    private val mediaTrackGroup = group.mediaTrackGroup
    abstract fun getMediaTrack(): MediaTrackImpl<Q>

    fun setGroup(group: Tracks.Group) {
        this.group = group
        syncEnabled()
    }

    fun getGroup(): Tracks.Group {
        return group
    }

    /**
     * The indexes of the tracks in exoplayer's [TrackGroup] which should be enabled.  Note that we assume here that
     * the [TrackGroup] tracks and the [MediaTrack] [Quality] objects have the same length and order (i.e. if
     * [Quality] with index 2 is found to be dynamically marked as ABR, then exoplayer's [TrackGroup] track at index
     * 2 should also be enabled)
     */
    fun getTargetQualityIndexes(): List<Int> {
        // A disabled track targets no indexes.
        if (!isEnabled()) {
            return emptyList()
        }

        val targetQualities = getMediaTrack().targetQualities
        // No target qualities means every format in the group, e.g. a group of 3 gives [0, 1, 2].
        return if (targetQualities.length() == 0) {
            (0 until group.length).toList()
        } else {
            targetQualities.map { q -> getMediaTrack().qualities.indexOf(q) }
        }
    }

    open fun syncEnabled() {
        enabled = group.isSelected
    }

    /**
     * Follows group.isSelected through syncEnabled, which setGroup calls, or is set directly
     * through setEnabled.
     */
    private var enabled: Boolean = false

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * The override is applied on every call, even when the value is unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        applyOverride()
    }

    abstract fun applyOverride()

    override fun setTargetQualities(targetQualities: List<Q>) {
        applyOverride()
    }

    override fun setTargetQuality(quality: Q) {
        applyOverride()
    }

    fun getMediaTrackGroup(): TrackGroup {
        return mediaTrackGroup
    }

    fun selectFormat(format: Format) {
        // Matches by exact id first, then by an id ending in ":" plus the format id with the same
        // label, bitrate and codecs. With no match, the active quality is left unchanged.
        val quality = getMediaTrack().qualities.firstOrNull { it.id == format.id }
            ?: getMediaTrack().qualities.firstOrNull { it.id.endsWith(":" + format.id)
                && it.name == format.label
                && it.bandwidth.toLong() == format.bitrate.toLong()
                && it.codecs == format.codecs
            }
            ?: return;
        // The change event fires only when the quality actually differs.
        if (getMediaTrack().activeQuality != quality) {
            getMediaTrack().activeQualityChanged(quality)
        }
    }
}
