/*
 * Declares one suspending Retrofit call that posts a registration request with a JWT in the
 * Authorization header and returns the raw Response, so callers check the status and read a body
 * that may be null.
 */
package ar.com.valrorel.playback.content.data

import ar.com.valrorel.playback.content.data.request.RegisterRequest
import ar.com.valrorel.playback.content.data.response.RegisterResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/** The PRM service's registration (from the host, whatever the Retrofit's base path). */
interface PRMContentApi {
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )
    @POST("/prm/v1/register")
    suspend fun register(
        @Header("Authorization") jwt: String,
        @Body request: RegisterRequest,
    ): Response<RegisterResponseModel>
}
