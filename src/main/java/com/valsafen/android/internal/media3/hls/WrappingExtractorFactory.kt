/*
 * Delegates every HlsExtractorFactory call to the wrapped factory and changes only
 * createExtractor. Extractors that report themselves reusable come back wrapped in
 * EndTracksAwareChunkExtractor; others are returned as is. The configuration setters forward to
 * the wrapped factory and return this wrapper, so chained calls keep using it.
 */
package com.valsafen.android.internal.media3.hls

import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.text.SubtitleParser

/**
 * Wrapper around an `HlsExtractorFactory` that wraps reusable chunk extractors in an [EndTracksAwareChunkExtractor].
 */
internal class WrappingExtractorFactory(
    private val factory: HlsExtractorFactory
) : HlsExtractorFactory {

    /**
     * Returning this rather than the wrapped factory's result keeps callers on the wrapper.
     */
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): WrappingExtractorFactory {
        factory.setSubtitleParserFactory(subtitleParserFactory)
        return this
    }

    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        sniffingExtractorInput: ExtractorInput,
        playerId: PlayerId
    ): HlsMediaChunkExtractor {
        val chunkExtractor = factory.createExtractor(
            uri,
            format,
            muxedCaptionFormats,
            timestampAdjuster,
            responseHeaders,
            sniffingExtractorInput,
            playerId
        )
        // Wrapping depends on the extractor's own isReusable answer; the wrapper reports the same
        // value because it forwards isReusable.
        if (chunkExtractor.isReusable()) {
            return EndTracksAwareChunkExtractor(chunkExtractor)
        } else {
            return chunkExtractor
        }
    }

    /**
     * Text format mapping is left to the wrapped factory.
     */
    override fun getOutputTextFormat(sourceFormat: Format): Format =
        factory.getOutputTextFormat(sourceFormat)

    override fun experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction: Boolean): WrappingExtractorFactory {
        factory.experimentalParseSubtitlesDuringExtraction(parseSubtitlesDuringExtraction)
        return this
    }
}
