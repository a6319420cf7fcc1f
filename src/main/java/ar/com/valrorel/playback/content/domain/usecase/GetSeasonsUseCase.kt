/*
 * Fetches a series' episodes by id straight from the repository and returns its NetResult
 * unchanged. Because the call suspends, it must run inside a coroutine.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.entity.SerieEntity
import ar.com.valrorel.playback.content.domain.utils.NetResult

class GetSeasonsUseCase(private val contentRepository: ContentRepository) {
    suspend operator fun invoke(id: String): NetResult<SerieEntity> {
        return contentRepository.getEpisodes(id)
    }
}
