/*
 * Fetches a ContentModel from the repository by id and type in a suspending call and returns it as
 * is.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.torefactor.ContentModel

class GetContentModelUseCase(private val contentRepository: ContentRepository) {

    suspend operator fun invoke(id: String, type: String): ContentModel {
        return contentRepository.getContentModel(id, type)
    }

}
