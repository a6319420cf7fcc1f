/*
 * Saves the chosen subtitle language for the current content type and category through the
 * subtitle-track use case, in the same way as SetAudioLanguageUseCase.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleTrackUseCase

import kotlinx.coroutines.flow.collect

class SetSubtitleLanguageUseCase(
    private val setSubtitleTrackUseCase: SetSubtitleTrackUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository,
) {
    /**
     * collect() waits for completion and discards emissions.
     */
    suspend operator fun invoke(subtitle : String) {
        // The pair is read once, so type and category come from a single repository call, unlike
        // the format setters, which call it twice.
        val (contentType, category) = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory()
       setSubtitleTrackUseCase(
            subtitle,
            contentType,
            category
        ).subscribeAndroid().collect()
    }
}
