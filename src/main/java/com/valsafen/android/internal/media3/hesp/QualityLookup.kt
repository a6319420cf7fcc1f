/*
 * Maps a media3 Format to the presentation quality with the same id. Video or audio qualities are
 * searched depending on the format's sample MIME type.
 */
package com.valsafen.android.internal.media3.hesp

import androidx.media3.common.Format

fun findQuality(presentation: Presentation, format: Format): MediaQuality {
    val formatId = format.id ?: throw Exception("Format was given without id: $format")

    val qualities = if (format.isVideoFormat())
        presentation.video.flatMap { it.qualities }
    else
        presentation.audio.flatMap { it.qualities }

    return qualities.firstOrNull { it.id == formatId }
        ?: throw Exception("No quality found with id: $formatId")
}

/**
 * A null MIME type counts as not video, so such formats are looked up among audio qualities.
 */
fun Format.isVideoFormat(): Boolean = sampleMimeType?.contains("video") == true
