/*
 * Builds a VideoTrackImpl from a media3 video track group with one VideoQualityImpl per format, in
 * the same order. That order lets quality index i stand for track i of the group when target
 * indexes are computed. When enabled, a video override selects those indexes. When disabled, the
 * override is cleared only if it belongs to this group. On each group change, syncEnabled also
 * refreshes every quality from its format.
 */
package com.valsafen.android.internal.media3.track

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks

import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.internal.media3.PlaybackTimeTracker
import com.valsafen.android.internal.player.track.mediatrack.VideoTrackImpl
import com.valsafen.android.internal.quality.VideoQualityImpl
import com.valsafen.android.internal.uid.CueUidGenerator

class VideoTrackAdapter(
    player: PlaybackTimeTracker,
    group: Tracks.Group
) : MediaTrackAdapter<VideoQuality>(player, group) {
    private val mediaTrack: VideoTrackImpl

    init {
        val format = getMediaTrackGroup().getFormat(0)
        val qualities: MutableList<VideoQualityImpl> = mutableListOf()

        // Quality i comes from format i. A missing format id becomes an empty string, and
        // IdCounter gives each quality a number that is distinct within the process.
        for (i in 0 until getMediaTrackGroup().length) {
            val trackFormat = getMediaTrackGroup().getFormat(i)
            qualities.add(
                VideoQualityImpl(
                    trackFormat.id.orEmpty(),
                    IdCounter.nextId(),
                    trackFormat.label,
                    trackFormat.bitrate.toLong(),
                    trackFormat.codecs,
                    trackFormat.width,
                    trackFormat.height,
                    trackFormat.frameRate,
                    0.0
                )
            )
        }

        // The kind is "main" only when ROLE_FLAG_MAIN is set; every other role flag gives
        // "alternative".
        val kind = if ((format.roleFlags and C.ROLE_FLAG_MAIN) != 0) "main" else "alternative"

        mediaTrack = VideoTrackImpl(
            format.id,
            CueUidGenerator.nextTrackUid(),
            format.label,
            format.language,
            kind,
            qualities,
            adapter = this,
        )
    }

    override fun getMediaTrack(): VideoTrackImpl {
        return mediaTrack
    }

    override fun applyOverride() {
        if (isEnabled()) {
            // With no target qualities the index list covers every track in the group, so the
            // player may choose among all of them.
            player.setVideoTrackOverride(TrackSelectionOverride(getMediaTrackGroup(), getTargetQualityIndexes()))
        } else {
            player.getVideoTrackOverride()?.let {
                if (it.mediaTrackGroup == getMediaTrackGroup()) {
                    player.setVideoTrackOverride(null)
                }
            }
        }
    }

    override fun syncEnabled() {
        super.syncEnabled()
        // Formats are read by index from the TrackGroup captured at construction, not from the new
        // group. A format without an id keeps the quality's previous id.
        mediaTrack.qualities.forEachIndexed { index, quality ->
            val format = getMediaTrackGroup().getFormat(index)
            (quality as VideoQualityImpl).update(
                format.id ?: quality.id,
                format.label,
                format.bitrate.toLong(),
                format.codecs,
                format.width,
                format.height,
                format.frameRate
            )
        }
    }
}
