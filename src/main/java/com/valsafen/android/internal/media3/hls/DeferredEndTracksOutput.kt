/*
 * Wraps an ExtractorOutput so that endTracks from the wrapped extractor is only recorded, and
 * reaches the real output once forwardEndTracks is called. EndTracksAwareChunkExtractor calls
 * forwardEndTracks after read reports no more data. Tracks are handed out as proxies that ask the
 * real output for its TrackOutput only on first use, so declaring a track alone creates nothing
 * downstream. seekMap passes straight through.
 */
package com.valsafen.android.internal.media3.hls

import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput

/**
 * Wrapper class around an `ExtractorOutput` to support deferring of the endTracks() call.
 */
internal class DeferredEndTracksOutput(
    private val output: ExtractorOutput
): ExtractorOutput {

    private var endTracksCalled = false
    /**
     * Keeps forwardEndTracks from calling the real endTracks more than once.
     */
    private var endTracksForwarded = false

    override fun endTracks() {
        endTracksCalled = true
    }

    override fun seekMap(seekMap: SeekMap) {
        output.seekMap(seekMap)
    }

    override fun track(id: Int, type: Int): TrackOutput = DelegatingTrackOutput(id, type)

    fun forwardEndTracks() {
        // Does nothing if the extractor never declared its tracks ended.
        if (endTracksCalled && !endTracksForwarded) {
            output.endTracks()
            endTracksForwarded = true
        }
    }

    private inner class DelegatingTrackOutput(
        private val trackId: Int,
        private val trackType: Int,
    ) : TrackOutput {

        // The wrapped TrackOutput is only requested on first use.
        private val delegate: TrackOutput by lazy(LazyThreadSafetyMode.NONE) {
            // Resolved on the first format or sample call; every later call is forwarded
            // unchanged.
            this@DeferredEndTracksOutput.output.track(trackId, trackType);
        }

        override fun format(format: Format) {
            delegate.format(format)
        }

        override fun sampleData(
            input: DataReader,
            length: Int,
            allowEndOfInput: Boolean,
            sampleDataPart: Int
        ): Int {
            return delegate.sampleData(input, length, allowEndOfInput, sampleDataPart)
        }

        override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
            delegate.sampleData(data, length, sampleDataPart)
        }

        override fun sampleMetadata(
            timeUs: Long,
            flags: Int,
            size: Int,
            offset: Int,
            cryptoData: TrackOutput.CryptoData?
        ) {
            delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData)
        }
    }
}
