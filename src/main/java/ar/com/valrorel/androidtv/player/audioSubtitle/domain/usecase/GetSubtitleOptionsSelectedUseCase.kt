/*
 * Asks GetSubtitleOptionsUseCase for subtitle language options. It adds the stored content type
 * and category to the caller's track pairs and returns the FlowWrapper unchanged, with no
 * subscribeAndroid() step.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.audiosubs.domain.usecase.GetSubtitleOptionsUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper

class GetSubtitleOptionsSelectedUseCase(
    private val getSubtitleOptionsUseCase: GetSubtitleOptionsUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {

    operator fun invoke(
        tracks: List<Pair<String, String>> = emptyList()
    ): FlowWrapper<Either<List<LanguageOption>, ErrorNetwork>> {

        // tracks defaults to empty. The type and category reflect whatever setters ran before this
        // call, or Vod and an empty category if none did.
        return getSubtitleOptionsUseCase.invoke(
            tracks = tracks,
            videoType = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            category = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second
        )
    }
}
