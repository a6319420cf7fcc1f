/*
 * Gets the audio language options for a video. It forwards the given tracks and patched flag to
 * GetAudioOptionsUseCase together with the content type and category held in the repository, and
 * returns that use case's FlowWrapper unchanged.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.audiosubs.domain.usecase.GetAudioOptionsUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

class GetAudioOptionsSelectedUseCase(
    private val getAudioOptionsUseCase: GetAudioOptionsUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {
    operator fun invoke(
        audioOptions: List<Pair<String, String>> = emptyList(),
        patched: Boolean
    ): FlowWrapper<Either<List<LanguageOption>, ErrorNetwork>> {
        // Type and category are read when invoke runs and passed as plain values, so later
        // repository changes do not reach this call.
        return getAudioOptionsUseCase(
            audioOptions,
            patched,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second
        )
    }
}
