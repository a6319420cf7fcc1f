/*
 * Calling the use case stores the given video type string through the repository and returns
 * nothing.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository

class SetVideoTypeUseCase(private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository) {
    operator fun invoke(type: String) {
        iVideoTypeAndCategoryRepository.setVideoType(type)
    }
}
