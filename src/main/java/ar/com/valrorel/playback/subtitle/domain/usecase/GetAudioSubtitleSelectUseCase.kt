/*
 * Asks GetSelectedAudioSubtitleUseCase which audio and subtitle pair is selected among the given
 * tracks. It passes the repository's current content type and category and returns the flow after
 * subscribeAndroid. Both track lists default to empty.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.audiosubs.domain.usecase.GetSelectedAudioSubtitleUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

import kotlinx.coroutines.flow.Flow

class GetAudioSubtitleSelectUseCase(
    private val getSelectedAudioSubtitleUseCase: GetSelectedAudioSubtitleUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {
    operator fun invoke(
        audioTracks: List<String> = emptyList(),
        subTracks: List<String> = emptyList()
    ): Flow<Either<Pair<String, String>, ErrorNetwork>> {
        return getSelectedAudioSubtitleUseCase(
            audioTracks,
            subTracks,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second
        ).subscribeAndroid()
    }
}
