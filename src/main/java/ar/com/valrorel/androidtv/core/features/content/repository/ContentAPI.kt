/*
 * Declares the Retrofit endpoints for content lookups: detail by id and type, series, season,
 * batches of dynamic home sections, and the purchase call. Every method is a suspend call that
 * takes the Authorization header value from its caller and returns the response body converted to
 * a model.
 */
package ar.com.valrorel.androidtv.core.features.content.repository

import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.features.content.models.HomeModel
import ar.com.valrorel.androidtv.core.features.content.models.SeasonModel
import ar.com.valrorel.androidtv.core.features.content.models.SerieModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ContentAPI {

    @GET("content")
    suspend fun getDetail(
        @Header("Authorization") jwt: String,
        @Query("id") id: String,
        @Query("type") type: String
    ): DetailModel

    @GET("content/series")
    suspend fun getSeriesDetail(
        @Header("Authorization") jwt: String,
        @Query("id") id: String
    ): SerieModel

    @GET("content/season")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getSeason(
        @Header("Authorization") jwt: String,
        @Query("id") id: String
    ): SeasonModel

    /**
     * The section ids go in the JSON request body, not in query parameters, and the reply is an
     * array of HomeModel.
     */
    @POST("content/dyns")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getDynamics(
        @Header("Authorization") jwt: String,
        @Body dynIds: Array<String>
    ): Array<HomeModel>

    /**
     * Posts to the purchase path with the id and content type as query parameters and returns a
     * single HomeModel.
     */
    @POST("content/purchase")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun retry(
        @Header("Authorization") jwt: String,
        @Query("id") id: String,
        @Query("type") contentType: String
    ): HomeModel
}
