/*
 * Declares the Retrofit endpoints for content details, a channel's listings, the channel list,
 * purchases, series, seasons and binge data. Each suspend call takes the caller's token as the raw
 * Authorization header value and returns a Response wrapper, so an HTTP error comes back as an
 * unsuccessful Response rather than an exception. Callers must check isSuccessful before reading
 * the body.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.data.response.BingeResponse
import ar.com.valrorel.playback.content.data.response.ContentChannelResponse
import ar.com.valrorel.playback.content.data.response.DetailResponse
import ar.com.valrorel.playback.content.data.response.SeasonResponse
import ar.com.valrorel.playback.content.data.response.SerieResponse
import ar.com.valrorel.playback.content.domain.entity.PurchaseParams
import ar.com.valrorel.playback.content.torefactor.ContentModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ContentApi {

    /**
     * Although a blank line separates them, these JSON headers still annotate getContent below,
     * together with its GET.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )

    @GET("content")
    suspend fun getContent(
        @Header("Authorization") accountJWT: String,
        @Query("id") id: String,
        @Query("type") type: String,
    ): Response<DetailResponse>

    @GET("content/channel")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )
    /**
     * Unless the caller overrides them, a size of 18 and dateFrom and dateTo of 0 are sent as
     * query values. The body is a list of lists of legacy content models.
     */
    suspend fun getChannelContent(
        @Header("Authorization") accountJWT: String,
        @Query("id") channelId: Long,
        @Query("size") size: Int = 18,
        @Query("dateFrom") dateFrom: Long = 0,
        @Query("dateTo") dateTo: Long = 0,
    ): Response<List<List<ContentModelLegacy>>>

    @GET("content/channels")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )
    /**
     * Only the token is sent, and the body is the whole channel list.
     */
    suspend fun getChannels(
        @Header("Authorization") accountJWT: String,
    ): Response<List<ContentChannelResponse>>

    @POST("content/purchase")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )
    /**
     * Retrofit's converter serializes params as the JSON request body.
     */
    suspend fun purchase(@Header("Authorization") accountJWT: String, @Body params: PurchaseParams): Response<List<ContentModel.Resource>>

    @GET("content/series")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )
    /**
     * The series, season and binge lookups share this shape: the token plus a string id query
     * parameter.
     */
    suspend fun getSerie(@Header("Authorization") accountJWT: String, @Query("id") id: String): Response<SerieResponse>

    @GET("content/season")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )
    suspend fun getSeason(@Header("Authorization") accountJWT: String, @Query("id") id: String): Response<SeasonResponse>

    @GET("content/binge")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )
    suspend fun getBinge(@Header("Authorization") accountJWT: String, @Query("id") id: String): Response<BingeResponse>
}
