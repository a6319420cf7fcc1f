/*
 * Fetches binge data for an id on the IO dispatcher, records the uris of unpurchased contents in a
 * shared cache, then emits the response once.
 */
package ar.com.valrorel.androidtv.core.features.binge.repository

import ar.com.valrorel.androidtv.core.features.binge.models.BingeModel
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import ar.com.valrorel.core.content.data.local.NotPurchasedCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

class BingeRepositoryImp(
    retrofit: Retrofit,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val notPurchasedCache: NotPurchasedCache,
) : BingeRepository {
    private val service = retrofit.create(BingeAPI::class.java)

    override fun getBinge(id: String): Flow<BingeModel> {
        return flow {
            // The jwt is read when the flow is collected, so each collection sends the token
            // stored at that moment; a failed request reaches the collector as an exception and
            // nothing is cached.
            val model = service.getBinge(sharedPreferencesRepository.jwt, id)

            // Almacenar en caché los contenidos no comprados
            val notPurchasedList = model.contents
                .filter { content: ContentModel -> !content.purchased }
                .map { content: ContentModel -> content.uri }

            notPurchasedCache.addAll(notPurchasedList)

            // Emitting after caching means collectors see the cache already updated.
            emit(model)
        }.flowOn(Dispatchers.IO)
    }
}
