/*
 * Saves a bookmark through the Retrofit BookmarkAPI using the stored JWT, and emits one Either
 * result in a Flow that runs on the IO dispatcher.
 */
package ar.com.valrorel.androidtv.core.features.bookmark.repository

import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import retrofit2.Retrofit

class BookmarkRepositoryImp(
    retrofit: Retrofit,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BookmarkRepository {
    private val service = retrofit.create(BookmarkAPI::class.java)
    override suspend fun setBookmark(payload: RequestBody): Flow<Either<Unit, ErrorNetwork>> =
        flow<Either<Unit, ErrorNetwork>> {
            service.setBookmark(sharedPreferencesRepository.jwt, payload)
            emit(Either.Success(Unit))
        }.catch {
            emit(Either.Fail(ErrorNetwork.create(it.message, it.cause)))
        }.flowOn(Dispatchers.IO)
}
