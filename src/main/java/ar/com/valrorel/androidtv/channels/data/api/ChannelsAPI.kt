/*
 * Declares Retrofit endpoints for bulk channel content, per-channel content and the channel list,
 * each sending the given JWT as the Authorization header and asking for JSON. Responses are
 * decoded by whatever converter the Retrofit instance was built with.
 */
package ar.com.valrorel.androidtv.channels.data.api

import ar.com.valrorel.androidtv.channels.data.models.ContentChannelResponse
import ar.com.valrorel.androidtv.channels.data.models.ContentModelEpgLiteResponse
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ChannelsAPI {
    /**
     * POST carries the id list in the body; size defaults to 18 and both dates default to 0 when a
     * caller omits them.
     */
    @POST("content/channel/mobile")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getBulkChannelContent(
        @Header("Authorization") jwt: String,
        @Body channelIdList: RequestBody,
        @Query("size") size: Int = 18,
        @Query("dateFrom") dateFrom: Long = 0,
        @Query("dateTo") dateTo: Long = 0,
    ): List<List<ContentModelEpgLiteResponse>>

    /**
     * GET has no body, so each id becomes its own query parameter: ids 1 and 2 give id=1&id=2.
     */
    @GET("content/channel")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getChannelContent(
        @Header("Authorization") jwt: String,
        @Query("id") channelIdList: List<Long>,
        @Query("size") size: Int = 18,
        @Query("dateFrom") dateFrom: Long = 0,
        @Query("dateTo") dateTo: Long = 0,
    ): List<List<ContentModel>>

    @GET("content/channels")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getChannels(
        @Header("Authorization") jwt: String
    ): List<ContentChannelResponse>
}
