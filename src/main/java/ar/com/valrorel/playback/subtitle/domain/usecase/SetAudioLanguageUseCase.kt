/*
 * Applies an audio track choice together with the video type-and-category pair read from the
 * repository.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.audiosubs.domain.usecase.SetAudioTrackUseCase
import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

class SetAudioLanguageUseCase(
    private val setAudioTrackUseCase: SetAudioTrackUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {
    /**
     * Suspends until the track flow finishes; a null audio passes through unchanged, and any
     * emitted result is discarded.
     */
    suspend operator fun invoke(audio: String?) =
        iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().let {
            setAudioTrackUseCase(audio, it.first,it.second)
                .subscribeAndroid().collect(AudioLanguageCollector)
        }

}
