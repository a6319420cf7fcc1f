/*
 * Passes channel ids, a size and a dateFrom/dateTo range straight to the repository and returns
 * its flow of nested lightweight program lists without transforming it.
 */
package ar.com.valrorel.androidtv.channels.domain.useCases

import ar.com.valrorel.androidtv.channels.domain.models.ContentModelEpgLite
import ar.com.valrorel.androidtv.channels.domain.repository.IChannelsRepository

import kotlinx.coroutines.flow.Flow

class GetBulkChannelContentUseCase(private val iChannelsRepository: IChannelsRepository) {
    operator fun invoke(channelIdList: List<String>, size:Int, dateFrom: Long, dateTo: Long): Flow<List<List<ContentModelEpgLite>>> {
        return iChannelsRepository.getBulkChannelContent(channelIdList, size, dateFrom,dateTo)
    }
}
