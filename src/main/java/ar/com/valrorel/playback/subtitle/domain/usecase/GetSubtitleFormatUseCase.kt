/*
 * Gets the subtitle format for the current video. It passes the repository's content type and
 * category to the audiosubs GetSubtitleFormatUseCase and returns its flow after subscribeAndroid.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

import kotlinx.coroutines.flow.Flow

class GetSubtitleFormatUseCase(
    private val getSubtitleFormatUseCase: ar.com.valrorel.audiosubs.domain.usecase.GetSubtitleFormatUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {
    operator fun invoke(): Flow<Either<Pair<String, String>, ErrorNetwork>> {

        return getSubtitleFormatUseCase(
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second
        ).subscribeAndroid()

    }
}
