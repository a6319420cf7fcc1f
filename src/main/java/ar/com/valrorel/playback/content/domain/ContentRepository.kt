/*
 * Declares playback's data source: content, channel and binge lookups, episode lists, purchases,
 * plus a cookie token and channel list kept between calls. Flow-returning calls emit an Either
 * that carries an ErrorNetwork on failure. getSeasonEpisodes returns an Either directly,
 * getEpisodes wraps its result in NetResult, and getContentModel returns the model with no error
 * wrapper.
 */
package ar.com.valrorel.playback.content.domain

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.entity.BingeEntity
import ar.com.valrorel.playback.content.domain.entity.SeasonEntity
import ar.com.valrorel.playback.content.domain.entity.SerieEntity
import ar.com.valrorel.playback.content.domain.utils.NetResult
import ar.com.valrorel.playback.content.torefactor.ContentModel
import kotlinx.coroutines.flow.Flow

interface ContentRepository {

    /**
     * The cookie that the licence server set, kept for the next licence requests.
     */
    fun getCookieToken(): String

    fun setCookieToken(token: String)

    /**
     * updateCurrentContent defaults to true, so callers opt out only by passing false.
     */
    suspend fun getContent(
        id: String,
        type: String,
        uri: String,
        updateCurrentContent: Boolean = true
    ): Flow<Either<ContentModelLegacy, ErrorNetwork>>

    suspend fun getChannelContent(
        channelId: String,
        dateFrom: Long,
        dateTo: Long,
    ): Flow<Either<ContentModelLegacy, ErrorNetwork>>

    suspend fun getBinge(id: String): Flow<Either<BingeEntity, ErrorNetwork>>

    suspend fun getEpisodes(
        seasonId: String
    ): NetResult<SerieEntity>

    suspend fun getSeasonEpisodes(
        seasonId: String
    ): Either<SeasonEntity, ErrorNetwork>

    suspend fun getContentModel(
        id: String,
        type: String,
    ): ContentModel

    suspend fun getChannels(
        ignoredChannels: List<Int>
    ): Flow<Either<List<ContentModelLegacy.TvChannel>, ErrorNetwork>>

    /**
     * getChannelList and setChannelList are not suspend, unlike getChannels, so they can run
     * outside a coroutine.
     */
    fun getChannelList(): List<ContentModelLegacy.TvChannel>

    fun setChannelList(channels: List<ContentModelLegacy.TvChannel>)

    suspend fun reloadRegisterToken(): String

    /**
     * purchase is not suspend, so it can be called anywhere; its result arrives only when the
     * returned Flow is collected.
     */
    fun purchase(id: String, type: String, price: Float): Flow<Either<ContentModel.Resource, ErrorNetwork>>

    suspend fun deleteContentFromDB()
}
