/*
 * Implements WatchingRepository over WatchingAPI and reads the JWT from
 * SharedPreferencesRepository for each request. Each method returns a cold flow that makes one
 * call and emits its single result. flowOn moves that call onto Dispatchers.IO.
 */
package ar.com.valrorel.androidtv.core.features.continueMyContent

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

class WatchingRepositoryImp(
    retrofit: Retrofit,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : WatchingRepository {

    private val service: WatchingAPI = retrofit.create(WatchingAPI::class.java)

    override suspend fun getWatching(): Flow<List<ContentModel>> {
        return flow {
            // The jwt is read when the flow is collected, not when getWatching is called, so a
            // token stored in between is the one sent.
            emit(service.watching(sharedPreferencesRepository.jwt))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun deleteSingleWatching(contentId: String): Flow<String> {
        return flow<String> {
            emit(service.deleteSingleWatching(sharedPreferencesRepository.jwt, contentId))
        }.flowOn(Dispatchers.IO)
    }
}
