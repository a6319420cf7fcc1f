/*
 * Turns the presentation's video and audio entries into Media3 track groups, with one group per
 * entry and one Format per quality. All video groups come first, with ids VID-0, VID-1 and so on
 * by list position, followed by audio groups AUD-0 and up. The sample MIME type of each format is
 * derived from its codecs string.
 */
package com.valsafen.android.internal.media3.hesp

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray

internal fun createTrackGroupArray(presentation: Presentation): TrackGroupArray {
    val trackGroups = mutableListOf<TrackGroup>()
    presentation.video.forEachIndexed { index, video ->
        val formats = mutableListOf<Format>()
        video.qualities.forEach { quality ->
            val format = Format.Builder()
                .setId(quality.id)
                .setLabel(quality.id)
                .setCodecs(quality.codecs)
                .setSampleMimeType(MimeTypes.getMediaMimeType(quality.codecs))
                .setPeakBitrate(quality.peakBitrate)
                .setFrameRate(quality.frameRate.numerator().toFloat() / quality.frameRate.denominator())
                .setHeight(quality.resolution.height())
                .setWidth(quality.resolution.width())
            // Average bitrate is set only when the quality provides one; otherwise the builder's
            // default stays.
            quality.averageBitrate?.let { format.setAverageBitrate(it.toInt()) }
            formats.add(format.build())
        }
        trackGroups.add(TrackGroup("VID-$index", *(formats.toTypedArray())))
    }
    presentation.audio.forEachIndexed { index, audio ->
        val formats = mutableListOf<Format>()
        audio.qualities.forEach { quality ->
            val format = Format.Builder()
                .setId(quality.id)
                .setLabel(quality.id)
                .setSampleMimeType(MimeTypes.getMediaMimeType(quality.codecs))
                .setLanguage(audio.languageTag)
                .setCodecs(quality.codecs)
                .setSampleRate(quality.sampleRate)
            // Channel count is set only when the audio entry has one, and it applies to all of
            // that entry's qualities.
            audio.channels?.let { format.setChannelCount(it.toInt()) }
            formats.add(format.build())
        }
        trackGroups.add(TrackGroup("AUD-$index", *(formats.toTypedArray())))
    }
    return TrackGroupArray(*(trackGroups.toTypedArray()))
}
