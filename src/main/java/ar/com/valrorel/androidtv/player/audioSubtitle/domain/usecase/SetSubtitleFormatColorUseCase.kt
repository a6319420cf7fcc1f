/*
 * Saves a subtitle color choice for the current content type and category, first turning a menu
 * index into a stored color key. The delegate's flow goes back to the caller, who receives its
 * Either result.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.Flow

class SetSubtitleFormatColorUseCase(
    private val setSubtitleFormatColorUseCase: ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleFormatColorUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository,
) {
    /**
     * The repository is called twice, once for each component of the pair. For example, "1" is
     * saved as "yellowWithinBackground", which toOpacity and toColor read as SOLID and YELLOW.
     */
    operator fun invoke(color: String): Flow<Either<Unit, ErrorNetwork>> =
        setSubtitleFormatColorUseCase(
            mapToColor(color),
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second,
        ).subscribeAndroid()

    // Maps an option index to its color key; anything else passes through unchanged
    private fun mapToColor(color: String) =
        when (color) {
            "0" -> "whiteWithinBackground"
            "1" -> "yellowWithinBackground"
            "2" -> "whiteWithoutBackground"
            else -> color
        }
}
