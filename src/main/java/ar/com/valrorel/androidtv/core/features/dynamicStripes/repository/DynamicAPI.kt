/*
 * Declares Retrofit suspend endpoints for the dynamic content service: bulk fetches of stripes by
 * URI, a single-stripe retry, the full stripe layout and a content page. Each call sends the JWT
 * as the Authorization header. Every call except retry also sends a deviceType that defaults to
 * "STATIONARY", and Retrofit leaves that parameter out when it is null.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.repository

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.ContentContentPage
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.DynamicStripeModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulkAPI
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItemBulkApi

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface DynamicAPI {
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )

    /**
     * Each URI in the list is sent as its own repeated uris[] query parameter.
     */
    @GET("dynamic/bulk")
    suspend fun bulk(
        @Header("Authorization") jwt: String,
        @Query("deviceType") deviceType: String? = "STATIONARY",
        @Query("uris[]") uris: List<String>
    ): List<StripeBulkAPI>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * Same path as bulk, but sends a single URI under the key uris and parses the reply as stripe
     * items.
     */
    @GET("dynamic/bulk")
    suspend fun bulkStripeItem(
        @Header("Authorization") jwt: String,
        @Query("deviceType") deviceType: String? = "STATIONARY",
        @Query("uris") uri: String
    ): List<StripeItemBulkApi>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @GET("dynamic/retry")
    suspend fun retry(
        @Header("Authorization") jwt: String,
        @Query("uri") uri: String
    ): List<StripeBulkAPI>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * Each pack becomes a separate packs query value, and the reply is one DynamicStripeModel
     * rather than a list.
     */
    @GET("dynamic/all")
    suspend fun all(
        @Header("Authorization") jwt: String,
        @Query("deviceType") deviceType: String? = "STATIONARY",
        @Query("token") token: String,
        @Query("packs") packs:List<String>,
        @Query("crm") crm: String
    ): DynamicStripeModel

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @GET("dynamic/page")
    suspend fun page(
        @Header("Authorization") jwt: String,
        @Query("deviceType") deviceType: String? = "STATIONARY",
        @Query("id") pageId: String,
        @Query("token") token: String
    ): ContentContentPage
}
