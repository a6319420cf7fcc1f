/*
 * Screen state for one audio item, convertible to a domain Audio.
 */
package ar.com.valrorel.androidtv.playback.audio.presentation.view

import ar.com.valrorel.androidtv.playback.audio.domain.Audio

data class AudioUIState(
    val name: String = "",
    val imageUrl: String = "",
    val url: String = "",
    val stateToUI: AudioState = AudioState.PLAY,
    val realState: AudioState = AudioState.STOP,
)

/**
 * Uses realState, not stateToUI, as the Audio's state.
 */
fun AudioUIState.mapToAudio(): Audio {

    return Audio(
        name,
        imageUrl,
        url,
        realState
    )

}
