// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.player

import com.valsafen.android.api.abr.Abr
import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.EventType
import com.valsafen.android.api.network.Network
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.source.SourceDescription

/**
 * The player of a ValsaFenView. Times are in seconds; currentTime = Double.POSITIVE_INFINITY seeks
 * to the live edge. The seekable range is [seekableStart, seekableEnd].
 */
interface Player {
    var source: SourceDescription?
    var isAutoplay: Boolean
    val isPaused: Boolean
    val isEnded: Boolean
    /** True while the player waits for data to play. */
    val isWaiting: Boolean
    val isLive: Boolean
    var currentTime: Double
    val duration: Double
    val seekableStart: Double
    val seekableEnd: Double
    val audioTracks: List<MediaTrack<AudioQuality>>
    val videoTracks: List<MediaTrack<VideoQuality>>
    val textTracks: List<TextTrack>
    val network: Network
    val abr: Abr
    fun play()
    fun pause()
    fun <E : Event<E>> addEventListener(type: EventType<E>, listener: EventListener<E>)
    fun <E : Event<E>> removeEventListener(type: EventType<E>, listener: EventListener<E>)
}
