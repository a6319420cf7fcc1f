package ar.com.valrorel.androidtv.playback.audio.presentation.view

/**
 * Defaults differ: stateToUI starts at PLAY while realState starts at STOP.
 */
data class AudioUIState(
    val name: String = "",
    val imageUrl: String = "",
    val url: String = "",
    val stateToUI: AudioState = AudioState.PLAY,
    val realState: AudioState = AudioState.STOP,
)
