/*
 * Abstracts the filter endpoints for callers, hiding the auth token and requiring every paging and
 * language value to be passed explicitly.
 */
package ar.com.valrorel.androidtv.core.features.filters.repository

import ar.com.valrorel.androidtv.core.features.filters.models.FilterContentsModel
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface FilterRepository {
    /**
     * Wraps the POST variant, emitting its list of results.
     */
    suspend fun setFilter(
        filterIdArray: RequestBody,
        lang: String,
        adult: Boolean,
        size: Int,
        page: Int
    ): Flow<List<FilterContentsModel>>

    /**
     * Wraps the GET variant, emitting a single response.
     */
    suspend fun getFilter(
        filters : List<Int>,
        lang: String,
        adult: Boolean,
        size: Int,
        page: Int
    ) : Flow<FilterContentsModel>
}
