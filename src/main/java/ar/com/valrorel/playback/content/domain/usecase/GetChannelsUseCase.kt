/*
 * Forwards the list of channel ids to ignore to the repository and returns its flow of the channel
 * list or a network error, unchanged.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.ContentRepository
import kotlinx.coroutines.flow.Flow

class GetChannelsUseCase(private val contentRepository: ContentRepository) {
    suspend operator fun invoke(ignoredChannels: List<Int>): Flow<Either<List<ContentModelLegacy.TvChannel>, ErrorNetwork>> {
        return contentRepository.getChannels(ignoredChannels)
    }
}
