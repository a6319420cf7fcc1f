/*
 * Retrofit endpoint that fetches the location for an IP address, which is appended to the base URL
 * as json/{ip}.
 */
package ar.com.valrorel.androidtv.core.features.location.repository

import ar.com.valrorel.androidtv.core.features.location.model.LocationModel

import retrofit2.http.GET
import retrofit2.http.Path

interface LocationApi {
    @GET("json/{ip}")
    suspend fun getLocationClient(@Path("ip") ip: String): LocationModel
}
