/*
 * Retrofit endpoint for GET "ip", with the response body read as a String.
 */
package ar.com.valrorel.androidtv.core.features.ip.repository

import retrofit2.http.GET
import retrofit2.http.Headers

interface IpAPI {
    @Headers("Accept: application/json")
    @GET("ip")
    suspend fun getIpClient(): String
}
