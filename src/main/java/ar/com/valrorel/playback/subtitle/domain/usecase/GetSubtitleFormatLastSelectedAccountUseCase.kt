/*
 * Builds an AudioSubtitleConfig from the account user id and the audio and subtitle choices saved
 * for the current content type and category. It reads the type and category pair once and shares
 * it between the two account lookups, then suspends until each lookup's flow yields its first
 * value.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.audiosubs.domain.entity.AudioSubtitleConfig
import ar.com.valrorel.audiosubs.domain.usecase.GetAccountAudioUseCase
import ar.com.valrorel.audiosubs.domain.usecase.GetAccountSubtitleUseCase
import ar.com.valrorel.core.network.domain.entity.UserIdEntity
import ar.com.valrorel.core.network.domain.repository.UserIdRepository
import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

import kotlinx.coroutines.flow.firstOrNull

class GetSubtitleFormatLastSelectedAccountUseCase(
    private val userIdRepository: UserIdRepository,
    private val getAccountSubtitleUseCase: GetAccountSubtitleUseCase,
    private val getAccountAudioUseCase: GetAccountAudioUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {
    suspend operator fun invoke(): AudioSubtitleConfig {
        val typeAndCategory = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory()
        val userId = userIdRepository.get(UserIdEntity.Type.Account)

        // firstOrNull takes only the first emission. An error result goes to the second fold
        // branch and gives "es", and an empty flow or null value also ends at "es" through the
        // elvis.
        val audio =
            getAccountAudioUseCase(typeAndCategory.first, typeAndCategory.second)
                .subscribeAndroid()
                .firstOrNull()
                ?.fold({ value -> value }, { "es" }) ?: "es"

        // Same fallback as audio, with "off" for an error, an empty flow or a null value.
        val subtitles =
            getAccountSubtitleUseCase(typeAndCategory.first, typeAndCategory.second)
                .subscribeAndroid()
                .firstOrNull()
                ?.fold({ value -> value }, { "off" }) ?: "off"

        return AudioSubtitleConfig(userId.id, audio, subtitles)
    }
}
