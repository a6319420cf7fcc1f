// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): the player core, which
// hands playback on to media3 ExoPlayer built from the SDK's in-tree media3 internals.
package com.valsafen.android.internal.player

import android.content.Context
import android.view.SurfaceView
import androidx.annotation.OptIn
import androidx.core.text.HtmlCompat
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.valsafen.android.api.abr.Abr
import com.valsafen.android.api.error.ValsaFenException
import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.EventType
import com.valsafen.android.api.event.player.ErrorEvent
import com.valsafen.android.api.event.player.PlayerEvent
import com.valsafen.android.api.event.player.PlayerEventTypes
import com.valsafen.android.api.network.Network
import com.valsafen.android.api.player.Player
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.internal.contentprotection.ContentProtectionIntegrationProvider
import com.valsafen.android.internal.event.TimeUpdateEvent
import com.valsafen.android.internal.media3.AbrLoadControl
import com.valsafen.android.internal.media3.ContentProtectionDrmProvider
import com.valsafen.android.internal.media3.DrmConfigBundle
import com.valsafen.android.internal.media3.MediaItemMapper
import com.valsafen.android.internal.media3.NetworkHttpDataSource
import com.valsafen.android.internal.media3.PlaybackTimeTracker
import com.valsafen.android.internal.media3.PlaybackTimeUpdateJob
import com.valsafen.android.internal.media3.TheoMediaSourceFactory
import com.valsafen.android.internal.media3.render.ExtendedRenderersFactory
import com.valsafen.android.internal.media3.text.CuesMetadataEntry
import com.valsafen.android.internal.media3.track.AudioTrackAdapter
import com.valsafen.android.internal.media3.track.TextTrackAdapter
import com.valsafen.android.internal.media3.track.VideoTrackAdapter
import com.valsafen.android.internal.network.NetworkClient
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The SDK's player: ExoPlayer with the SDK's source factory, data source, DRM provider, load
 * control and renderers; its tracks are seen through the SDK's track adapters, and subtitles (cues
 * that the metadata renderer forwards) are shown through showSubtitles.
 */
@OptIn(UnstableApi::class)
internal class Media3Player(
    context: Context,
    surface: SurfaceView,
    private val showSubtitles: (String) -> Unit,
) : Player, androidx.media3.common.Player.Listener {
    override val network = NetworkClient()
    override val abr = Abr()
    private val exo: ExoPlayer = ExoPlayer.Builder(
        context,
        ExtendedRenderersFactory(context),
        TheoMediaSourceFactory(NetworkHttpDataSource.Factory(network), network)
            .setDrmSessionManagerProvider(ContentProtectionDrmProvider(network, ContentProtectionIntegrationProvider())),
    ).setLoadControl(AbrLoadControl(abr)).build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var timeUpdates: Job? = null
    private val listeners = mutableMapOf<EventType<*>, MutableList<EventListener<*>>>()
    private val audioAdapters = linkedMapOf<TrackGroup, AudioTrackAdapter>()
    private val videoAdapters = linkedMapOf<TrackGroup, VideoTrackAdapter>()
    private val textAdapters = linkedMapOf<TrackGroup, TextTrackAdapter>()

    init {
        exo.setVideoSurfaceView(surface)
        exo.addListener(this)
        exo.addAnalyticsListener(object : AnalyticsListener {
            override fun onVideoInputFormatChanged(
                eventTime: AnalyticsListener.EventTime,
                format: Format,
                decoderReuseEvaluation: DecoderReuseEvaluation?,
            ) {
                videoAdapters.values.forEach { it.selectFormat(format) }
            }
        })
    }

    override var source: SourceDescription? = null
        set(value) {
            field = value
            audioAdapters.clear()
            videoAdapters.clear()
            textAdapters.clear()
            val typed = value?.sources?.firstOrNull()
            if (typed == null) {
                exo.stop()
                exo.clearMediaItems()
            } else {
                val item = MediaItem.Builder()
                    .setUri(typed.src)
                    .setMimeType(typed.type)
                    .setDrmConfiguration(MediaItemMapper.toDrmConfiguration(typed))
                    .setSubtitleConfigurations(value.textTracks.map(MediaItemMapper::toSubtitleConfiguration))
                    .setMediaMetadata(MediaMetadata.Builder().setExtras(DrmConfigBundle.fromTypedSource(typed).toBundle()).build())
                    .build()
                exo.setMediaItem(item)
                exo.prepare()
                exo.playWhenReady = isAutoplay
            }
            dispatchEvent(PlayerEvent(PlayerEventTypes.SOURCECHANGE))
        }

    override var isAutoplay = false
    override val isPaused get() = !exo.playWhenReady
    override val isEnded get() = exo.playbackState == ExoPlayer.STATE_ENDED
    override val isWaiting get() = source != null && exo.playbackState == ExoPlayer.STATE_BUFFERING
    override val isLive get() = exo.isCurrentMediaItemLive

    override var currentTime: Double
        get() = exo.currentPosition / 1000.0
        set(value) = if (value.isInfinite()) exo.seekToDefaultPosition() else exo.seekTo((value * 1000).toLong())

    override val duration: Double
        get() = when {
            isLive -> Double.POSITIVE_INFINITY
            exo.duration == C.TIME_UNSET -> Double.NaN
            else -> exo.duration / 1000.0
        }

    override val seekableStart get() = 0.0
    override val seekableEnd get() = if (exo.duration == C.TIME_UNSET) 0.0 else exo.duration / 1000.0

    override val audioTracks: List<MediaTrack<AudioQuality>> get() = audioAdapters.values.map { it.getMediaTrack() }
    override val videoTracks: List<MediaTrack<VideoQuality>> get() = videoAdapters.values.map { it.getMediaTrack() }
    override val textTracks: List<TextTrack> get() = textAdapters.values.map { it.getTextTrack() }

    override fun play() {
        if (isEnded) exo.seekToDefaultPosition()
        exo.play()
    }

    override fun pause() = exo.pause()

    fun release() {
        scope.cancel()
        exo.release()
    }

    override fun <E : Event<E>> addEventListener(type: EventType<E>, listener: EventListener<E>) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    override fun <E : Event<E>> removeEventListener(type: EventType<E>, listener: EventListener<E>) {
        listeners[type]?.remove(listener)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <E : Event<E>> fire(event: E) {
        listeners[event.type]?.toList()?.forEach { (it as EventListener<E>).handleEvent(event) }
    }

    /** What the time-update job and the track adapters drive. */
    private val tracker = object : PlaybackTimeTracker {
        override var lastDispatchedTime = -1.0

        override val currentProgramDateTime: Date?
            get() = exo.currentTimeline.takeUnless { it.isEmpty }
                ?.getWindow(exo.currentMediaItemIndex, Timeline.Window())
                ?.windowStartTimeMs?.takeIf { it != C.TIME_UNSET }
                ?.let { Date(it + exo.currentPosition) }

        override fun getCurrentTime() = exo.currentPosition / 1000.0

        override fun dispatchEvent(event: TimeUpdateEvent) {
            val shown = textAdapters.values.map { it.getTextTrack() }.filter { it.mode == TextTrackMode.SHOWING }
            showSubtitles(shown.flatMap { track ->
                track.cues.filter { event.currentTime >= it.startTime && event.currentTime < it.endTime }
                    .mapNotNull { it.content?.optString("content") }
            }.joinToString("\n") { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() })
            fire(event)
        }

        override fun markTimeUpdated() {
            lastDispatchedTime = getCurrentTime()
        }

        override fun getTrackSelectionOverride() = overrideOf(C.TRACK_TYPE_AUDIO)
        override fun setTrackSelectionOverride(override: TrackSelectionOverride?) = setOverride(C.TRACK_TYPE_AUDIO, override)
        override fun getVideoTrackOverride() = overrideOf(C.TRACK_TYPE_VIDEO)
        override fun setVideoTrackOverride(override: TrackSelectionOverride?) = setOverride(C.TRACK_TYPE_VIDEO, override)
        override fun getTextTrackOverride() = overrideOf(C.TRACK_TYPE_TEXT)
        override fun setTextTrackOverride(override: TrackSelectionOverride?) = setOverride(C.TRACK_TYPE_TEXT, override)

        override fun selectTracks(group: TrackGroup, trackIndexes: List<Int>) =
            setOverride(group.type, if (trackIndexes.isEmpty()) null else TrackSelectionOverride(group, trackIndexes))

        fun overrideOf(type: Int): TrackSelectionOverride? =
            exo.trackSelectionParameters.overrides.values.firstOrNull { it.type == type }

        fun setOverride(type: Int, override: TrackSelectionOverride?) {
            exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon().apply {
                if (override == null) clearOverridesOfType(type) else setOverrideForType(override)
            }.build()
        }
    }

    private fun dispatchEvent(event: PlayerEvent) = fire(event)

    // ExoPlayer's events, told as the SDK's.

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        timeUpdates?.cancel()
        if (isPlaying) {
            timeUpdates = scope.launch { PlaybackTimeUpdateJob(tracker).run(this) }
            dispatchEvent(PlayerEvent(PlayerEventTypes.PLAYING))
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) =
        dispatchEvent(PlayerEvent(if (playWhenReady) PlayerEventTypes.PLAY else PlayerEventTypes.PAUSE))

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> dispatchEvent(PlayerEvent(PlayerEventTypes.WAITING))
            ExoPlayer.STATE_ENDED -> dispatchEvent(PlayerEvent(PlayerEventTypes.ENDED))
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = dispatchEvent(PlayerEvent(PlayerEventTypes.DURATIONCHANGE))

    override fun onPlayerError(error: PlaybackException) =
        fire(ErrorEvent(ValsaFenException(MediaItemMapper.toErrorCode(error.errorCode), error.message.orEmpty(), error)))

    override fun onTracksChanged(tracks: Tracks) {
        val groups = tracks.groups
        audioAdapters.keys.retainAll(groups.map { it.mediaTrackGroup }.toSet())
        videoAdapters.keys.retainAll(groups.map { it.mediaTrackGroup }.toSet())
        textAdapters.keys.retainAll(groups.map { it.mediaTrackGroup }.toSet())
        for (group in groups) {
            val key = group.mediaTrackGroup
            when (group.type) {
                C.TRACK_TYPE_AUDIO -> audioAdapters[key]?.setGroup(group) ?: AudioTrackAdapter(tracker, group).also { audioAdapters[key] = it }.syncEnabled()
                C.TRACK_TYPE_VIDEO -> videoAdapters[key]?.setGroup(group) ?: VideoTrackAdapter(tracker, group).also { videoAdapters[key] = it }.syncEnabled()
                C.TRACK_TYPE_TEXT -> textAdapters[key]?.setGroup(group) ?: run { textAdapters[key] = TextTrackAdapter(tracker, group) }
            }
        }
        dispatchEvent(PlayerEvent(PlayerEventTypes.TRACKSCHANGE))
    }

    override fun onMetadata(metadata: Metadata) {
        for (i in 0 until metadata.length()) {
            val entry = metadata[i] as? CuesMetadataEntry ?: continue
            textAdapters.values.firstOrNull { it.getFormat().id == entry.format.id }?.addCues(entry.cue, metadata.presentationTimeUs)
        }
    }
}
