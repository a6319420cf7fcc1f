/*
 * Asks GetAudioOptionsUseCase for the audio language options of the current content. It adds the
 * content type and category stored in the repository to the caller's audio options and patched
 * flag. Unlike the Flow-returning use cases here, it hands back the FlowWrapper unchanged, with no
 * subscribeAndroid() step.
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.audiosubs.domain.entity.LanguageOption
import ar.com.valrorel.audiosubs.domain.usecase.GetAudioOptionsUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper

class GetAudioOptionsSelectedUseCase(
    private val getAudioOptionsUseCase: GetAudioOptionsUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {

    operator fun invoke(
        audioOptions: List<Pair<String, String>> = emptyList(),
        patched: Boolean
    ): FlowWrapper<Either<List<LanguageOption>, ErrorNetwork>> {
        // patched has no default and is passed on as given. The type and category come from two
        // repository reads made at call time.
        return getAudioOptionsUseCase.invoke(
            audioOptions = audioOptions,
            patched = patched,
            videoType = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            category = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second
        )
    }
}
