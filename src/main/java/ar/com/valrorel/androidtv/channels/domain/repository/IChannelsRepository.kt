/*
 * Declares the channel data contract. It offers a channel list that skips the given ids, and
 * nested program lists for channel ids over a dateFrom/dateTo window, either as lightweight EPG
 * items or as full content models. It also offers writes to a local cache and clearing of that
 * cache.
 */
package ar.com.valrorel.androidtv.channels.domain.repository

import ar.com.valrorel.androidtv.channels.domain.models.ChannelsParentModel
import ar.com.valrorel.androidtv.channels.domain.models.ContentModelEpgLite
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

interface IChannelsRepository {
    fun getChannels(ignoreChannelsId: ArrayList<Int>): Flow<ChannelsParentModel>

    fun getBulkChannelContent(
        channelIdList: List<String>,
        size: Int,
        dateFrom: Long,
        dateTo: Long
    ): Flow<List<List<ContentModelEpgLite>>>

    fun getChannelContent(
        channelIdList: List<Long>,
        size: Int,
        dateFrom: Long,
        dateTo: Long
    ): Flow<List<List<ContentModel>>>

    fun addProgramListToLocalCache(programList: List<ContentModelEpgLite>, position: Int)

    fun clearChannelsCache()
}
