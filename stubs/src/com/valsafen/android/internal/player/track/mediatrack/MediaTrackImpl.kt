// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.player.track.mediatrack

import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.Quality
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.internal.quality.QualityListImpl

/** A media track whose selection is done by its adapter (the engine side). */
open class MediaTrackImpl<Q : Quality>(
    private val id: String?,
    private val uid: Int,
    private val label: String?,
    private val language: String?,
    private val kind: String,
    qualities: List<Q>,
    private val adapter: Adapter<Q>,
) : MediaTrack<Q> {
    interface Adapter<Q : Quality> {
        fun isEnabled(): Boolean
        fun setEnabled(enabled: Boolean)
        fun setTargetQualities(targetQualities: List<Q>)
        fun setTargetQuality(quality: Q)
    }

    private val qualities = QualityListImpl(qualities)
    private var targetQualities = QualityListImpl(emptyList<Q>())
    private var activeQuality: Q? = null

    override fun getId() = id
    override fun getUid() = uid
    override fun getLabel() = label
    override fun getLanguage() = language
    override fun getKind() = kind
    override fun isEnabled() = adapter.isEnabled()
    override fun setEnabled(enabled: Boolean) = adapter.setEnabled(enabled)
    override fun getQualities(): QualityList<Q> = qualities
    override fun getActiveQuality(): Q? = activeQuality
    override fun getTargetQualities(): QualityList<Q> = targetQualities

    override fun setTargetQualities(qualities: List<Q>) {
        targetQualities = QualityListImpl(qualities)
        adapter.setTargetQualities(qualities)
    }

    override fun setTargetQuality(quality: Q?) {
        targetQualities = QualityListImpl(listOfNotNull(quality))
        if (quality != null) adapter.setTargetQuality(quality) else adapter.setTargetQualities(emptyList())
    }

    fun activeQualityChanged(quality: Q) {
        activeQuality = quality
    }
}

class VideoTrackImpl(
    id: String?,
    uid: Int,
    label: String?,
    language: String?,
    kind: String,
    qualities: List<VideoQuality>,
    adapter: Adapter<VideoQuality>,
) : MediaTrackImpl<VideoQuality>(id, uid, label, language, kind, qualities, adapter)
