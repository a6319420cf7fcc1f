/*
 * Forwards a category string unchanged to the repository and returns whatever setVideoCategory
 * returns.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

class SetVideoCategoryUseCase(private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository) {
    operator fun invoke(category: String) =
        iVideoTypeAndCategoryRepository.setVideoCategory(category)
}
