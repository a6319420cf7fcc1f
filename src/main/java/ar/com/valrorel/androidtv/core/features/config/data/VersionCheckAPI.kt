/*
 * Retrofit call for the force-update JSON; for example, type tv and env prod request
 * mobile/android_tv/tv/force_update_prod.json.
 */
package ar.com.valrorel.androidtv.core.features.config.data

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface VersionCheckAPI {
    @GET("mobile/android_tv/{type}/force_update_{env}.json")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getVersion(@Path("type") type:String, @Path("env") env: String): VersionCheckModel
}
