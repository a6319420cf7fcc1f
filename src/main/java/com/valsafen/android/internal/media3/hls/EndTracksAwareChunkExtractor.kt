/*
 * Passes every call to the wrapped chunk extractor, but gives it a DeferredEndTracksOutput so its
 * endTracks reaches the real output only once read reports that no data is left.
 */
package com.valsafen.android.internal.media3.hls

import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput

/**
 * Wrapper around a `HlsMediaChunkExtractor` to support deferring of the endTracks() call.
 */
internal class EndTracksAwareChunkExtractor(
    private val extractor: HlsMediaChunkExtractor
) : HlsMediaChunkExtractor {

    private var outputWrapper: DeferredEndTracksOutput? = null

    /**
     * A new wrapper is made on each init, so the deferred state belongs to the latest output.
     */
    override fun init(extractorOutput: ExtractorOutput) {
        extractorOutput.let {
            val outputWrapper = DeferredEndTracksOutput(extractorOutput)
            this@EndTracksAwareChunkExtractor.outputWrapper = outputWrapper
            extractor.init(outputWrapper)
        }
    }

    override fun read(extractorInput: ExtractorInput): Boolean {
        val success = extractor.read(extractorInput)
        if (!success) {
            outputWrapper?.forwardEndTracks()
        }
        return success
    }

    /**
     * The recreated extractor is wrapped again so deferral carries over to it.
     */
    override fun recreate(): HlsMediaChunkExtractor = EndTracksAwareChunkExtractor(extractor.recreate())

    override fun isPackedAudioExtractor(): Boolean = extractor.isPackedAudioExtractor()

    override fun isReusable(): Boolean = extractor.isReusable()

    override fun onTruncatedSegmentParsed() {
        extractor.onTruncatedSegmentParsed();
    }
}
