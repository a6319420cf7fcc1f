/*
 * Saves the chosen audio language for the current content type and category through the
 * audio-track use case. invoke suspends until that flow completes and ignores whatever values it
 * emits.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.audiosubs.domain.usecase.SetAudioTrackUseCase

import kotlinx.coroutines.flow.collect

class SetAudioLanguageUseCase(
    private val setAudioTrackUseCase: SetAudioTrackUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository,
) {
    suspend operator fun invoke(audio : String) {
        val (contentType, category) = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory()
       setAudioTrackUseCase(
            audio,
            contentType,
            category
        ).subscribeAndroid().collect()
    }
}
