package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Codec, bit rate and other quality attributes specialized for audio.
 *
 * @param bandwidth The advertised bitrate of this audio quality.
 * @param id The id of this quality.
 * @param segments The segments of this audio quality.
 * @param activeSegment The active segment.
 * @param activeSequenceNumber The active sequence number.
 * @param baseUrl The base URL, if any.
 * @param codecs The codecs string for the audio quality.
 * @param sampleRate The sampling rate in samples per second.
 * @param segmentDuration The nominal duration of the audio segments.
 * @param samplesPerFrame The number of samples per audio frame.
 */
@Serializable
data class AudioQuality(
    val bandwidth: Int,
    override val id: String,
    val segments: List<Segment>,
    val activeSegment: Long,
    override val activeSequenceNumber: Long,
    override val baseUrl: String? = null,
    val codecs: String,
    val sampleRate: Int,
    override val segmentDuration: ScaledValue,
    val samplesPerFrame: Int,
) : MediaQuality {
    /**
     * Not serialized and outside the constructor, so it is excluded from equals, hashCode and
     * copy; after decoding it must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Transient
    override lateinit var parent: Track

    /**
     * Audio frames per second, e.g. 48000 / 1024 = 46.875; a samplesPerFrame of 0 yields Infinity
     * (NaN when sampleRate is also 0) instead of throwing.
     */
    override val frameRate: Double
        get() = sampleRate.toDouble() / samplesPerFrame
}
