/*
 * Presents a HESP presentation to the Media3 player as one media period, backed by one
 * ChunkSampleStream per selected track. Track groups are built once from the presentation when the
 * period is constructed. prepare reports readiness at once, with no asynchronous loading. Until
 * selectTracks runs, the loading, buffered-position and isLoading queries go to an empty composite
 * loader. Each selectTracks call replaces both sampleStreams and the composite loader. Streams ask
 * for more loading through onContinueLoadingRequested, which is forwarded to the callback stored
 * by prepare.
 */
package com.valsafen.android.internal.media3.hesp

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.DefaultCompositeSequenceableLoaderFactory
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.SampleStream
import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader

@UnstableApi
internal class HespMediaPeriod(
    private val presentation: Presentation,
    private val loader: Loader,
    private val allocator: Allocator,
    private val drmSessionManager: DrmSessionManager,
    private val drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    private val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    private val mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
    private val hespChunkSourceFactory: HespChunkSource.HespChunkSourceFactory,
    private val clock: TimeSyncClient,
    private val latencyCalculator: LatencyCalculator
) : MediaPeriod, SequenceableLoader.Callback<ChunkSampleStream<HespChunkSource>> {

    /**
     * Built once from the presentation, so getTrackGroups returns the same instance on every call.
     */
    private val trackGroupArray: TrackGroupArray = createTrackGroupArray(presentation)
    private val compositeLoaderFactory: DefaultCompositeSequenceableLoaderFactory =
        DefaultCompositeSequenceableLoaderFactory()
    private var callback: MediaPeriod.Callback? = null
    /**
     * Starts empty so loading queries have a target before any track is selected; every
     * selectTracks call replaces it.
     */
    private var sequenceableLoader: SequenceableLoader = compositeLoaderFactory.empty()
    /**
     * Holds only the streams for non-null selections after the latest selectTracks call, in the
     * same order as those passed to the composite loader.
     */
    private var sampleStreams: Array<ChunkSampleStream<HespChunkSource>> = emptyArray()

    /**
     * The player is expected to answer this by calling continueLoading. Before prepare or after
     * release the callback is null and the request is dropped.
     */
    override fun onContinueLoadingRequested(source: ChunkSampleStream<HespChunkSource>) {
        callback?.onContinueLoadingRequested(this)
    }

    override fun continueLoading(loadingInfo: LoadingInfo): Boolean {
        return sequenceableLoader.continueLoading(loadingInfo)
    }

    override fun discardBuffer(positionUs: Long, toKeyframe: Boolean) {
        sampleStreams.forEach { it.discardBuffer(positionUs, toKeyframe) }
    }

    /**
     * Seek adjustment, such as snapping to a sync sample, comes only from the first video stream.
     * With no video track selected, the requested position is returned unchanged.
     */
    override fun getAdjustedSeekPositionUs(positionUs: Long, seekParameters: SeekParameters): Long {
        return sampleStreams.find { it.primaryTrackType == C.TRACK_TYPE_VIDEO }
            ?.getAdjustedSeekPositionUs(positionUs, seekParameters) ?: positionUs
    }

    override fun getBufferedPositionUs(): Long = sequenceableLoader.bufferedPositionUs

    override fun getNextLoadPositionUs(): Long = sequenceableLoader.nextLoadPositionUs

    override fun getTrackGroups(): TrackGroupArray = trackGroupArray

    override fun isLoading(): Boolean = sequenceableLoader.isLoading

    override fun maybeThrowPrepareError() {
        loader.maybeThrowError()
    }

    /**
     * Track groups already exist, so there is nothing to load and the period reports itself
     * prepared immediately.
     */
    override fun prepare(callback: MediaPeriod.Callback, positionUs: Long) {
        this.callback = callback
        callback.onPrepared(this)
    }

    override fun readDiscontinuity(): Long = C.TIME_UNSET

    override fun reevaluateBuffer(positionUs: Long) {
        sequenceableLoader.reevaluateBuffer(positionUs)
    }

    /**
     * Every stream seeks to the same position, and the requested position is returned as given.
     */
    override fun seekToUs(positionUs: Long): Long {
        sampleStreams.forEach { it.seekToUs(positionUs) }
        return positionUs
    }

    override fun selectTracks(
        selections: Array<out ExoTrackSelection?>,
        mayRetainStreamFlags: BooleanArray,
        streams: Array<SampleStream?>,
        streamResetFlags: BooleanArray,
        positionUs: Long
    ): Long {
        val newStreams: MutableList<ChunkSampleStream<HespChunkSource>> = ArrayList()

        // Each slot first keeps or releases its existing stream, then gets a new stream if it is
        // empty and has a selection. For example, a slot with an old stream, mayRetainStreamFlags
        // false and a new selection releases the old stream, creates a new one and sets its reset
        // flag.
        selections.indices.forEach { i ->
            if (streams [i] != null) {
                @Suppress("UNCHECKED_CAST")
                val stream: ChunkSampleStream<HespChunkSource> = streams [i] as ChunkSampleStream<HespChunkSource>
                val selection: ExoTrackSelection? = selections [i]
                // A retained stream keeps its buffer, and only its chunk source receives the new
                // selection.
                if (selection != null && mayRetainStreamFlags [i]) {
                    stream.chunkSource.updateSelection(selection)
                    newStreams.add(stream)
                } else {
                    stream.release()
                    streams [i] = null
                }
            }

            if (streams [i] == null) {
                val selection = selections [i]
                if (selection != null) {
                    // Every chunk source shares this period's loader, clock, latency calculator
                    // and presentation.
                    val chunkSource = hespChunkSourceFactory.createChunkSource(selection, latencyCalculator, clock, presentation, loader)
                    // The two nulls mean no embedded tracks. Passing this as the callback routes
                    // the stream's continue-loading requests through onContinueLoadingRequested.
                    val stream = ChunkSampleStream<HespChunkSource>(
                        selection.trackGroup.type,
                        null,
                        null,
                        chunkSource,
                        this,
                        allocator,
                        positionUs,
                        drmSessionManager,
                        drmEventDispatcher,
                        loadErrorHandlingPolicy,
                        mediaSourceEventDispatcher
                    )
                    newStreams.add(stream)
                    streams [i] = stream
                    // Marks the slot as holding a newly created stream.
                    streamResetFlags [i] = true
                }
            }
        }

        sampleStreams = newStreams.toTypedArray()
        // Each stream is registered with a one-element list holding its own primary track type.
        val trackTypes = sampleStreams.map { listOf(it.primaryTrackType) }
        sequenceableLoader = compositeLoaderFactory.create(newStreams, trackTypes)
        return positionUs
    }

    /**
     * Frees every current stream. Clearing the callback means later continue-loading requests are
     * ignored.
     */
    fun release() {
        sampleStreams.forEach { it.release() }
        callback = null
    }


}
