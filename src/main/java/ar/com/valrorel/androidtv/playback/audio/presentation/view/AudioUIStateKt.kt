@file:JvmName("AudioUIStateKt")

package ar.com.valrorel.androidtv.playback.audio.presentation.view

import ar.com.valrorel.androidtv.playback.audio.domain.Audio

/**
 * Passes realState, not stateToUI; the Audio arguments are positional, so their order matters.
 */
fun AudioUIState.mapToAudio(): Audio {

    return Audio(
        name,
        imageUrl,
        url,
        realState
    )

}
