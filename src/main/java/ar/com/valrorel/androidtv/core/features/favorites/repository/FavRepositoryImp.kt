/*
 * Adds, removes and lists favorites, picking a backend on each add or remove call. When
 * isDipSdkUseCase returns false, the call goes to the Retrofit FavAPI with the stored jwt on the
 * IO dispatcher and emits its response string. Otherwise the MyListChangeRequest goes to
 * MyListChangeUseCase, and each Either result becomes an empty string or an exception. Listing
 * always uses FavAPI.
 */
package ar.com.valrorel.androidtv.core.features.favorites.repository

import ar.com.valrorel.androidtv.core.features.favorites.models.AllFavoritesModel
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.androidtv.home.domain.usecase.IsDipSdkUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.mylist.domain.models.MyListChangeRequest
import ar.com.valrorel.core.mylist.domain.useCases.MyListChangeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.RequestBody
import retrofit2.Retrofit

class FavRepositoryImp constructor(
    retrofit: Retrofit,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val isDipSdkUseCase: IsDipSdkUseCase,
    private val myListChangeUseCase: MyListChangeUseCase,
) : FavRepository {

    /**
     * Created once from the injected Retrofit, so every API call shares this one proxy.
     */
    val service = retrofit.create(FavAPI::class.java)
    override suspend fun addFav(
        requestBody: RequestBody,
        myListChangeRequest: MyListChangeRequest,
    ): Flow<String> {
        // The check runs when addFav is called, not when the flow is collected, so the backend is
        // fixed then. The API path ignores myListChangeRequest and the use-case path ignores
        // requestBody.
        if (!isDipSdkUseCase()) {
            // A cold flow: the jwt is read and the request sent only on collection, and again on
            // each new collection.
            return flow {
                emit(
                    service.addFav(
                        sharedPreferencesRepository.jwt,
                        requestBody
                    )
                )
            }.flowOn(Dispatchers.IO)
        }
        // On this path Success emits an empty string, so callers get no server text. Fail ends the
        // collection with its message, which is empty when the value is null.
        return myListChangeUseCase(myListChangeRequest).subscribeAndroid().map {
            when (it) {
                is Either.Fail -> {
                    throw IllegalStateException(it.value?.message.orEmpty())
                }
                is Either.Success -> {
                    ""
                }
                else -> {
                    // Any result that is neither Fail nor Success ends the flow with an error
                    // whose message is the text null.
                    throw IllegalStateException("null")
                }
            }
        }
    }

    override suspend fun delFav(
        requestBody: RequestBody,
        myListChangeRequest: MyListChangeRequest,
    ): Flow<String> {
        // Same branching as addFav, calling delFav on the API path.
        if (!isDipSdkUseCase()) {
            return flow {
                emit(
                    service.delFav(
                        sharedPreferencesRepository.jwt,
                        requestBody
                    )
                )
            }.flowOn(Dispatchers.IO)
        }
        return myListChangeUseCase(myListChangeRequest).subscribeAndroid().map {
            when (it) {
                is Either.Fail -> {
                    throw IllegalStateException(it.value?.message.orEmpty())
                }
                is Either.Success -> {
                    ""
                }
                else -> {
                    throw IllegalStateException("null")
                }
            }
        }
    }

    override suspend fun getAllFav(): Flow<AllFavoritesModel> {
        // Listing never checks isDipSdkUseCase and reads the jwt at collection time.
        return flow { emit(service.getAllFavs(sharedPreferencesRepository.jwt)) }.flowOn(Dispatchers.IO)
    }

}
