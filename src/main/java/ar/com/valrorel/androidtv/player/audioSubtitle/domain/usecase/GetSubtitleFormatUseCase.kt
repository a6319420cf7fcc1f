/*
 * Gets the subtitle format by passing the stored content type and category to the audiosubs use
 * case of the same name. It returns that flow after subscribeAndroid().
 */
package ar.com.valrorel.androidtv.player.audioSubtitle.domain.usecase

import ar.com.valrorel.androidtv.player.audioSubtitle.domain.IVideoTypeAndCategoryRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.Flow

class GetSubtitleFormatUseCase(
    private val getSubtitleFormatUseCase: ar.com.valrorel.audiosubs.domain.usecase.GetSubtitleFormatUseCase,
    private val iVideoTypeAndCategoryRepository: IVideoTypeAndCategoryRepository
) {

    operator fun invoke(): Flow<Either<Pair<String, String>, ErrorNetwork>> {

        // The fully qualified name is needed because this class shares its simple name. The values
        // are read when invoke runs.
        return getSubtitleFormatUseCase.invoke(
            videoType = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().first,
            category = iVideoTypeAndCategoryRepository.getVideoTypeAndCategory().second
        ).subscribeAndroid()
    }

}
