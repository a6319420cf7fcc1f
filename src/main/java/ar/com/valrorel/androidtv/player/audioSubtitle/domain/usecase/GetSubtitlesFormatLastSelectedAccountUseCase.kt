/*
 * Builds one AudioSubtitleConfig holding the account's last audio and subtitle choices and its
 * subtitle style. invoke reads the content type and category once, then awaits the first emission
 * of each lookup flow in turn. When a flow is empty or yields the second side of its Either, a
 * fixed default is used instead. The stored color key sets both opacity and color through the
 * String extensions below, and the size key sets size. Unknown keys fall back to TRANSPARENT,
 * WHITE and SMALL.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.audiosubs.domain.IAudioSubtitleVideoAccountRepository
import ar.com.valrorel.audiosubs.domain.entity.AudioSubtitleConfig
import ar.com.valrorel.audiosubs.domain.usecase.GetAccountAudioUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetAccountSubtitleUseCase

import kotlinx.coroutines.flow.firstOrNull

class GetSubtitlesFormatLastSelectedAccountUseCase(
    private val getAccountSubtitleUseCase: GetAccountSubtitleUseCase,
    private val getAccountAudioUseCase: GetAccountAudioUseCase,
    private val getSubtitleFormatUseCase: GetSubtitleFormatUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository,
    private val iAudioSubtitleVideoAccountRepository: IAudioSubtitleVideoAccountRepository,
) {
    suspend operator fun invoke(): AudioSubtitleConfig {
        val (contentType, category) = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory()

        // Unlike the language lookups, the subtitle format is read without content type or
        // category. A missing result gives the white-without-background, medium pair.
        val (color, size) =
            getSubtitleFormatUseCase()
                .firstOrNull()
                ?.fold(
                    { it },
                    { Pair("whiteWithoutBackground", "medium") },
                )
                ?: Pair("whiteWithoutBackground", "medium")

        // Only the first emission is used. An empty flow or the second Either side gives "es".
        val audioLanguage =
            getAccountAudioUseCase(contentType, category)
                .subscribeAndroid()
                .firstOrNull()
                ?.fold(
                    { it },
                    { "es" },
                ) ?: "es"

        // This follows the audio lookup, with "off" as the default subtitle choice.
        val subtitleLanguage =
            getAccountSubtitleUseCase(contentType, category)
                .subscribeAndroid()
                .firstOrNull()
                ?.fold(
                    { it },
                    { "off" },
                ) ?: "off"

        val accountId = iAudioSubtitleVideoAccountRepository.getAccountProfileId()

        return AudioSubtitleConfig(
            accountId = accountId,
            lastSelectedAudio = audioLanguage,
            lastSelectedSubtitle = subtitleLanguage,
            subtitleFormat =
                AudioSubtitleConfig.SubsStyle(
                    size = size.toSize(),
                    opacity = color.toOpacity(),
                    color = color.toColor(),
                ),
        )
    }
}

/**
 * Only the two "within background" keys are opaque. For example, the default
 * "whiteWithoutBackground" becomes TRANSPARENT.
 */
internal fun String.toOpacity(): AudioSubtitleConfig.SubsStyle.SubtitleOpacity {
    return when (this) {
        "whiteWithinBackground" -> AudioSubtitleConfig.SubsStyle.SubtitleOpacity.SOLID
        "yellowWithinBackground" -> AudioSubtitleConfig.SubsStyle.SubtitleOpacity.SOLID
        else -> AudioSubtitleConfig.SubsStyle.SubtitleOpacity.TRANSPARENT
    }
}

/**
 * Any key other than "medium" or "large", "small" included, becomes SMALL.
 */
internal fun String.toSize(): AudioSubtitleConfig.SubsStyle.SubtitleSize {
    return when (this) {
        "medium" -> AudioSubtitleConfig.SubsStyle.SubtitleSize.MEDIUM
        "large" -> AudioSubtitleConfig.SubsStyle.SubtitleSize.LARGE
        else -> AudioSubtitleConfig.SubsStyle.SubtitleSize.SMALL
    }
}

/**
 * Every key except "yellowWithinBackground" becomes WHITE.
 */
internal fun String.toColor(): AudioSubtitleConfig.SubsStyle.SubtitleColor {
    return when (this) {
        "yellowWithinBackground" -> AudioSubtitleConfig.SubsStyle.SubtitleColor.YELLOW
        else -> AudioSubtitleConfig.SubsStyle.SubtitleColor.WHITE
    }
}
