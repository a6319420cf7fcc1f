/*
 * Decodes media3 cue samples into Metadata so a MetadataRenderer can deliver subtitle cues through
 * the metadata output. The factory accepts only cue tracks and builds one decoder per track
 * format.
 */
package com.valsafen.android.internal.media3.text

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory
import androidx.media3.extractor.metadata.MetadataDecoder
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.metadata.SimpleMetadataDecoder
import androidx.media3.extractor.text.CueDecoder
import java.nio.ByteBuffer

@OptIn(UnstableApi::class)
internal class CueMetadataDecoder(
    val format: Format
) : SimpleMetadataDecoder() {

    /**
     * One CueDecoder is kept per instance and reused for every sample.
     */
    private val cueDecoder = CueDecoder()

    /**
     * The sample timestamp serves both as the Metadata presentation time and as the cue start
     * time, and the track Format travels with the cues.
     */
    override fun decode(inputBuffer: MetadataInputBuffer, buffer: ByteBuffer): Metadata {
        return Metadata(
            inputBuffer.timeUs,
            CuesMetadataEntry(
                cueDecoder.decode(
                    inputBuffer.timeUs,
                    buffer.array(),
                    buffer.position(),
                    buffer.limit(),
                ),
                format
            )
        )
    }

    @UnstableApi
    object CueMetadataDecoderFactory : MetadataDecoderFactory {
        override fun createDecoder(format: Format): MetadataDecoder = CueMetadataDecoder(format)
        /**
         * Any other MIME type, or a null one, returns false, so such tracks fall to the default
         * metadata renderer.
         */
        override fun supportsFormat(format: Format): Boolean = format.sampleMimeType == MimeTypes.APPLICATION_MEDIA3_CUES
    }
}
