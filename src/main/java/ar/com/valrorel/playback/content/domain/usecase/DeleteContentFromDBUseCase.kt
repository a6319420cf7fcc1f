/*
 * Wraps the repository's suspending database delete as a use case that takes no arguments and
 * returns nothing.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.playback.content.domain.ContentRepository

class DeleteContentFromDBUseCase(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(){
        contentRepository.deleteContentFromDB()
    }
}
