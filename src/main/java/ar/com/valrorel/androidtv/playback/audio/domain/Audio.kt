/*
 * Holds one playable audio item: its name, image, stream url and playback state.
 */
package ar.com.valrorel.androidtv.playback.audio.domain

import ar.com.valrorel.androidtv.playback.audio.presentation.view.AudioState

data class Audio(
    val name: String = "",
    val imageUrl: String = "",
    val url: String = "",
    val state: AudioState = AudioState.STOP
)
