/*
 * Saves a subtitle color and size together for the current content type and category. Both values
 * pass through unchanged, with no index mapping as in the separate color and size setters.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.Flow

class SetSubtitleFormatUseCase(
    private val setSubtitleFormatUseCase: ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleFormatUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository,
) {
    /**
     * Callers must pass full keys such as "whiteWithinBackground" and "medium" for toColor and
     * toSize to recognise them. The repository is called twice here.
     */
    operator fun invoke(
        color: String,
        size: String,
    ): Flow<Either<Unit, ErrorNetwork>> =
        setSubtitleFormatUseCase(
            color,
            size,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second,
        ).subscribeAndroid()
}
