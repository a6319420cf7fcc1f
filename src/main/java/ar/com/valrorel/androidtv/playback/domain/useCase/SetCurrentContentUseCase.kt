package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository

/**
 * Sets the content that the next screen (detail, player) opens: a whole content model, or its id,
 * type and uri with how it was reached.
 */
class SetCurrentContentUseCase(
    private val contentRepository: ContentRepository
) {
    operator fun invoke(contentModel: ContentModel) {
        contentRepository.setCurrentContent(contentModel)
    }

    operator fun invoke(
        id: String,
        type: String,
        thumbnail: String = "",
        recordingType: String = "",
        isContinueWatchingSection: Boolean = false
    ) {
        contentRepository.setCurrentContent(id, type, thumbnail, recordingType, isContinueWatchingSection)
    }
}
