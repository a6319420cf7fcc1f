/*
 * Declares the Retrofit endpoint that posts a bookmark with a JSON body and sends the account JWT
 * unchanged as the Authorization header value.
 */
package ar.com.valrorel.playback.content.data

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface EventApi {
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @POST("content/bookmark")
    suspend fun setBookmark(
        @Header("Authorization") accountJWT: String,
        @Body payload: RequestBody
    ): Response<Boolean>
}
