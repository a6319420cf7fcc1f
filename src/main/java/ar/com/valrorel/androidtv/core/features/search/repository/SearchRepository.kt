/*
 * Defines search as flows that callers must collect to run the query; searchAll drops the type
 * filter.
 */
package ar.com.valrorel.androidtv.core.features.search.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.SearchAllResultModel
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun search(type: String, query: String, size: Int, page: Int): Flow<ContentModel.SearchModel>
    suspend fun searchAll(query: String, size: Int, page: Int): Flow<SearchAllResultModel>
}
