package ar.com.valrorel.androidtv.player

import ar.com.valrorel.audiosubs.domain.entity.LanguageOption

/**
 * Selects the subtitle option whose language code matches [subtitleLabel], if any,
 * and reports the subtitle change to analytics.
 */
internal fun selectSubtitleByLabel(model: PlayerViewModel, subtitleLabel: String) {
    model.languageOptions
        .find { it.type == LanguageOption.Type.SUBTITLE && it.languageCode == subtitleLabel }
        ?.let { model.setSubtitle(it) }
    // The analytics event is sent even when no subtitle option matches, reporting the requested
    // label.
    model.sendAnalyticsChangeSubtitleEvent(subtitleLabel)
}
