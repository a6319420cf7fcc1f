/*
 * Declares the Retrofit call that POSTs a JSON bookmark body to content/bookmark, with the token
 * sent in the Authorization header.
 */
package ar.com.valrorel.androidtv.core.features.bookmark.repository

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface BookmarkAPI {

    @POST("content/bookmark")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun setBookmark(
        @Header("Authorization") jwt: String?,
        @Body payload: RequestBody,
    ): Boolean


}
