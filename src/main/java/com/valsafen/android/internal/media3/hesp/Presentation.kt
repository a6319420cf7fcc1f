/*
 * Serializable presentation holding time bounds, audio and video tracks, and current time.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Presentation(
    val id: String,
    val timeBounds: TimeBounds,
    val audio: List<AudioTrack>,
    val video: List<VideoTrack>,
    val currentTime: ScaledValue,
    val baseUrl: String? = null,
    val protection: String? = null
) {

    /**
     * Not serialized, so it must be set after decoding, or reading it throws.
     */
    @Transient
    lateinit var parent: HespManifest
}
