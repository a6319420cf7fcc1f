/*
 * Implements the filter repository over Retrofit: each method wraps one API call in a cold flow
 * that reads the stored token and emits the single response on the IO dispatcher.
 */
package ar.com.valrorel.androidtv.core.features.filters.repository

import ar.com.valrorel.androidtv.core.features.filters.models.FilterContentsModel
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import retrofit2.Retrofit

class FilterRepositoryImp(
    retrofit: Retrofit,
    private val sharedPreferencesRepository: SharedPreferencesRepository

) : FilterRepository {
    /**
     * The Retrofit proxy is built once per repository and shared by both methods.
     */
    private val service = retrofit.create(FilterAPI::class.java)

    override suspend fun setFilter(
        filterIdArray: RequestBody,
        lang: String,
        adult: Boolean,
        size: Int,
        page: Int
    ) : Flow<List<FilterContentsModel>> {
        // No request runs here; each collection of the flow repeats the call and reads the jwt
        // anew.
        return flow {
            // A failed request throws inside the flow and surfaces to the collector; flowOn moves
            // this block onto Dispatchers.IO.
            emit(
                service.setFilter(
                    sharedPreferencesRepository.jwt,
                    filterIdArray,
                    lang,
                    adult,
                    size,
                    page
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getFilter(
        filters: List<Int>,
        lang: String,
        adult: Boolean,
        size: Int,
        page: Int
    ): Flow<FilterContentsModel> {
        // Same cold, one-emission pattern as setFilter, for the GET endpoint.
        return flow {
            emit(
                service.getFilter(
                    sharedPreferencesRepository.jwt,
                    filters,
                    lang,
                    adult,
                    size,
                    page
                )
            )
        }.flowOn(Dispatchers.IO)
    }
}
