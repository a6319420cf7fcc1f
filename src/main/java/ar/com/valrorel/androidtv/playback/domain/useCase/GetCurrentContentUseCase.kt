package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent

class GetCurrentContentUseCase(
    private val contentRepository: ContentRepository
) {
    /**
     * A copy of the repository's current content, empty until one is set. Nothing is loaded here.
     */
    operator fun invoke(): CurrentContent {
        return contentRepository.getCurrentContent()
    }
}
