/*
 * Retrofit endpoints for the continue watching list, both at the content/watching path: a GET
 * returning ContentModel entries and a DELETE removing one entry.
 */
package ar.com.valrorel.androidtv.core.features.continueMyContent

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface WatchingAPI {

    @GET("content/watching")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun watching(@Header("Authorization") jwt: String): List<ContentModel>

    /**
     * The contentId query parameter selects the entry to remove, and the response body comes back
     * as a plain String.
     */
    @DELETE("content/watching")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun deleteSingleWatching(
        @Header("Authorization") jwt: String,
        @Query("contentId") contentId: String
    ): String
}
