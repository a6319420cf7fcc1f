/*
 * Declares Retrofit suspend calls for the favorites endpoints, each sending the given
 * Authorization value as is. Adding and deleting post a prebuilt body and return the raw response
 * as a String, while listing returns it parsed into AllFavoritesModel.
 */
package ar.com.valrorel.androidtv.core.features.favorites.repository

import ar.com.valrorel.androidtv.core.features.favorites.models.AllFavoritesModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface FavAPI {
    /**
     * The caller builds the RequestBody, and no model is serialized here.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("fav/add")
    suspend fun addFav(
        @Header("Authorization") jwt: String,
        @Body requestBody: RequestBody
    ): String

    @GET("fav/all")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getAllFavs(@Header("Authorization") jwt: String): AllFavoritesModel

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("fav/del")
    suspend fun delFav(
        @Header("Authorization") jwt: String,
        @Body requestBody: RequestBody
    ): String

}
