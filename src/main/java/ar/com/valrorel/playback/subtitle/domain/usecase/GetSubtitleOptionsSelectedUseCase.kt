/*
 * Gets the subtitle language options for the given tracks. It adds the repository's current
 * content type and category and returns GetSubtitleOptionsUseCase's FlowWrapper unchanged. With no
 * tracks given, an empty list is passed on.
 */
package ar.com.valrorel.playback.subtitle.domain.usecase

import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.audiosubs.domain.usecase.GetSubtitleOptionsUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.playback.subtitle.domain.IVideoTypeAndCategoryRepository

class GetSubtitleOptionsSelectedUseCase(
    private val getSubtitleOptionsUseCase: GetSubtitleOptionsUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {

    operator fun invoke(
        subtitleTracks: List<Pair<String, String>> = emptyList()
    ): FlowWrapper<Either<List<LanguageOption>, ErrorNetwork>> {
        return getSubtitleOptionsUseCase(
            subtitleTracks,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second
        )
    }
}
