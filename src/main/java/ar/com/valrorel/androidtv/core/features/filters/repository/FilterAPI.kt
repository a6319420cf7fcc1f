/*
 * Declares the Retrofit endpoints for filtered content; both pass the token in the Authorization
 * header and default to language es, no adult content, page size 18 and page 0.
 */
package ar.com.valrorel.androidtv.core.features.filters.repository

import ar.com.valrorel.androidtv.core.features.filters.models.FilterContentsModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface FilterAPI {
	/**
	 * Posts the selected filter ids as a JSON body and expects a JSON array of results.
	 */
	@Headers("Accept: application/json", "Content-Type: application/json")
	@POST("content/filter")
	suspend fun setFilter(
		@Header("Authorization") jwt: String,
		@Body filterIdArray: RequestBody,
		@Query("lang") lang: String = "es",
		@Query("adult") adult: Boolean = false,
		@Query("size") size: Int = 18,
		@Query("page") page: Int = 0
	): List<FilterContentsModel>


	/**
	 * Retrofit sends each id in filters as its own filters query parameter, so an empty list adds
	 * none.
	 */
	@Headers("Accept: application/json", "Content-Type: application/json")
	@GET("content/filter")
	suspend fun getFilter(
		@Header("Authorization") jwt: String,
		@Query("filters") filters: List<Int> = listOf(),
		@Query("lang") lang: String = "es",
		@Query("adult") adult: Boolean = false,
		@Query("size") size: Int = 18,
		@Query("page") page: Int = 0
	) : FilterContentsModel
}
