/*
 * Returns the country string reported by the Retrofit GeoAPI.
 */
package ar.com.valrorel.androidtv.core.features.config.data

import ar.com.valrorel.androidtv.core.features.geo.GeoAPI
import retrofit2.Retrofit

class GeoService(
    retrofit: Retrofit
) {
    private val api = retrofit.create(GeoAPI::class.java)

    suspend fun getCountry():String = api.getCountry()
}
