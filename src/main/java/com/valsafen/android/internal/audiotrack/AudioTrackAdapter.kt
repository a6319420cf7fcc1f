/*
 * Exposes one MediaPlayer audio track as an InternalAudioTrack whose adapter is this object, so
 * enable checks and changes go through the MediaPlayerProxy by the track's uid; quality requests
 * are accepted and ignored.
 */
package com.valsafen.android.internal.audiotrack

import android.media.MediaPlayer
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality
import com.valsafen.android.internal.player.progressive.mediatrack.MediaPlayerProxy
import com.valsafen.android.internal.player.track.mediatrack.InternalAudioTrack
import com.valsafen.android.internal.player.track.mediatrack.InternalMediaTrack

class AudioTrackAdapter(
    private val mediaPlayer : MediaPlayerProxy,
    index: Int,
    trackInfo: MediaPlayer.TrackInfo
) : InternalMediaTrack.Adapter<AudioQuality> {

    /**
     * Built during construction; reading trackId++ advances the shared counter, so each new
     * adapter takes the next id string, and the track language fills two fields.
     */
    val audioTrack
        = InternalAudioTrack(
            trackId++.toString(),
            index,
            trackInfo.language,
            trackInfo.language,
            "", // there is no info
            adapter = this)


    override fun isEnabled(): Boolean {
        // Enabled only while the proxy reports this track's uid as the selected audio track.
        return audioTrack.uid == mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
    }

    override fun setEnabled(enabled: Boolean) {
        // setEnabled(false) makes no call, so isEnabled keeps following whatever the proxy has
        // selected.
        if(enabled) mediaPlayer.selectTrack(audioTrack.uid)
    }

    override fun setTargetQuality(quality: AudioQuality?) {
        // quality selection is not supported
    }

    override fun setTargetQualities(qualities: MutableList<out AudioQuality>?) {
        // quality selection is not supported
    }

}
