/*
 * Wraps the single service call in a cold flow that emits one response when collected.
 * flowOn(Dispatchers.IO) moves the request off the collector's dispatcher, and a failing call
 * reaches the collector as an exception.
 */
package ar.com.valrorel.androidtv.core.features.retail.repository

import ar.com.valrorel.androidtv.core.features.auth.models.DecoTypeResponse
import ar.com.valrorel.androidtv.core.features.retail.data.RetailService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RetailRepositoryImpl(private val service: RetailService) : RetailRepository {

    override suspend fun validate(jwt: String): Flow<DecoTypeResponse> = flow {
        emit(service.getDecoType(jwt))
    }.flowOn(Dispatchers.IO)
}
