package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.audiosubs.domain.entity.AudioSubtitleConfig

/**
 * Only the two "Within" keys are solid. Any other string, including "whiteWithoutBackground" or an
 * unknown key, is transparent.
 */
internal fun String.toOpacity(): AudioSubtitleConfig.SubsStyle.SubtitleOpacity {
    return when (this) {
        "whiteWithinBackground" -> AudioSubtitleConfig.SubsStyle.SubtitleOpacity.SOLID
        "yellowWithinBackground" -> AudioSubtitleConfig.SubsStyle.SubtitleOpacity.SOLID
        else -> AudioSubtitleConfig.SubsStyle.SubtitleOpacity.TRANSPARENT
    }
}

/**
 * Any unrecognised size string becomes SMALL, not only "small".
 */
internal fun String.toSize(): AudioSubtitleConfig.SubsStyle.SubtitleSize {
    return when (this) {
        "medium" -> AudioSubtitleConfig.SubsStyle.SubtitleSize.MEDIUM
        "large" -> AudioSubtitleConfig.SubsStyle.SubtitleSize.LARGE
        else -> AudioSubtitleConfig.SubsStyle.SubtitleSize.SMALL
    }
}

/**
 * Only the yellow key yields YELLOW. Every other string is WHITE.
 */
internal fun String.toColor(): AudioSubtitleConfig.SubsStyle.SubtitleColor {
    return when (this) {
        "yellowWithinBackground" -> AudioSubtitleConfig.SubsStyle.SubtitleColor.YELLOW
        else -> AudioSubtitleConfig.SubsStyle.SubtitleColor.WHITE
    }
}
