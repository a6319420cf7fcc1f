// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.quality

import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.api.player.track.mediatrack.quality.Quality
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality

/** An audio quality; update() takes the values of a format that changed. */
class QualityImpl(
    private var id: String,
    private val uid: Int,
    private var name: String?,
    private var bandwidth: Long,
    private var codecs: String?,
    averageBitrate: Long,
    private var sampleRate: Long,
) : AudioQuality {
    override fun getId() = id
    override fun getUid() = uid
    override fun getName() = name
    override fun getBandwidth() = bandwidth
    override fun getCodecs() = codecs
    override fun getSampleRate() = sampleRate

    fun update(id: String, name: String?, bandwidth: Long, codecs: String?, averageBitrate: Long, sampleRate: Long) {
        this.id = id
        this.name = name
        this.bandwidth = bandwidth
        this.codecs = codecs
        this.sampleRate = sampleRate
    }
}

/** A video quality; update() takes the values of a format that changed. */
class VideoQualityImpl(
    private var id: String,
    private val uid: Int,
    private var name: String?,
    private var bandwidth: Long,
    private var codecs: String?,
    private var width: Int,
    private var height: Int,
    private var frameRate: Float,
    firstFrame: Double,
) : VideoQuality {
    override fun getId() = id
    override fun getUid() = uid
    override fun getName() = name
    override fun getBandwidth() = bandwidth
    override fun getCodecs() = codecs
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getFrameRate() = frameRate

    fun update(id: String, name: String?, bandwidth: Long, codecs: String?, width: Int, height: Int, frameRate: Float) {
        this.id = id
        this.name = name
        this.bandwidth = bandwidth
        this.codecs = codecs
        this.width = width
        this.height = height
        this.frameRate = frameRate
    }
}

/** A read-only list of qualities. */
class QualityListImpl<Q : Quality>(private val items: List<Q>) : QualityList<Q> {
    override fun iterator(): MutableIterator<Q> = items.toMutableList().iterator()
    override fun length() = items.size
    override fun getItem(index: Int): Q = items[index]
}
