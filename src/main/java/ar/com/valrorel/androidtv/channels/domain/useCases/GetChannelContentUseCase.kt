/*
 * Passes the channel ids, a size and a from/to date range straight to the channels repository. It
 * returns the repository's flow of nested content lists unchanged.
 */
package ar.com.valrorel.androidtv.channels.domain.useCases

import ar.com.valrorel.androidtv.channels.domain.repository.IChannelsRepository
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

import kotlinx.coroutines.flow.Flow

class GetChannelContentUseCase(
    private val iChannelsRepository: IChannelsRepository
) {
    operator fun invoke(channelIdList: List<Long>, size: Int, dateFrom: Long, dateTo: Long): Flow<List<List<ContentModel>>> =
        iChannelsRepository.getChannelContent(channelIdList, size, dateFrom, dateTo)
}
