/*
 * Wraps a subtitle extractor chosen from the content rather than from a declared MIME type. The
 * first sniff or read peeks up to 16 KiB and tests it for a WebVTT header, then a TTML tt element,
 * then a SubRip cue, keeping the first match the parser factory supports. That extractor is cached
 * for all later calls, and an output given to init before the choice is held and handed over once
 * it is made.
 */
package com.valsafen.android.internal.media3.extractor.subtitle

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.webvtt.WebvttParserUtil

internal class AdaptiveSubtitleExtractor(
   private val format: Format,
   private val subtitleParserFactory: SubtitleParser.Factory,
) : Extractor {

   /**
    * Null until resolveExtractor finds a match; release clears it so the next input is sniffed
    * again.
    */
   private var subtitleExtractor: SubtitleExtractor? = null
   private var pendingOutput: ExtractorOutput? = null
   private val sampleBuffer = ParsableByteArray(ByteArray(16384), 0)

   override fun sniff(input: ExtractorInput): Boolean = resolveExtractor(input) != null

   override fun init(output: ExtractorOutput) {
      // If init comes before sniff, the output waits in pendingOutput until an extractor is
      // chosen.
      subtitleExtractor?.init(output) ?: run { pendingOutput = output }
   }

   /**
    * Throws IllegalStateException when the content matches none of the three formats.
    */
   override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int =
      checkNotNull(resolveExtractor(input)).read(input, seekPosition)

   override fun seek(position: Long, timeUs: Long) {
      checkNotNull(subtitleExtractor).seek(position, timeUs)
   }

   override fun release() {
      subtitleExtractor?.release()
      subtitleExtractor = null
      pendingOutput = null
   }

   // Peeks the start of the input and picks a WebVTT, TTML or SubRip extractor for it.
   private fun resolveExtractor(input: ExtractorInput): SubtitleExtractor? {
      return subtitleExtractor ?: run {
         sampleBuffer.reset(0)
         val bytesRead = input.peek(sampleBuffer.data, 0, sampleBuffer.capacity())
         // Peek returns a negative value at end of input, so the limit is clamped to 0 and an
         // empty input matches nothing.
         sampleBuffer.setLimit(bytesRead.coerceAtLeast(0))
         val savedLimit = sampleBuffer.limit()

         val vttFormat = format.buildUpon().setSampleMimeType(MimeTypes.TEXT_VTT).build()
         // Each check reads through the buffer, so it is rewound to position 0 with the peeked
         // limit before every test.
         sampleBuffer.reset(savedLimit)
         if (subtitleParserFactory.supportsFormat(vttFormat) && WebvttParserUtil.isWebvttHeaderLine(sampleBuffer)) {
            SubtitleExtractor(subtitleParserFactory.create(vttFormat), vttFormat)
         } else {
            val ttmlFormat = format.buildUpon().setSampleMimeType(MimeTypes.APPLICATION_TTML).build()
            sampleBuffer.reset(savedLimit)
            if (subtitleParserFactory.supportsFormat(ttmlFormat) && TtmlSniffer.isTtmlDocument(sampleBuffer)) {
               SubtitleExtractor(subtitleParserFactory.create(ttmlFormat), ttmlFormat)
            } else {
               val subripFormat = format.buildUpon().setSampleMimeType(MimeTypes.APPLICATION_SUBRIP).build()
               sampleBuffer.reset(savedLimit)
               // SubRip's own extractor accepts anything, so its content is checked here as its
               // parser reads it: a cue number line followed by a "-->" timing line. Anything else
               // is left to the next extractor (plain text).
               if (subtitleParserFactory.supportsFormat(subripFormat) && generateSequence { sampleBuffer.readLine() }
                     .zipWithNext().any { (index, timing) -> index.toIntOrNull() != null && "-->" in timing }) {
                  // For example the lines "1" and "00:00:01,000 --> 00:00:02,000" match.
                  SubtitleExtractor(subtitleParserFactory.create(subripFormat), subripFormat)
               } else {
                  null
               }
            }
         }?.also {
            subtitleExtractor = it
            // Hands over an output that init received before the extractor existed, exactly once.
            pendingOutput?.also { out ->
               it.init(out)
               pendingOutput = null
            }
         }
      }
   }
}
