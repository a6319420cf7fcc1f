/*
 * Declares the Retrofit endpoint that fetches binge data as JSON.
 */
package ar.com.valrorel.androidtv.core.features.binge.repository

import ar.com.valrorel.androidtv.core.features.binge.models.BingeModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface BingeAPI {
    @GET("content/binge")
    @Headers( "Accept: application/json", "Content-Type: application/json")
    suspend fun getBinge(
        @Header("Authorization") jwt: String,
        @Query("id") id: String
    ): BingeModel
}
