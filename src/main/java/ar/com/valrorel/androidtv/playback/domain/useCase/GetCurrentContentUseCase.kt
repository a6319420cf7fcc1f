package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.features.content.repository.CurrentContent

class GetCurrentContentUseCase(
    private val contentRepository: ContentRepository
) {
    /**
     * Returns null when the repository holds no current content. Nothing is loaded here.
     */
    operator fun invoke(): CurrentContent? {
        return contentRepository.currentContent
    }
}
