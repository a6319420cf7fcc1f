/*
 * Sends audio and subtitle track names, with the stored content type and category, to
 * GetSelectedAudioSubtitleUseCase. It returns that use case's flow after subscribeAndroid(). Both
 * track lists default to empty, so a caller can send the stored type and category alone.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.audiosubs.domain.usecase.GetSelectedAudioSubtitleUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.Flow

class GetAudioAndSubtitleSelectUseCase(
    private val getSelectedAudioSubtitleUseCase: GetSelectedAudioSubtitleUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {

    operator fun invoke(
        audioTracks: List<String> = emptyList(),
        subTracks: List<String> = emptyList(),
    ): Flow<Either<Pair<String, String>, ErrorNetwork>> {

        // The type and category are read from the repository when invoke runs, so setVideoType and
        // setVideoCategory must be called first. Otherwise the holder's defaults are used.
        return getSelectedAudioSubtitleUseCase.invoke(
            audioTracks = audioTracks,
            subTracks = subTracks,
            videoType = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            category = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second
        ).subscribeAndroid()

    }
}
