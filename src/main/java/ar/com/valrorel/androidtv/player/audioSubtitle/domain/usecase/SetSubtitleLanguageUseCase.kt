package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.audiosubs.domain.usecase.SetSubtitleTrackUseCase

import kotlinx.coroutines.flow.collect

class SetSubtitleLanguageUseCase(
    private val setSubtitleTrackUseCase: SetSubtitleTrackUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository,
) {
    /**
     * The parameter named audio carries the subtitle language. collect() waits for completion and
     * discards emissions.
     */
    suspend operator fun invoke(audio : String) {
        val (contentType, category) = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory()
       setSubtitleTrackUseCase(
            audio,
            contentType,
            category
        ).subscribeAndroid().collect()
    }
}
