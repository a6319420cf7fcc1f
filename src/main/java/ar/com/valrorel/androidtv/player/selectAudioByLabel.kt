package ar.com.valrorel.androidtv.player

import ar.com.valrorel.audiosubs.domain.entity.LanguageOption

/**
 * Selects the audio option whose language code matches [audioLabel], if any,
 * and reports the audio change to analytics.
 */
internal fun selectAudioByLabel(model: PlayerViewModel, audioLabel: String) {
    model.languageOptions
        .find { it.type == LanguageOption.Type.AUDIO && it.languageCode == audioLabel }
        ?.let { model.setAudio(it) }
    // The analytics event is sent even when no audio option matches the label.
    model.sendAnalyticsChangeAudioEvent(audioLabel)
}
