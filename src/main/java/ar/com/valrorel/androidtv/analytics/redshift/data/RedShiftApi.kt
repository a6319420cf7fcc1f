/*
 * Declares the Retrofit endpoint that POSTs a JSON batch of analytics events to the relative path
 * analytics, with the caller's token sent as the Authorization header.
 */
package ar.com.valrorel.androidtv.analytics.redshift.data

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface RedShiftApi {
    @POST("analytics")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun setAnalytic(
        @Header("Authorization") accountJWT: String,
        @Body requestModel: RedShiftRequestModel
    ): Call<Void>
}
