/*
 * Models an audio track read by kotlinx.serialization, where the JSON key "tracks" fills qualities
 * and absent optional fields stay null.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AudioTrack(
    public val id: String,
    public val language: String,
    @SerialName("tracks") override val qualities: List<AudioQuality>,
    override val baseUrl: String? = null,
    val channels: Int? = null,
    val protection: String? = null,
    override val continuationPattern: String,
    override val initializationPattern: String,
) : Track {
    /**
     * Skipped by serialization; set it after decoding, since reading it first throws.
     */
    @Transient override lateinit var parent: Presentation
}
