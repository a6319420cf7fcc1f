// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.media3.extractor.subtitle

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.text.SubtitleParser

/** The last resort for a side-loaded text file: its whole text is one cue from the start. */
@OptIn(UnstableApi::class)
internal class PlainTextExtractor(format: Format) : Extractor by SubtitleExtractor(
    PlainTextParser,
    format.buildUpon().setSampleMimeType(MimeTypes.TEXT_UNKNOWN).build(),
)

@OptIn(UnstableApi::class)
private object PlainTextParser : SubtitleParser {
    override fun parse(
        data: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: SubtitleParser.OutputOptions,
        output: Consumer<CuesWithTiming>,
    ) {
        val text = String(data, offset, length, Charsets.UTF_8).trim()
        if (text.isNotEmpty()) {
            output.accept(CuesWithTiming(listOf(Cue.Builder().setText(text).build()), 0, C.TIME_UNSET))
        }
    }

    override fun getCueReplacementBehavior(): Int = Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
}
