/*
 * Retrofit interface for three suspend HTTP calls to the PRM service, each sending the given JWT
 * string as the Authorization header with JSON Accept and Content-Type headers. register and
 * getContentSource return the raw Response, so callers can read the status code and error body.
 * concurrency returns the parsed model directly, so a non-2xx status is thrown as an exception
 * rather than returned.
 */
package ar.com.valrorel.androidtv.core.features.prm.repository

import ar.com.valrorel.androidtv.core.features.prm.models.ContentSourceModel
import ar.com.valrorel.androidtv.core.features.prm.models.PRMConcurrencyModelResponse
import ar.com.valrorel.androidtv.core.features.prm.models.RegisterResponseModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PRMAPI {

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * The JWT is sent exactly as passed, so any scheme prefix must already be part of the string.
     */
    @POST("register")
    suspend fun register(
        @Header("Authorization") jwt: String,
        @Body requestBody: RequestBody,
    ): Response<RegisterResponseModel>


    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @Deprecated("Use core call")
    @POST("concurrency")
    suspend fun concurrency(
        @Header("Authorization") jwtForPRM: String,
        @Body requestBody: RequestBody,
    ): PRMConcurrencyModelResponse


    /**
     * Retrofit leaves out a query parameter whose value is null, so a null concurrency sends no
     * concurrency parameter.
     */
    @GET("contentSource")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )
    @Deprecated("Change for the call to the core")
    suspend fun getContentSource(
        @Header("Authorization") jwtForPRM: String,
        @Query("id") id: String,
        @Query("type") contentType: String,
        //content type
        @Query("drmId") drmId: String,
        @Query("concurrency") concurrency: Boolean?,
        // can be null
    ): Response<ContentSourceModel>
}
