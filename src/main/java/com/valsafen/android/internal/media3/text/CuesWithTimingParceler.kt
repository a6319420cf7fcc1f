/*
 * Parcels CuesWithTiming as the start time in microseconds followed by a CueEncoder byte array
 * holding the cues and duration. create reads the same two values in the same order and rebuilds
 * the object with CueDecoder.
 */
package com.valsafen.android.internal.media3.text

import android.os.Parcel
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.CueDecoder
import androidx.media3.extractor.text.CueEncoder
import androidx.media3.extractor.text.CuesWithTiming
import kotlinx.parcelize.Parceler

@UnstableApi
internal object CuesWithTimingParceler : Parceler<CuesWithTiming> {

    override fun create(parcel: Parcel): CuesWithTiming {
        val startTimeUs = parcel.readLong()
        val data: ByteArray = parcel.createByteArray()!!
        return CueDecoder().decode(startTimeUs, data, 0, data.size)
    }

    override fun CuesWithTiming.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTimeUs)
        parcel.writeByteArray(CueEncoder().encode(cues, durationUs))
    }
}
