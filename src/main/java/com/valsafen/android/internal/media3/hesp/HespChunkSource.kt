/*
 * Builds media3 chunks for one selected HESP track: an initialization chunk first, then media
 * segments requested by consecutive segment number. Every chunk runs through one
 * FragmentedMp4Extractor whose extra emsg output is HespEmsgTrackOutput. That output stores the
 * init data and calls onTimestamps here, which feeds the latency calculator. The first media chunk
 * takes its segment number and offset from the stored init data, so the initialization chunk must
 * be extracted before that request. updateSelection with a new format clears this state.
 */
package com.valsafen.android.internal.media3.hesp

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor
import androidx.media3.exoplayer.source.chunk.Chunk
import androidx.media3.exoplayer.source.chunk.ChunkHolder
import androidx.media3.exoplayer.source.chunk.ChunkSource
import androidx.media3.exoplayer.source.chunk.ContainerMediaChunk
import androidx.media3.exoplayer.source.chunk.InitializationChunk
import androidx.media3.exoplayer.source.chunk.MediaChunk
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.SubtitleParser
import com.google.common.collect.ImmutableList
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class HespChunkSource private constructor(
    private var trackSelection: ExoTrackSelection,
    private val clock: TimeSyncClient,
    private val latencyCalculator: LatencyCalculator,
    private val presentation: Presentation,
    private val loader: Loader,
    private val dataSourceFactory: DataSource.Factory,
) : ChunkSource, TimestampsHandler {
    /**
     * True once the initialization chunk has been handed out; getNextChunk branches on it.
     */
    private var initialized = false
    /**
     * Null until the first media chunk is built; afterwards it holds the next segment number, at
     * offset 0.
     */
    private var nextSegment: HspcIndex? = null
    /**
     * Gets this instance as its handler, so timestamp messages found during extraction come back
     * through onTimestamps.
     */
    private val timestampsOutput = HespEmsgTrackOutput(this)

    /**
     * Flags are 0 and there is no timestamp adjuster, sideloaded track or caption format; emsg
     * samples also go to timestampsOutput.
     */
    @OptIn(UnstableApi::class)
    private val extractor = FragmentedMp4Extractor(
        SubtitleParser.Factory.UNSUPPORTED,
        0,
        null,
        null,
        ImmutableList.of(),
        timestampsOutput
    )

    /**
     * One chunk extractor wraps the shared extractor for every chunk of the current format, so
     * track outputs bound while loading the initialization chunk stay bound.
     */
    @OptIn(UnstableApi::class)
    private var chunkExtractor: BundledChunkExtractor? = null

    /**
     * Starts as the selected format and changes only in updateSelection.
     */
    private var format: Format = trackSelection.trackGroup.getFormat(
        trackSelection.selectedIndexInTrackGroup
    )

    class HespChunkSourceFactory(private val dataSourceFactory: DataSource.Factory) {
        fun createChunkSource(
            trackSelection: ExoTrackSelection,
            latencyCalculator: LatencyCalculator,
            clock: TimeSyncClient,
            presentation: Presentation,
            loader: Loader,
        ): HespChunkSource {
            return HespChunkSource(
                trackSelection,
                clock,
                latencyCalculator,
                presentation,
                loader,
                dataSourceFactory
            )
        }
    }

    override fun onTimestamps(dtsMs: Long, ingestMs: Long, engineLatencyMs: Int) {
        // The synchronized clock time plus ingestMs is paired with the media DTS; any non-video
        // track, text included, counts as audio.
        if (trackSelection.trackGroup.type == C.TRACK_TYPE_VIDEO) {
            latencyCalculator.addVideoLatency(clock.timeNow() + ingestMs, dtsMs)
        } else {
            latencyCalculator.addAudioLatency(clock.timeNow() + ingestMs, dtsMs)
        }
    }

    @OptIn(UnstableApi::class)
    override fun getNextChunk(
        loadingInfo: LoadingInfo,
        loadPositionUs: Long,
        queue: List<MediaChunk>,
        out: ChunkHolder
    ) {
        // Throws when the format has no id or no quality matches it, so no chunk is produced.
        val quality = findQuality(presentation, format)
        val extractor = chunkExtractor ?: BundledChunkExtractor(
            extractor, trackSelection.type, format
        ).also { chunkExtractor = it }
        // The initialization segment is loaded first; its emsg data gives the first segment index.
        if (!initialized) {
            // The init URI is built from the current load position.
            val url = quality.initializationUri(loadPositionUs.microseconds)
            val dataSource = dataSourceFactory.createDataSource()
            val dataSpec = DataSpec(
                url
            )
            out.chunk = InitializationChunk(
                dataSource,
                dataSpec,
                format,
                trackSelection.selectionReason,
                trackSelection.selectionData,
                extractor
            )

            // Set when the chunk is handed out; the next call builds a media chunk and expects the
            // init data to be present by then.
            initialized = true
        } else {
            // Only the first media chunk after an initialization chunk reads the init data; later
            // chunks use nextSegment, and missing init data throws.
            val hspcIndex: HspcIndex =
                nextSegment ?: timestampsOutput.initData?.let {
                    HspcIndex.fromInitData(it)
                } ?: throw Exception("No emsg data in init to determine hspc index")

            val url = quality.segmentUri(hspcIndex.number)
            val dataSource = dataSourceFactory.createDataSource()
            // Reading starts at the byte offset and runs to the end of the resource, since the
            // length is C.LENGTH_UNSET.
            val dataSpec = DataSpec(
                url,
                hspcIndex.offset ?: 0,
                C.LENGTH_UNSET.toLong()
            )

             // Whole microseconds per segment; a 2 second duration gives 2,000,000.
             val segmentDuration =
                 quality.segmentTiming.durationSeconds
                     .toDuration(DurationUnit.SECONDS)
                     .inWholeMicroseconds

            // Times come from the segment number: segment 5 of 2 s segments spans 10,000,000 to
            // 12,000,000 µs. The number also serves as the chunk index, with chunk count 1 and
            // sample offset 0.
            out.chunk = ContainerMediaChunk(
                dataSource,
                dataSpec,
                format,
                trackSelection.selectionReason,
                trackSelection.selectionData,
                /* startTimeUs= */ hspcIndex.number * segmentDuration,
                /* endTimeUs= */ (hspcIndex.number + 1) * segmentDuration,
                /* clippedStartTimeUs= */ C.TIME_UNSET,
                /* clippedEndTimeUs= */ C.TIME_UNSET,
                hspcIndex.number,
                1,
                0,
                extractor
            )

            // Only the first media segment can start at a non-zero offset; later ones are read
            // from their start.
            nextSegment = HspcIndex(
                number = hspcIndex.number + 1,
                offset = 0,
            )
        }
    }

    //
    // ChunkSource methods.
    //
    override fun maybeThrowError() {
        // Errors raised by the shared loader surface through this source.
        loader.maybeThrowError()
    }

    override fun getAdjustedSeekPositionUs(
        positionUs: Long,
        seekParameters: SeekParameters
    ): Long {
        // Seek parameters are ignored and the requested position is kept.
        return positionUs
    }

    override fun getPreferredQueueSize(
        playbackPositionUs: Long,
        queue: List<MediaChunk>
    ): Int {

        // With a single track the queue is kept as is; otherwise the selection decides how many
        // chunks to keep.
        return if (trackSelection.length() < 2) {
            queue.size
        } else {
            trackSelection.evaluateQueueSize(playbackPositionUs, queue)
        }
    }

    override fun onChunkLoadCompleted(chunk: Chunk) {
    }

    @OptIn(UnstableApi::class)
    override fun onChunkLoadError(
        chunk: Chunk,
        cancelable: Boolean,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy
    ): Boolean {
        // Returning false means this source never handles load errors itself.
        return false
    }

    @OptIn(UnstableApi::class)
    override fun shouldCancelLoad(
        playbackPositionUs: Long,
        loadingChunk: Chunk,
        queue: List<MediaChunk>
    ): Boolean {
        return false
    }

    override fun release() {

    }

    @OptIn(UnstableApi::class)
    fun updateSelection(selection: ExoTrackSelection) {
        trackSelection = selection
        val newFormat = trackSelection.trackGroup.getFormat(
            trackSelection.selectedIndexInTrackGroup
        )
        // Reselecting the same format keeps segment progress. A new format makes the next
        // getNextChunk issue a fresh initialization chunk with a new chunk extractor.
        if (format != newFormat) {
            format = newFormat
            initialized = false
            nextSegment = null
            chunkExtractor = null
        }
    }
}
