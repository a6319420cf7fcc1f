/*
 * Holds one decoded set of timed cues together with its track format as a parcelable metadata
 * entry. Each field is written by the Parceler named in its @WriteWith annotation.
 */
package com.valsafen.android.internal.media3.text

import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.text.CuesWithTiming
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
@UnstableApi
internal class CuesMetadataEntry(
    val cue: @WriteWith<CuesWithTimingParceler> CuesWithTiming,

    val format: @WriteWith<FormatParceler> Format

) : Metadata.Entry, android.os.Parcelable
