/*
 * Models a video track decoded with kotlinx.serialization; its qualities come from the "tracks"
 * key, and its parent Presentation is linked after decoding.
 */
package com.valsafen.android.internal.media3.hesp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A missing baseUrl or protection decodes as null, but both patterns are required.
 */
@Serializable
data class VideoTrack(
    val id: String,
    @SerialName("tracks")
    override val qualities: List<VideoQuality>,
    override val baseUrl: String? = null,
    val protection: String? = null,

    override val continuationPattern: String,
    override val initializationPattern: String,

) : Track {
    /**
     * Not serialized, so it must be assigned after decoding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Transient
    override lateinit var parent: Presentation
}
