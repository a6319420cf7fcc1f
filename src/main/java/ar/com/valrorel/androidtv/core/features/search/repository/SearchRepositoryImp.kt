/*
 * Implements the search repository over Retrofit, passing the stored token to both endpoints.
 * search always calls the typed endpoint. searchAll checks IsSearchSDKEnabled when collected: if
 * enabled, it asks the SDK use case for a legacy result, parses that JSON with Gson and maps it to
 * the app's model; otherwise it calls the searchAll endpoint. Both flows do their upstream work on
 * Dispatchers.IO.
 */
package ar.com.valrorel.androidtv.core.features.search.repository

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.SearchAllResultModel
import ar.com.valrorel.androidtv.core.features.search.mapper.SearchFromSDK
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.search.domain.usecase.IsSearchSDKEnabled
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.search.domain.models.SearchStripes
import ar.com.valrorel.core.search.domain.models.legacy.SearchLegacy
import ar.com.valrorel.core.search.domain.useCases.SearchAllLegacyUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import retrofit2.Retrofit
import java.io.StringReader

class SearchRepositoryImp(retrofit: Retrofit,
                          private val sharedPreferencesRepository: SharedPreferencesRepository,
                          private val searchAllLegacyUseCase: SearchAllLegacyUseCase ,
                          private val isSearchSDKEnabled: IsSearchSDKEnabled
) : SearchRepository {
    /**
     * Created once per repository from the Retrofit instance and shared by both methods.
     */
    private val service: SearchAPI = retrofit.create(SearchAPI::class.java)



    override suspend fun search(type: String, query: String, size: Int, page: Int): Flow<ContentModel.SearchModel> = flow {
        emit(service.search(sharedPreferencesRepository.getJwt(), type, query, size, page))
    }.flowOn(Dispatchers.IO)

    override suspend fun searchAll(query: String, size: Int, page: Int): Flow<SearchAllResultModel> = flow {
            // This is checked on every collection, so the path can differ between calls. On the
            // SDK path, size and page are unused and the stripes are fixed to Vod, Channel and
            // Live.
            if (isSearchSDKEnabled.invoke()) {
                // The SDK returns the legacy search JSON, which is mapped to the app's model
                searchAllLegacyUseCase(query, listOf(SearchStripes.Vod,SearchStripes.Channel, SearchStripes.Live))
                        .subscribeAndroid()
                        .map {
                            val res : SearchLegacy
                            when(it) {
                                is Either.Fail -> {
                                    // A Fail ends the flow with this exception; a null value gives
                                    // an empty message.
                                    throw IllegalStateException((it.value ?: "").toString())
                                }
                                is Either.Success -> {
                                    val mapper: SearchFromSDK = SearchFromSDK()
                                     val sr = StringReader(it.value)
                                     // The success value is read as JSON text into SearchLegacy,
                                     // which the mapper turns into a SearchAllResultModel.
                                     res = Gson().fromJson(sr, object : TypeToken<SearchLegacy>() {}.type)

                                    mapper.mapFromSDK(res)
                                }
                            }
                        }.collect {
                            // Each mapped result is passed on to the outer flow.
                            emit(it)

                        }

            } else {
                // The stored token goes in as the Authorization header, along with the paging
                // arguments.
                emit(service.searchAll(sharedPreferencesRepository.getJwt(), query, size, page))
            }

    }.flowOn(Dispatchers.IO)



}
