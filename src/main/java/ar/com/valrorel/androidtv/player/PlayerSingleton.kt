/*
 * Builds and holds one shared ExoPlayer for the app, choosing its buffer sizes from one of three
 * profiles when the player is first created. getInstance creates the player only while none
 * exists, so its configuration arguments matter only on the first call after start or after
 * releasePlayer. initPlayer records which profile won in extraBuffer and lowLatency, and stores
 * the extended maximum in EXTRA_BUFFER_DELAY. It then wires a bandwidth meter, renderers, load
 * control and the adaptive track selector from getFlowTrackSelector into the player.
 */
package ar.com.valrorel.androidtv.player

import android.content.Context
import android.util.Log

import ar.com.valrorel.core.content.domain.models.customBuffer.ExtraBufferConfig
import ar.com.valrorel.core.content.domain.models.customBuffer.LowLatencyPlayerConfig

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import kotlin.math.max

class PlayerSingleton {

    companion object {

        /**
         * Passed to AdaptiveTrackSelection as the minimum buffered milliseconds needed before it
         * may switch up in quality.
         */
        val TRACK_SELECTOR_MIN_DURATION_QUALITY_INCREASE = 5_000 // 5seg

        /**
         * The single shared player; it is null until getInstance first runs and again after
         * releasePlayer.
         */
        private var INSTANCE: ExoPlayer? = null

        var extraBuffer: Boolean = false
            private set
        var lowLatency: Boolean = false
            private set
        val TRACK_SELECTOR_UPDATE_DELAY = 3_000L
        val EXTRA_BUFFER: Int = 60_000
        /**
         * This is set to the extra-buffer maximum only when that profile is chosen, so other
         * profiles keep whatever value it already held, including one left by an earlier player.
         */
        var EXTRA_BUFFER_DELAY: Int = EXTRA_BUFFER
            private set

        /**
         * 60,000 × 60 × 2 = 7,200,000.
         */
        val EXTRA_BUFFER_CORRECTION: Int = EXTRA_BUFFER * 60 * 2

        @JvmStatic
        fun getInstance(context: Context,
                        extraBufferConfig: ExtraBufferConfig = ExtraBufferConfig(),
                        lowLatencyPlayerConfig: LowLatencyPlayerConfig = LowLatencyPlayerConfig(),
                        lowLatencyContent: Boolean = false): ExoPlayer {
            // Later calls skip this branch, so a different configuration is ignored until
            // releasePlayer clears the instance.
            if (INSTANCE == null) {
                INSTANCE = initPlayer(context, extraBufferConfig, lowLatencyPlayerConfig,lowLatencyContent)
            }
            return INSTANCE!!
        }

        fun releasePlayer() {
            INSTANCE?.release()
            // Clearing the reference lets the next getInstance build a fresh player from new
            // configuration.
            INSTANCE = null
        }

        private fun initPlayer(context: Context, extraBufferConfig: ExtraBufferConfig, lowLatencyPlayerConfig: LowLatencyPlayerConfig, lowLatencyContent: Boolean): ExoPlayer
        {
            // Both bounds must be positive, so a config with min 0 and max 120000 leaves the
            // extended profile off.
            extraBuffer = extraBufferConfig.max > 0 && extraBufferConfig.min > 0
            // Low latency needs both the feature switch and content that asks for it.
            lowLatency = lowLatencyPlayerConfig.enabled && lowLatencyContent
            val bandwidthMeterBuilder = DefaultBandwidthMeter.Builder(context)
            val initialBitrate = 64_000L
            // Adaptive selection starts from this 64 kbps estimate until real transfers are
            // measured, which favours low-bitrate tracks at start.
            val bandwidthMeter = bandwidthMeterBuilder.setInitialBitrateEstimate(initialBitrate).build()

            val renderersFactory = DefaultRenderersFactory(context)
                .forceEnableMediaCodecAsynchronousQueueing()
                .setEnableDecoderFallback(true)

            if (extraBuffer)
                Log.d("extraBufferData", "BufferData extraBuffery ON")
            else if (lowLatency)
                Log.d("lowLatencyBufferData", "BufferData low latency ON")
            else
            {
                Log.d("extraBufferData", "BufferData extraBuffer OFF")
                Log.d("lowLatencyBufferData", "BufferData low latency OFF")
            }
            // The extra-buffer profile is checked first, so it wins when both flags are true.
            val loadControl = if (extraBuffer)
            {
                Log.d("extraBufferData",
                    "BufferData minBufferMs: ${extraBufferConfig.min} " +
                            "maxBufferMs: ${extraBufferConfig.max} " +
                            "bufferForPlaybackMs: 100 " +
                            "bufferForPlaybackAfterRebufferMs: 100")
                EXTRA_BUFFER_DELAY = extraBufferConfig.max
                FlowCustomLoadControl.Builder()
                    .setBufferDurationsMs(extraBufferConfig.min, extraBufferConfig.max, BUFFER_FOR_PLAYBACK_MS, 100).build()
            }
            else if (lowLatency)
            {
                // The minimum buffer must cover both playback start thresholds
                val minBufferMs = max(max(lowLatencyPlayerConfig.minBufferMs, lowLatencyPlayerConfig.bufferForPlayback), lowLatencyPlayerConfig.rebufferForPlayback)
                // With minBufferMs 2000, bufferForPlayback 3000 and rebufferForPlayback 2500, the
                // minimum becomes 3000, and a configured maximum of 1000 is raised to 3000 so the
                // maximum never falls below the minimum.
                val maxBufferMs = max(lowLatencyPlayerConfig.maxBufferMs, minBufferMs)
                Log.d("lowLatencyBufferData",
                    "BufferData minBufferMs: $minBufferMs " +
                            "maxBufferMs: $maxBufferMs " +
                            "bufferForPlaybackMs: ${lowLatencyPlayerConfig.bufferForPlayback} " +
                            "bufferForPlaybackAfterRebufferMs: ${lowLatencyPlayerConfig.rebufferForPlayback}")
                FlowCustomLoadControl.Builder()
                    .setBufferDurationsMs(minBufferMs, maxBufferMs, lowLatencyPlayerConfig.bufferForPlayback, lowLatencyPlayerConfig.rebufferForPlayback).build()
            }
            else
            {
                Log.d("defaultBufferData", "BufferData minBufferMs: 50000 maxBufferMs: 50000 bufferForPlaybackMs: 100 bufferForPlaybackAfterRebufferMs: 100")
                FlowCustomLoadControl.Builder()
                    .setBufferDurationsMs(25_000, MAX_BUFFER_FOR_PLAYBACK_MS, BUFFER_FOR_PLAYBACK_MS, 100).build()
            }

            // The bandwidth meter feeds the track selector's adaptive choices, while the load
            // control governs how much media is buffered.
            return ExoPlayer.Builder(context, renderersFactory)
                .setBandwidthMeter(bandwidthMeter)
                .setTrackSelector(getFlowTrackSelector(context))
                .setLoadControl(loadControl)
                .build()
        }

        fun getFlowTrackSelector(context: Context): DefaultTrackSelector
        {
            // Quality may rise only with 5 s buffered, and drops are allowed while under 25 s is
            // buffered. After discarding, 25 s are kept, and only 75% of the measured bandwidth
            // counts as usable.
            val trackSelectionFactory = AdaptiveTrackSelection.Factory(
                TRACK_SELECTOR_MIN_DURATION_QUALITY_INCREASE, // 5seg
                25_000, // 25seg
                25_000, // 25seg
                0.75f
            )
            val trackSelector = DefaultTrackSelector(context, trackSelectionFactory)

            val newParameters = trackSelector.parameters.buildUpon()
                .build()
            trackSelector.parameters = newParameters
            return trackSelector
        }
    }

}
