/*
 * Retrofit endpoint that posts an already-built JSON body to tag/androidtv-prod-ott and returns
 * nothing.
 */
package ar.com.valrorel.androidtv.core.features.loggly

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LogglyAPI {
    @POST("tag/androidtv-prod-ott")
    @Headers("content-type:application/json")
    suspend fun sendLog(@Body data: RequestBody)
}
