/*
 * Saves a subtitle size choice for the current content type and category, first turning a menu
 * index into a stored size key. The delegate's flow goes back to the caller, who receives its
 * Either result.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.Flow

class SetSubtitleFormatSizeUseCase(
    private val setSubtitleFormatSizeUseCase: ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleFormatSizeUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository,
) {
    /**
     * The repository is called twice, once for each component of the pair. For example, "2" is
     * saved as "large", which toSize reads as LARGE, while "small" passes through unchanged.
     */
    operator fun invoke(size: String): Flow<Either<Unit, ErrorNetwork>> =
        setSubtitleFormatSizeUseCase(
            mapToSize(size),
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second,
        ).subscribeAndroid()

    // Maps an option index to its size key; anything else passes through unchanged
    private fun mapToSize(size: String) =
        when (size) {
            "0" -> "small"
            "1" -> "medium"
            "2" -> "large"
            else -> size
        }
}
