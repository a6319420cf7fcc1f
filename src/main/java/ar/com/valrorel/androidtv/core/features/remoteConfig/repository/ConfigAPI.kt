/*
 * Declares a Retrofit call that fetches and parses the remote configuration JSON.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.repository

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ConfigAPI {

    /**
     * Type "box" and country "ar" request atv_box/flow/ar/es_rc.json relative to the base URL.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("atv_{type}/flow/{country}/es_rc.json")
    suspend fun getRemoteConfig(
        @Path("type") type: String,
        @Path("country") country: String
    ): RemoteConfig

}
