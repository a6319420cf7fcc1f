/*
 * Declares the Retrofit GET call to maui-deco-type, sending JSON Accept and Content-Type headers
 * and whatever Authorization value the caller passes.
 */
package ar.com.valrorel.androidtv.core.features.retail.data

import ar.com.valrorel.androidtv.core.features.auth.models.DecoTypeResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface RetailAPI {

    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("maui-deco-type")
    suspend fun getDecoType(@Header("Authorization") authHeader: String): DecoTypeResponse
}
