/*
 * Retrofit endpoint whose "country" response body is read as a plain String.
 */
package ar.com.valrorel.androidtv.core.features.geo

import retrofit2.http.GET
import retrofit2.http.Headers

interface GeoAPI {
    @Headers("Accept: application/json")
    @GET("country")
    suspend fun getCountry(): String
}
