/*
 * Puts the SDK player behind the Player interface that the screen uses. PlayerImpl subscribes to
 * the SDK's state, duration, track, time and error events as it is built. It copies what they
 * report into Compose state through update(), and every command calls update() again right after
 * acting. Track and quality getters read the tracksVersion counter, so bumping it makes Compose
 * read the SDK's lists again. rememberPlayerInstance keeps one PlayerImpl per composition,
 * forwards pause and resume to the view, and tears everything down on disposal.
 */
package ar.com.valrorel.playback.player.presentation.ui.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.Box
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ar.com.valrorel.playback.player.domain.model.LogErrorEvent
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.ui.view.utils.TimeRanges
import com.valsafen.android.api.ValsaFenView
import com.valsafen.android.api.error.ErrorCode
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.player.ErrorEvent
import com.valsafen.android.api.event.player.PlayerEvent
import com.valsafen.android.api.event.player.PlayerEventTypes
import com.valsafen.android.api.network.http.HTTPInterceptor
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackKind
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.api.source.TypedSource
import com.valsafen.android.api.source.drm.DRMConfiguration
import com.valsafen.android.api.source.drm.KeySystemConfiguration
import com.valsafen.android.internal.event.TimeUpdateEvent

/**
 * What the player screen asks of the player. Times are in seconds; on live content a time is an
 * offset back from the live edge.
 */
interface Player {
    val player: com.valsafen.android.api.player.Player?
    val paused: Boolean
    val ended: Boolean
    val loading: Boolean
    val playing: Boolean
    val currentTime: Double
    val singleCurrentTime: Double
    val duration: Double
    val liveOffset: Double
    val seekable: TimeRanges
    val audioTracks: List<MediaTrack<AudioQuality>>
    val subtitleTracks: List<TextTrack>
    var activeAudioTrack: MediaTrack<AudioQuality>?
    var activeSubtitleTrack: TextTrack?
    val videoQualities: List<VideoQuality>
    val targetVideoQualities: List<VideoQuality>
    var activeVideoQuality: VideoQuality?
    var targetVideoQuality: VideoQuality?

    fun setContentSourceData(sourceData: SourceData)
    fun stop()
    fun play()
    fun pause()
    fun forward10()
    fun rewind(startTime: Double, isLive: Boolean)
    fun seekTo(targetStartTime: Double, targetTime: Double, isLive: Boolean)
    fun setCurrentTime(time: Double, isLive: Boolean)
    fun goLive()
    fun restart(startTime: Double, isLiveNow: Boolean)
}

/**
 * The player screen's player on the SDK's view. Its state is Compose state, updated from the SDK's
 * events, so the screen recomposes as playback moves.
 */
class PlayerImpl(
    val valsaFenView: ValsaFenView,
    private val domainAction: () -> DomainAction,
    private val isTrickModesVisible: () -> Boolean,
) : Player {
    /**
     * This is read once at construction, and every listener and command uses this same SDK player.
     */
    override val player: com.valsafen.android.api.player.Player = valsaFenView.player

    override var paused by mutableStateOf(true)
        private set
    override var ended by mutableStateOf(false)
        private set
    override var loading by mutableStateOf(false)
        private set
    override var playing by mutableStateOf(false)
        private set
    /**
     * time and length are snapshots copied by update(). Between events and commands they can trail
     * the SDK.
     */
    private var time by mutableDoubleStateOf(0.0)
    private var length by mutableDoubleStateOf(0.0)
    /**
     * The counter carries no data. Getters read it only so that Compose recomposes when it is
     * bumped after a track or quality change.
     */
    private var tracksVersion by mutableStateOf(0)
    /**
     * These three flags are plain fields that setContentSourceData sets for each source. Compose
     * does not observe them.
     */
    private var isLiveSource = false
    private var resumePending = false
    private var languagesPending = false

    /**
     * The six state event types registered in init share this listener, which only refreshes the
     * snapshot.
     */
    private val stateListener = EventListener<PlayerEvent> { update() }
    private val timeListener = EventListener<TimeUpdateEvent> {
        update()
        // The trick-mode visibility is read through the lambda on every tick, so it reflects the
        // screen's latest value.
        domainAction().updateTime(currentTime, isTrickModesVisible(), liveOffset)
    }
    /** With the length known, VOD resumes from the bookmark the screen gives, once per source. */
    private val durationListener = EventListener<PlayerEvent> {
        update()
        // A live stream's length is infinite, and known: the screen opens its overlay on it too.
        if (!player.duration.isNaN()) domainAction().updateRealDuration(player.duration)
        // Resume needs a finite, known length. For example, on a VOD with a 3600 s duration and a
        // 1200 s bookmark, the first such DURATIONCHANGE jumps to 1200 and clears the flag, so
        // later duration changes never jump again. A bookmark of 0 or less leaves the position
        // alone.
        if (resumePending && !player.duration.isNaN() && !player.duration.isInfinite()) {
            resumePending = false
            val bookmark = domainAction().getBookmarkPosition()
            if (bookmark > 0) player.currentTime = bookmark
        }
    }
    private val tracksListener = EventListener<PlayerEvent> {
        // The counter is bumped first so that the track getters used below read the new lists.
        tracksVersion++
        activeVideoQuality?.let { domainAction().setBandwidth(it.bandwidth.toString()) }
        // Once a source's tracks are known, the view model picks the account's languages for them.
        if (languagesPending && audioTracks.isNotEmpty()) {
            // The flag is cleared before setup, so each source's languages are set up once. If the
            // audio list is still empty, setup waits for a later TRACKSCHANGE.
            languagesPending = false
            // Each option is the language (or "") paired with its index as text. For example,
            // tracks es and en become (es, 0) and (en, 1). The callback enables the first audio
            // track whose language equals the chosen code. If none matches, nothing changes.
            domainAction().initAudio(audioTracks.mapIndexed { i, it -> Pair(it.language ?: "", i.toString()) }) { option ->
                audioTracks.firstOrNull { it.language == option.languageCode }?.let { it.isEnabled = true; tracksVersion++ }
            }
            // When no subtitle track matches the chosen code, showSubtitle(null) turns every
            // subtitle track off.
            domainAction().initSubtitles(subtitleTracks.mapIndexed { i, it -> Pair(it.language ?: "", i.toString()) }) { option ->
                showSubtitle(subtitleTracks.firstOrNull { it.language == option.languageCode })
            }
        }
    }
    private val errorListener = EventListener<ErrorEvent> { event ->
        update()
        val error = event.errorObject
        // DRM failures are recognised only by the CONTENT_PROTECTION prefix of the error code's
        // enum name. That flag goes into the analytics event and decides which of the two error
        // screens is requested.
        val isDrmError = error.code.name.startsWith("CONTENT_PROTECTION")
        domainAction().sendAnalyticsError(
            LogErrorEvent(
                code = error.code.name,
                name = error.javaClass.simpleName,
                message = error.message ?: "",
                errorStacktrace = error.stackTraceToString(),
                isDrmError = isDrmError,
            )
        )
        if (isDrmError) domainAction().showContentProtectionError() else domainAction().playerUnrecoverableError()
    }

    init {
        // Registration happens in the constructor, so events start updating this instance as soon
        // as it exists.
        listOf(PlayerEventTypes.PLAY, PlayerEventTypes.PLAYING, PlayerEventTypes.PAUSE, PlayerEventTypes.WAITING,
            PlayerEventTypes.ENDED, PlayerEventTypes.SOURCECHANGE).forEach { player.addEventListener(it, stateListener) }
        player.addEventListener(PlayerEventTypes.DURATIONCHANGE, durationListener)
        player.addEventListener(PlayerEventTypes.TRACKSCHANGE, tracksListener)
        player.addEventListener(PlayerEventTypes.TIMEUPDATE, timeListener)
        player.addEventListener(PlayerEventTypes.ERROR, errorListener)
    }

    private fun update() {
        paused = player.isPaused
        ended = player.isEnded
        loading = player.isWaiting
        // Playing requires a source, so after stop() clears it, playing reads false even when the
        // SDK is not paused.
        playing = !player.isPaused && !player.isWaiting && !player.isEnded && player.source != null
        time = player.currentTime
        length = player.duration
    }

    /** Seconds played; on live content, seconds back from the live edge are subtracted by the caller. */
    override val currentTime: Double get() = time
    override val singleCurrentTime: Double get() = time
    /**
     * Both NaN (no length yet) and infinity (live) read as 0.
     */
    override val duration: Double get() = if (length.isNaN() || length.isInfinite()) 0.0 else length

    /** Seconds between the live edge and the position; 0 on VOD. */
    override val liveOffset: Double
        get() = if (isLiveSource) (player.seekableEnd - time).coerceAtLeast(0.0) else 0.0

    /**
     * This gives one range when the end lies past the start, for example 0..7200, and otherwise an
     * empty list whose bounds is null.
     */
    override val seekable: TimeRanges
        get() = if (player.seekableEnd > player.seekableStart) TimeRanges(listOf(player.seekableStart..player.seekableEnd))
        else TimeRanges(emptyList())

    override val audioTracks: List<MediaTrack<AudioQuality>>
        get() = tracksVersion.let { player.audioTracks }
    override val subtitleTracks: List<TextTrack>
        get() = tracksVersion.let { player.textTracks.filter { it.kind == TextTrackKind.SUBTITLES.type || it.kind == TextTrackKind.CAPTIONS.type } }

    /**
     * The getter returns the first enabled track. Setting null changes no track and calls no
     * setAudio, but still bumps the counter.
     */
    override var activeAudioTrack: MediaTrack<AudioQuality>?
        get() = audioTracks.firstOrNull { it.isEnabled }
        set(value) {
            value?.isEnabled = true
            tracksVersion++
            value?.language?.let { domainAction().setAudio(it) }
        }

    /**
     * The value is stored through setSubtitles as "off" when the track is null or has no language.
     */
    override var activeSubtitleTrack: TextTrack?
        get() = subtitleTracks.firstOrNull { it.mode == TextTrackMode.SHOWING }
        set(value) {
            showSubtitle(value)
            domainAction().setSubtitles(value?.language ?: "off")
        }

    private fun showSubtitle(track: TextTrack?) {
        // Tracks are compared by equality: the matching track is shown and every other one is
        // disabled, so at most one is showing at a time.
        subtitleTracks.forEach { it.mode = if (it == track) TextTrackMode.SHOWING else TextTrackMode.DISABLED }
        tracksVersion++
    }

    /**
     * The enabled video track is used, or else the first one. It is null when there are no video
     * tracks, in which case the quality lists are empty.
     */
    private val videoTrack get() = player.videoTracks.firstOrNull { it.isEnabled } ?: player.videoTracks.firstOrNull()

    override val videoQualities: List<VideoQuality>
        get() = tracksVersion.let { videoTrack?.qualities?.toList() ?: emptyList() }
    override val targetVideoQualities: List<VideoQuality>
        get() = tracksVersion.let { videoTrack?.targetQualities?.toList() ?: emptyList() }
    override var activeVideoQuality: VideoQuality?
        get() = tracksVersion.let { videoTrack?.activeQuality }
        set(value) = selectQuality(value)
    override var targetVideoQuality: VideoQuality?
        get() = tracksVersion.let { videoTrack?.targetQualities?.singleOrNull() }
        set(value) = selectQuality(value)

    /** A null quality lets the player choose again among all of them. */
    private fun selectQuality(quality: VideoQuality?) {
        val track = videoTrack ?: return
        // Auto targets every quality so that the SDK can switch among them, while a single quality
        // pins playback to it.
        if (quality == null) track.setTargetQualities(track.qualities.toList()) else track.setTargetQuality(quality)
        tracksVersion++
    }

    override fun setContentSourceData(sourceData: SourceData) {
        // Catch-up and live sources skip bookmark resume. liveOffset treats only live-now sources
        // as live.
        isLiveSource = sourceData.contentData.isLiveNow
        resumePending = !sourceData.contentData.isLiveOrCatchup
        languagesPending = true
        // Widevine is configured only when a licence server URL is given, and the source's headers
        // go with the licence request.
        val drm = sourceData.licenseServer.takeIf { it.isNotEmpty() }?.let {
            DRMConfiguration(widevine = KeySystemConfiguration(it, sourceData.headers.toMap()))
        }
        // Setting the source emits SOURCECHANGE, so stateListener refreshes the snapshot as well.
        player.source = SourceDescription(listOf(TypedSource(sourceData.url, drm = drm)))
        // Analytics receives this instance only after the new source is in place.
        domainAction().setupAnalytics(this)
        update()
    }

    override fun stop() {
        // Clearing the source is what stop means here, and it leaves the view in place for a later
        // source.
        player.source = null
        update()
    }

    override fun play() {
        player.play()
        update()
    }

    override fun pause() {
        player.pause()
        update()
    }

    override fun forward10() {
        // There is no clamp here, unlike rewind and seekTo.
        player.currentTime = player.currentTime + 10
        update()
    }

    /** Ten seconds back, but not before the programme's start on live content. */
    override fun rewind(startTime: Double, isLive: Boolean) {
        val target = player.currentTime - 10
        // On live content the floor is startTime seconds before the live edge. For example, with
        // an edge at 5000 and startTime 1800 the floor is 3200, so a position of 3205 goes to 3200
        // rather than 3195. On VOD the floor is 0.
        player.currentTime = if (isLive) maxOf(target, player.seekableEnd - startTime) else maxOf(target, 0.0)
        update()
    }

    /** Moves by the seek bar's step: targetTime seconds from the current position. */
    override fun seekTo(targetStartTime: Double, targetTime: Double, isLive: Boolean) {
        val target = player.currentTime + targetTime
        // On live content the target stays between the programme start and the edge. For example,
        // with an edge at 5000, a start offset of 1800, a position of 4995 and a step of 30, the
        // target 5025 becomes 5000. On VOD only the lower bound of 0 applies.
        player.currentTime = if (isLive) target.coerceIn(player.seekableEnd - targetStartTime, player.seekableEnd) else target.coerceAtLeast(0.0)
        update()
    }

    /** On live content time is the offset back from the live edge. */
    override fun setCurrentTime(time: Double, isLive: Boolean) {
        // For example, with the edge at 5000, a live time of 60 sets the position to 4940.
        player.currentTime = if (isLive) player.seekableEnd - time else time
        update()
    }

    override fun goLive() {
        // Positive infinity is passed as the position; where it lands is left to the SDK.
        player.currentTime = Double.POSITIVE_INFINITY
        update()
    }

    /** Back to the programme's start, startTime seconds before the live edge; VOD starts over. */
    override fun restart(startTime: Double, isLiveNow: Boolean) {
        // With the edge at 5000 and startTime 1800 the position becomes 3200. If the offset
        // reaches past the edge, for example 6000, the result is clamped to 0.
        player.currentTime = if (isLiveNow) (player.seekableEnd - startTime).coerceAtLeast(0.0) else 0.0
        update()
    }

    fun addHttpInterceptor(interceptor: HTTPInterceptor) = player.network.addHTTPInterceptor(interceptor)

    /**
     * rememberPlayerInstance calls this last on disposal, after the interceptor is removed.
     */
    fun release() {
        valsaFenView.onDestroy()
    }
}

/**
 * One player for the screen's life: the view pauses with the lifecycle and is released when the
 * screen leaves composition (BACK, the detail), which also stops the concurrency check.
 */
@Composable
fun rememberPlayerInstance(
    viewLifecycleOwner: LifecycleOwner,
    httpInterceptor: HTTPInterceptor,
    domainAction: DomainAction,
    isTrickModesVisible: Boolean,
): PlayerImpl {
    val context = LocalContext.current
    // The lambdas passed to PlayerImpl read these updated states, so the remembered player always
    // sees the latest domain action and visibility without being rebuilt.
    val currentDomainAction by rememberUpdatedState(domainAction)
    val trickModesVisible by rememberUpdatedState(isTrickModesVisible)
    // remember has no keys, so the context and interceptor from the first composition are the ones
    // used.
    val player = remember {
        PlayerImpl(ValsaFenView(context), { currentDomainAction }, { trickModesVisible }).apply {
            addHttpInterceptor(httpInterceptor)
        }
    }
    DisposableEffect(viewLifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) player.valsaFenView.onPause()
            if (event == Lifecycle.Event.ON_RESUME) player.valsaFenView.onResume()
        }
        viewLifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed first so that no lifecycle callback reaches the view after it is
        // destroyed, and release comes last because the steps before it still use the player.
        onDispose {
            viewLifecycleOwner.lifecycle.removeObserver(observer)
            // Leaving the screen ends the concurrency session and sends the bookmark saved on pause.
            currentDomainAction.stopConcurrencyCheck()
            // This removes the same interceptor that was added when the player was built.
            player.player.network.removeHTTPInterceptor(httpInterceptor)
            player.release()
        }
    }
    return player
}

/** The player's video surface with the screen's content over it. */
@Composable
fun ValsaFenContainer(modifier: Modifier = Modifier, player: Player, content: @Composable () -> Unit) {
    // Children stack in order, so the video surface is drawn first and the content over it. A
    // Player that is not a PlayerImpl gets the content alone.
    Box(modifier = modifier) {
        (player as? PlayerImpl)?.let { impl ->
            AndroidView(factory = { impl.valsaFenView }, modifier = Modifier.matchParentSize())
        }
        content()
    }
}
