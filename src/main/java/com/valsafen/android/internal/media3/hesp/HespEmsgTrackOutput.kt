/*
 * Receives the emsg samples that the fMP4 extractor forwards and acts only on the HESP scheme id.
 * An initdata message carries JSON, which is stored in initData for the chunk source. A
 * timestamps:v2 message carries binary fields, which go to the handler. Other messages, and any
 * that fail to decode, are dropped.
 */
package com.valsafen.android.internal.media3.hesp

import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder
import kotlinx.serialization.json.Json

class HespEmsgTrackOutput(private val timestampsHandler: TimestampsHandler) : TrackOutput {
    private val emsgDecoder = EventMessageDecoder()
    /**
     * Null until an initdata message is decoded; a later one replaces it.
     */
    var initData: HespEmsgInitData? = null
        private set

    override fun sampleData(
        input: DataReader,
        length: Int,
        allowEndOfInput: Boolean,
        sampleDataPart: Int
    ): Int {
        // Only the ParsableByteArray overload is used; this one reports zero bytes consumed.
        return 0
    }

    override fun sampleData(
        data: ParsableByteArray,
        length: Int,
        sampleDataPart: Int
    ) {
        try {
            val message = emsgDecoder.decode(data)
            if (message.schemeIdUri == "urn:theo:hesp:2020") {
                if (message.value == "initdata") {
                    val decoded =
                        Json.decodeFromString<HespEmsgInitData>(message.messageData.toString(Charsets.UTF_8))
                    initData = decoded
                } else if (message.value == "timestamps:v2") {
                    val bytes = message.messageData
                    // Payload layout: bytes 0–7 are the media DTS, 8–15 the ingest time and 16–19
                    // the processing latency, all big-endian. A payload under 20 bytes makes
                    // sliceArray throw, and the catch drops it.
                    val mediaDts = readLong(bytes.sliceArray(0..7))
                    val ingestTime = readLong(bytes.sliceArray(8..15))
                    val processingLatencyMs = readInt(bytes.sliceArray(16..19))

                    timestampsHandler.onTimestamps(
                        mediaDts,
                        ingestTime,
                        processingLatencyMs
                    )
                }
            }

        } catch (e: Exception) {
            // Malformed event messages are ignored.
        }
    }

    override fun sampleMetadata(
        timeUs: Long,
        flags: Int,
        size: Int,
        offset: Int,
        cryptoData: TrackOutput.CryptoData?
    ) {
    }

    override fun format(format: Format) {

    }
}
