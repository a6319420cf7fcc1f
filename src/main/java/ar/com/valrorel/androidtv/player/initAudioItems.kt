package ar.com.valrorel.androidtv.player

import ar.com.valrorel.audiosubs.domain.entity.LanguageOption

/**
 * Initializes the audio language options, selecting an option through [PlayerViewModel.setAudio].
 */
private fun PlayerViewModel.initAudioItems(audioItems: List<LanguageOption>) {
    // Options are initialized as the AUDIO type.
    initItem(audioItems, LanguageOption.Type.AUDIO) { setAudio(it) }
}
