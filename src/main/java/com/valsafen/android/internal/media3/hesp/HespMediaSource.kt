/*
 * Loads a manifest through a media3 Loader, then fetches a server time offset on a separate
 * thread, and publishes a single-window live timeline only after both succeed.
 * prepareSourceInternal starts the manifest load. onLoadCompleted stores the manifest and starts
 * the time fetch, whose result is posted back to the looper that received the load callback. On
 * that looper clock, latencyCalculator and the timeline are set. createPeriod reads those fields,
 * so it must run after refreshSourceInfo. Failures reach the player through
 * maybeThrowSourceInfoRefreshError. The nested Factory builds instances and falls back to a
 * default retry policy when none was set.
 */
package com.valsafen.android.internal.media3.hesp

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.exoplayer.upstream.ParsingLoadable
import com.valsafen.android.internal.network.NetworkClient
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.runBlocking
import java.io.IOException

/**
 * The source is also the Loader callback for its own manifest load, and the same loader is handed
 * to every period it creates.
 */
internal class HespMediaSource(private val manifestUri: Uri, private val mediaItem: MediaItem, private val manifestDataSourceFactory: DataSource.Factory, private val loadErrorHandlingPolicy: LoadErrorHandlingPolicy, private val drmSessionManager: DrmSessionManager, private val hespChunkSourceFactory: HespChunkSourceFactory, private val network: NetworkClient): BaseMediaSource(), Loader.Callback<ParsingLoadable<HespManifest>> {

    private var loader: Loader? = null
    private var manifest: HespManifest? = null
    /**
     * Assigned only on the posting looper after a successful time fetch; createPeriod asserts it
     * non-null.
     */
    private var clock: TimeSyncClient? = null
    private var latencyCalculator: LatencyCalculator? = null
    /**
     * Holds a failed time fetch, wrapped as IOException when needed, so the next
     * maybeThrowSourceInfoRefreshError rethrows it; cleared on release.
     */
    private var timeSyncError: IOException? = null

    /**
     * A null period id marks these events as belonging to the manifest load rather than to any
     * period.
     */
    private val eventDispatcher = createEventDispatcher(null)

    override fun getMediaItem(): MediaItem {
        return mediaItem
    }

    @Throws(IOException::class)
    override fun maybeThrowSourceInfoRefreshError() {
        // The loader is checked first, so a fatal manifest error is reported ahead of a time sync
        // error.
        loader?.maybeThrowError()
        timeSyncError?.let { throw it }
    }

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
        // The DRM manager gets the current looper and player id before prepare; the assertion
        // throws if this thread has no looper.
        drmSessionManager.setPlayer(Looper.myLooper()!!, playerId)
        drmSessionManager.prepare()
        val loader = Loader("HespMediaSource")
        this.loader = loader
        if (loader.hasFatalError()) {
            return
        }
        // ManifestParser turns the fetched bytes into the HespManifest that onLoadCompleted reads
        // from loadable.result.
        val loadable = ParsingLoadable(manifestDataSourceFactory.createDataSource(), manifestUri, C.DATA_TYPE_MANIFEST, ManifestParser())
        // The third argument is the Loader's default minimum retry count; the returned value is
        // the elapsed realtime at which loading began, passed on to LoadEventInfo.
        val loadDuration = loader.startLoading(loadable, this, 5)
        eventDispatcher.loadStarted(LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, loadDuration), loadable.type);
    }

    override fun createPeriod(
        periodId: MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long
    ): MediaPeriod {
        // Only the active presentation is used. The manifest, clock and latencyCalculator are
        // set in onLoadCompleted before the timeline is published; the non-null assertions throw
        // if a period is created earlier.
        return HespMediaPeriod(manifest!!.findActivePresentation(), loader!!, allocator, drmSessionManager, createDrmEventDispatcher(periodId), loadErrorHandlingPolicy, createEventDispatcher(periodId), hespChunkSourceFactory, clock!!, latencyCalculator!!)
    }

    /**
     * Only periods made by createPeriod are expected here; any other type fails the cast.
     */
    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        (mediaPeriod as HespMediaPeriod).release()
    }

    /**
     * Clears loader and manifest so the source can be prepared again. The next completed load
     * replaces clock and latencyCalculator.
     */
    override fun releaseSourceInternal() {
        loader?.release()
        loader = null
        // Nulling the manifest also makes a time fetch still in flight drop its result, because
        // its posted block sees manifest !== loadedManifest.
        manifest = null
        timeSyncError = null
        drmSessionManager.release()
    }

    override fun onLoadCompleted(
        loadable: ParsingLoadable<HespManifest>,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long
    ) {
        // Built from the loadable's final state, as in the cancel and error paths.
        val loadEventInfo = LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, loadable.uri, loadable.responseHeaders, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded())
        // Success -> reset the policy for this chunk.
        loadErrorHandlingPolicy.onLoadTaskConcluded(loadable.loadTaskId)

        eventDispatcher.loadCompleted(loadEventInfo, loadable.type);

        manifest = loadable.result
        // The URL and manifest are captured here so the background thread and the posted block use
        // this load's values, not later field contents.
        val url = manifest!!.timeSource.url
        val loadedManifest = manifest
        // Bound to the looper running this callback, so the posted block runs on the same thread
        // as the other callbacks.
        val handler = Handler(Looper.myLooper()!!)
        // fetch offset! It runs off the playback thread; the result is handled back on it.
        Thread {
            // runCatching turns any throwable from the blocking fetch into a Result instead of
            // killing the thread.
            val fetched = runCatching {
                runBlocking {
                    TimeSyncClient.fetch(url, network)
                }
            }
            handler.post {
                // Drop a result that arrives after the source was released or reloaded.
                if (manifest !== loadedManifest) return@post
                // On failure clock stays unchanged and no timeline is published; the stored error
                // surfaces on the next maybeThrowSourceInfoRefreshError.
                clock = fetched.getOrElse {
                    timeSyncError = it as? IOException ?: IOException(it)
                    return@post
                }

                // A new calculator per completed load, so createPeriod never sees state from a
                // previous manifest.
                latencyCalculator = LatencyCalculator()
                val currentTime = manifest!!.findActivePresentation().currentTime.value.toDuration(DurationUnit.SECONDS)
                // The manifest's creation date, when the presentation stood at currentTime, shifted by the
                // server time offset
                val startTimeMs = manifest!!.parseCreationDate().time + clock!!.offset
                // Example: creation date 1,000,000 ms and offset 250 ms give startTimeMs
                // 1,000,250, passed with a currentTime of 12 s as 12,000 ms.
                latencyCalculator!!.update(startTimeMs, currentTime.inWholeMilliseconds)
                // HespTimeline reads latencyCalculator.latency on every window and period query
                // and throws if it is null.
                refreshSourceInfo(HespTimeline(mediaItem, manifest!!, latencyCalculator!!))
            }
        }.start()
    }

    override fun onLoadCanceled(
        loadable: ParsingLoadable<HespManifest>,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean
    ) {
        // Cancellation also concludes the task for the policy, so no retry state is kept for it.
        val loadEventInfo = LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, loadable.uri, loadable.responseHeaders, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded())
        // Indicate that the load has concluded to the policy
        loadErrorHandlingPolicy.onLoadTaskConcluded(loadable.loadTaskId)
        eventDispatcher.loadCanceled(loadEventInfo, loadable.type)
    }

    override fun onLoadError(
        loadable: ParsingLoadable<HespManifest>,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): Loader.LoadErrorAction {
        // The policy's retry delay picks the action: C.TIME_UNSET gives DONT_RETRY_FATAL, so the
        // loader later rethrows from maybeThrowError; a delay such as 1000 retries after 1000 ms
        // without resetting errorCount, letting the policy give up as attempts grow.
        val loadEventInfo = LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, loadable.uri, loadable.responseHeaders, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded())
        // Construct the arguments for the Loader policy.
        val policyLoadErrorInfo = LoadErrorHandlingPolicy.LoadErrorInfo(loadEventInfo, MediaLoadData(loadable.type), error, errorCount)
        // Ask the policy what to do.
        val retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(policyLoadErrorInfo)
        // Policy returns a `C.TIME_UNSET` delay when no more attempts are possible, and therefore the error is fatal.
        val loadErrorAction: Loader.LoadErrorAction = if (retryDelayMs == C.TIME_UNSET) { Loader.DONT_RETRY_FATAL } else { Loader.createRetryAction(false, retryDelayMs) }

        // Report the load error
        eventDispatcher.loadError(loadEventInfo, loadable.type, error, !loadErrorAction.isRetry)

        // Only a final failure concludes the task; while retrying, the policy keeps its per-task
        // state.
        if (!loadErrorAction.isRetry) {
            // The load is concluding
            loadErrorHandlingPolicy.onLoadTaskConcluded(loadable.loadTaskId)
        }
        return loadErrorAction
    }

    /**
     * setDrmSessionManagerProvider must be called before createMediaSource, whose assertion
     * otherwise throws.
     */
    class Factory(private val dataSourceFactory: DataSource.Factory, private val network: NetworkClient): MediaSource.Factory {

        private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy? = null
        private var drmSessionManagerProvider: DrmSessionManagerProvider? = null

        override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): Factory {
            this.drmSessionManagerProvider = drmSessionManagerProvider
            return this
        }

        override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): Factory {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy
            return this
        }

        override fun createMediaSource(mediaItem: MediaItem): MediaSource {
            // A MediaItem without a local configuration throws here.
            val localConfiguration = mediaItem.localConfiguration!!
            val manifestUri = localConfiguration.uri
            val loadErrorHandlingPolicy = loadErrorHandlingPolicy ?: DefaultLoadErrorHandlingPolicy()
            val drmSessionManager = drmSessionManagerProvider!!.get(mediaItem)
            // The same data source factory serves both the manifest load and the chunk loads.
            return HespMediaSource(manifestUri, mediaItem, dataSourceFactory, loadErrorHandlingPolicy, drmSessionManager, HespChunkSourceFactory(dataSourceFactory), network)
        }

        override fun getSupportedTypes(): IntArray {
            // Reports only C.CONTENT_TYPE_OTHER, since no built-in media3 content type describes
            // this format.
            return intArrayOf(C.CONTENT_TYPE_OTHER)
        }
    }
}
