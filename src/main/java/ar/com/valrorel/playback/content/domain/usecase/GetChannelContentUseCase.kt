/*
 * Passes a channel id and a dateFrom–dateTo window to the repository and returns its flow
 * unchanged, each item being the channel's content or a network error.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.ContentRepository
import kotlinx.coroutines.flow.Flow

class GetChannelContentUseCase(private val contentRepository: ContentRepository) {
    suspend operator fun invoke(channelId: String, dateFrom: Long, dateTo: Long): Flow<Either<ContentModelLegacy, ErrorNetwork>> {
        return contentRepository.getChannelContent(channelId, dateFrom, dateTo)
    }
}
