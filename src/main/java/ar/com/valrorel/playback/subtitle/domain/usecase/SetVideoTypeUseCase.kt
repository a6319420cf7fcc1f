/*
 * Passes a video type string straight to the repository's setVideotype call and returns its
 * result.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

class SetVideoTypeUseCase(private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository) {
    operator fun invoke(type: String) = iVideoTypeAndCategoryRepository.setVideotype(type)
}
