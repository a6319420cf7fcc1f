/*
 * Wraps the Retrofit-generated ChannelsAPI and forwards each channel request to it unchanged,
 * passing the JWT and query values straight through. Callers must supply every argument, so the
 * interface's default size and dates are never used from here.
 */
package ar.com.valrorel.androidtv.channels.data.api

import ar.com.valrorel.androidtv.channels.data.models.ContentChannelResponse
import ar.com.valrorel.androidtv.channels.data.models.ContentModelEpgLiteResponse
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import okhttp3.RequestBody
import retrofit2.Retrofit

class ChannelService(
    retrofit: Retrofit
) {
    /**
     * Created once per service instance from the injected Retrofit.
     */
    private val api = retrofit.create(ChannelsAPI::class.java)

    /**
     * The channel id list goes out as a ready-made request body; the nested lists of lightweight
     * EPG entries are returned exactly as decoded.
     */
    suspend fun getBulkChannelContent(
        jwt: String,
        channelIdList: RequestBody,
        size: Int,
        dateFrom: Long,
        dateTo: Long
    ): List<List<ContentModelEpgLiteResponse>> {
        return api.getBulkChannelContent(
            jwt,
            channelIdList,
            size,
            dateFrom,
            dateTo
        )
    }

    /**
     * Channel ids are sent as repeated id query parameters instead of a body.
     */
    suspend fun getChannelContent(
        jwt: String,
        channelIdList: List<Long>,
        size: Int,
        dateFrom: Long,
        dateTo: Long
    ): List<List<ContentModel>> {
        return api.getChannelContent(
            jwt,
            channelIdList,
            size,
            dateFrom,
            dateTo
        )
    }

    suspend fun getChannels(
        jwt: String,
    ): List<ContentChannelResponse> {
        return api.getChannels(
            jwt
        )
    }
}
