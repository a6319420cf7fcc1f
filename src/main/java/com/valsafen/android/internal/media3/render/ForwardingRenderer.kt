/*
 * Wraps a BaseRenderer and passes every Renderer and RendererCapabilities call straight to it, so
 * a subclass can change a single answer, such as the track type, while the wrapped renderer does
 * the work. The wrapper keeps no state of its own. Lifecycle calls (init, enable, start, render,
 * stop, disable, reset, release) and the state, stream and position getters all reach the one
 * wrapped instance, so the player's usual call order carries through unchanged. Capability queries
 * and capability-change callbacks are routed back through the wrapper so that subclass overrides
 * stay visible to the player.
 */
package com.valsafen.android.internal.media3.render

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.BaseRenderer
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.MediaClock
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.RendererConfiguration
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SampleStream
import java.io.IOException

/**
 * A BaseRenderer is required because it implements both Renderer and RendererCapabilities, so one
 * reference serves the calls of both interfaces.
 */
@OptIn(UnstableApi::class)
open class ForwardingRenderer(protected val renderer: BaseRenderer) : Renderer, RendererCapabilities {

    @Throws(ExoPlaybackException::class)
    override fun handleMessage(messageType: Int, message: Any?) {
        renderer.handleMessage(messageType, message)
    }

    /**
     * Returning the wrapper rather than the wrapped renderer's capabilities sends supportsFormat,
     * getTrackType and the other capability queries through this class, where a subclass may
     * override them.
     */
    override fun getCapabilities(): RendererCapabilities {
        return this
    }

    @Throws(ExoPlaybackException::class)
    override fun enable(
        configuration: RendererConfiguration,
        formats: Array<out Format>,
        stream: SampleStream,
        positionUs: Long,
        joining: Boolean,
        mayRenderStartOfStream: Boolean,
        startPositionUs: Long,
        offsetUs: Long,
        mediaPeriodId: MediaSource.MediaPeriodId
    ) {
        // All arguments, including the offset and the media period id, are forwarded unchanged, so
        // stream timing is handled entirely by the wrapped renderer.
        renderer.enable(
            configuration, formats, stream, positionUs, joining, mayRenderStartOfStream,
            startPositionUs, offsetUs, mediaPeriodId
        )
    }

    @Throws(ExoPlaybackException::class)
    override fun start() {
        renderer.start()
    }

    @Throws(ExoPlaybackException::class)
    override fun replaceStream(
        formats: Array<Format>,
        stream: SampleStream,
        startPositionUs: Long,
        offsetUs: Long,
        mediaPeriodId: MediaSource.MediaPeriodId
    ) {
        renderer.replaceStream(formats, stream, startPositionUs, offsetUs, mediaPeriodId)
    }

    override fun getStream(): SampleStream? {
        return renderer.stream
    }

    override fun hasReadStreamToEnd(): Boolean {
        return renderer.hasReadStreamToEnd()
    }

    override fun setCurrentStreamFinal() {
        renderer.setCurrentStreamFinal()
    }

    @Throws(IOException::class)
    override fun maybeThrowStreamError() {
        renderer.maybeThrowStreamError()
    }

    @Throws(ExoPlaybackException::class)
    override fun resetPosition(positionUs: Long) {
        renderer.resetPosition(positionUs)
    }

    @Throws(ExoPlaybackException::class)
    override fun setPlaybackSpeed(currentPlaybackSpeed: Float, targetPlaybackSpeed: Float) {
        renderer.setPlaybackSpeed(currentPlaybackSpeed, targetPlaybackSpeed)
    }

    override fun enableMayRenderStartOfStream() {
        renderer.enableMayRenderStartOfStream()
    }

    override fun setTimeline(timeline: Timeline) {
        renderer.setTimeline(timeline)
    }

    @Throws(ExoPlaybackException::class)
    override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
        renderer.render(positionUs, elapsedRealtimeUs)
    }

    override fun stop() {
        renderer.stop()
    }

    override fun disable() {
        renderer.disable()
    }

    override fun release() {
        renderer.release()
    }

    /**
     * The state is read from the wrapped renderer, which moves through its own states as the
     * forwarded lifecycle calls arrive.
     */
    override fun getState(): Int {
        return renderer.state
    }

    /**
     * Renderer and RendererCapabilities share this signature, so one subclass override changes the
     * answer for both.
     */
    override fun getTrackType(): Int {
        return renderer.trackType
    }

    @Throws(ExoPlaybackException::class)
    override fun supportsFormat(format: Format): Int {
        return renderer.supportsFormat(format)
    }

    @Throws(ExoPlaybackException::class)
    override fun supportsMixedMimeTypeAdaptation(): Int {
        return renderer.supportsMixedMimeTypeAdaptation()
    }

    override fun getName(): String {
        return renderer.name
    }

    override fun isCurrentStreamFinal(): Boolean {
        return renderer.isCurrentStreamFinal
    }

    override fun getDurationToProgressUs(positionUs: Long, elapsedRealtimeUs: Long): Long {
        return renderer.getDurationToProgressUs(positionUs, elapsedRealtimeUs)
    }

    override fun reset() {
        renderer.reset()
    }

    override fun init(index: Int, playerId: PlayerId, clock: Clock) {
        renderer.init(index, playerId, clock)
    }

    override fun isEnded(): Boolean {
        return renderer.isEnded
    }

    override fun isReady(): Boolean {
        return renderer.isReady
    }

    override fun getReadingPositionUs(): Long {
        return renderer.readingPositionUs
    }

    override fun getMediaClock(): MediaClock? {
        return renderer.mediaClock
    }

    override fun setListener(listener: RendererCapabilities.Listener) {
        // report capability changes as coming from this wrapper instead of the wrapped renderer
        renderer.setListener { listener.onRendererCapabilitiesChanged(this) }
    }

    /**
     * Clearing the listener on the wrapped renderer also drops the adapter lambda that setListener
     * installed.
     */
    override fun clearListener() {
        renderer.clearListener()
    }
}
