/*
 * Declares the Retrofit endpoints for content search: a typed search and a search across all
 * content. Both are paged by size and page, send the token in the Authorization header and expect
 * JSON.
 */
package ar.com.valrorel.androidtv.core.features.search.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.SearchAllResultModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface SearchAPI{
    @Headers(
            "Accept: application/json",
            "Content-Type: application/json")
    @GET("content/search")
    suspend fun search(@Header("Authorization") jwt: String?, @Query("type") type: String, @Query("text") query: String, @Query("size") size: Int, @Query("page") page: Int): ContentModel.SearchModel

    @Headers(
            "Accept: application/json",
            "Content-Type: application/json")
    /**
     * Uses the same paging and headers as search but has no type filter, and the body is read as a
     * SearchAllResultModel.
     */
    @GET("content/searchAll")
    suspend fun searchAll(@Header("Authorization") jwt: String?, @Query("text") query: String, @Query("size") size: Int, @Query("page") page: Int): SearchAllResultModel

}
