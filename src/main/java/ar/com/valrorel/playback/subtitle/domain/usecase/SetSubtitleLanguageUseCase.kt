/*
 * Applies a subtitle track choice together with the repository's current video type-and-category
 * pair.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleTrackUseCase
import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

class SetSubtitleLanguageUseCase(
    private val setSubtitleTrackUseCase: SetSubtitleTrackUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {
    suspend operator fun invoke(subtitle: String?) =
        iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().let {
            // The pair's first and second values go in that order; the collector drops every
            // emitted value, so ErrorNetwork results never reach the caller.
            setSubtitleTrackUseCase(subtitle, it.first, it.second)
                .subscribeAndroid().collect(SubtitleLanguageCollector)
        }
}
