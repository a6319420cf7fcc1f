/*
 * Click handler for one audio radio button: each call passes the clicked index and the shared
 * audioStates list to updateStates, then reports this row's track through onChangeAudio.
 */
package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.runtime.MutableState
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.AudioQuality

internal class AudioItemChangeAction(
    private val audioStates: List<MutableState<Boolean>>,
    private val onChangeAudio: (MediaTrack<AudioQuality>) -> Unit,
    private val item: MediaTrack<AudioQuality>
) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, selected: Boolean) {
        updateStates(index, audioStates)
        onChangeAudio(item)
    }
}
