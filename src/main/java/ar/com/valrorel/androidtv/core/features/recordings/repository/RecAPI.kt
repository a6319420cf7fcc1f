/*
 * Declares the Retrofit endpoints for recordings. They cover listing, checking, adding, detailing
 * and deleting recordings, plus quota and per-channel entitlements. Every method is a suspend call
 * that takes the authorization value as an argument, so callers pass the token on each request and
 * nothing here keeps it. Replies are converted straight into the declared return types. With
 * Retrofit, a non-2xx reply makes a suspend call throw rather than return a value.
 */
package ar.com.valrorel.androidtv.core.features.recordings.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.recordings.models.EntitlementsModel
import ar.com.valrorel.androidtv.core.features.recordings.models.QuotaModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordByIdModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingDetailModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsInfoModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParams
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsLegacy
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordsParamsSeries
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduledInfoModel

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RecAPI {

    /**
     *   Obtener la lista de grabaciones
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * The token is placed verbatim as the whole Authorization header value, so any scheme prefix
     * must already be part of jwt.
     */
    @GET("rec/info")
    suspend fun getRecList(
        @Header("Authorization") jwt: String
    ): RecordsInfoModel


    /**
     *   Grabar una serie
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * Posts the series params as a JSON body and parses the reply into the same
     * RecordsParamsSeries type.
     */
    @POST("rec/add/series")
    suspend fun addRecSeries(
        @Header("Authorization") jwt: String,
        @Body recordParams: RecordsParamsSeries
    ): RecordsParamsSeries


    /**
     *   Grabar un evento puntual
     */
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * The request is sent in the RecordsParamsLegacy shape, but the reply is parsed as
     * RecordsParams, so request and response models differ here.
     */
    @POST("rec/add")
    suspend fun addRec(
        @Header("Authorization") jwt:String,
        @Body recordParams: RecordsParamsLegacy
        ): RecordsParams

    /**
     * Retrofit omits only null query values, and these defaults are empty strings, so each
     * parameter the caller leaves out is still sent with an empty value.
     */
    @GET("rec/check")
    suspend fun getRecById(
        @Header("Authorization") jwt: String,
        @Query("id") id: String = "",
        @Query("programId") programId: String = "",
        @Query("seriesId") seriesId: String = ""
    ): RecordByIdModel


    @DELETE("rec/del/series")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * The reply body comes back as a plain String rather than a model.
     */
    suspend fun deleteSeriesRec(
        @Header("Authorization") accountJWT: String,
        @Query("id") seasonId:String
    ): String


    @DELETE("rec/del")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * Takes a single recording id; series removal goes through deleteSeriesRec instead.
     */
    suspend fun deleteSingleRec(
        @Header("Authorization") jwt: String,
        @Query("id") recordId:String
    ):String

    @GET("rec/info/quota")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    suspend fun getRecordingQuota(@Header("Authorization") jwt: String): QuotaModel

    @GET("rec/info/scheduled")
    suspend fun getScheduleId(
        @Header("Authorization") jwt: String,
        @Query("id") id: String = ""
    ): ScheduledInfoModel

    /**
     * Uses the same endpoint and queries as getRecContentModel; only the type the response is
     * parsed into differs.
     */
    @GET("rec/detail")
    suspend fun getRecDetailModel(
        @Header("Authorization") jwt: String,
        @Query("id") id: String = "",
        @Query("type") type: String = ""
    ): RecordingDetailModel


    /**
     * Parses the rec/detail reply as a ContentModel, the content feature's model, rather than a
     * recording detail.
     */
    @GET("rec/detail")
    suspend fun getRecContentModel(
        @Header("Authorization") jwt: String,
        @Query("id") id: String = "",
        @Query("type") type: String = ""
    ): ContentModel


    @DELETE("rec/del/schedule")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * prev is written into the query string as true or false.
     */
    suspend fun deleteScheduleRec(
        @Header("Authorization") jwt: String,
        @Query("id") recordId:String,
        @Query("prev") prev:Boolean
    ): String

    /**
     * What the channel allows recording, as entitlements.
     */
    @GET("rec/entitlements")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * channelId has no default here, unlike the empty defaults on the other lookups.
     */
    suspend fun getEntitlements(
        @Header("Authorization") jwt: String,
        @Query("channelId") channelId: String
    ): EntitlementsModel
}
