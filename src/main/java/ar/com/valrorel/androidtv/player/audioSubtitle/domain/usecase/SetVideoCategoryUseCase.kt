/*
 * Forwards a video category string to the repository when the use case is called as a function.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository

class SetVideoCategoryUseCase(private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository) {
    operator fun invoke(category: String) {
        iVideoTypeAndCategoryRepository.setVideoCategory(category)
    }
}
