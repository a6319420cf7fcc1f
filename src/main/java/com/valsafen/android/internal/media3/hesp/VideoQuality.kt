/*
 * Describes one video rendition decoded from JSON: bitrate, resolution, codecs, segments, and a
 * scaled frame rate and segment duration. The owner must set parent after decoding, since it is
 * transient, and frameRateValue divides the frame rate's value by its scale.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic JSON carries this serial name as the type, so renaming the Kotlin class doesn't
 * change what is read or written.
 */
@Serializable
@SerialName("com.valsafen.android.internal.media3.hesp.VideoQuality")
data class VideoQuality(
    val bandwidth: Int,
    val averageBandwidth: Int? = null,
    override val id: String,
    val resolution: Resolution,
    val segments: List<Segment>,
    val activeSegment: Long,
    override val activeSequenceNumber: Long,
    override val baseUrl: String? = null,
    val codecs: String,
    val frameRate: ScaledValue,
    override val segmentDuration: ScaledValue,
) : MediaQuality {

    /**
     * Not serialized; must be assigned after decoding, or reading it throws.
     */
    @Transient
    override lateinit var parent: Track

    /**
     * E.g. value 30000, scale 1001 gives about 29.97.
     */
    override val frameRateValue: Double
        get() = this.frameRate.run { value.toDouble() / scale }

    /**
     * Prints the name VideoQuality to match the serial name.
     */
    override fun toString(): String =
        "VideoQuality(bandwidth=$bandwidth, averageBandwidth=$averageBandwidth, id=$id, resolution=$resolution, " +
            "segments=$segments, activeSegment=$activeSegment, activeSequenceNumber=$activeSequenceNumber, " +
            "baseUrl=$baseUrl, codecs=$codecs, frameRate=$frameRate, segmentDuration=$segmentDuration)"

}
