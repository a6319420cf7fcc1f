/*
 * Implements QR code retrieval by creating the Retrofit service once at construction and wrapping
 * each request in a flow.
 */
package ar.com.valrorel.androidtv.core.features.auth.repository

import ar.com.valrorel.androidtv.core.features.auth.models.CodeQRModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Retrofit

class AuthEasyLoginRepositoryImp constructor(
    val retrofit: Retrofit,
) : AuthEasyLoginRepository {

    private var service: AuthEasyLoginAPI

    init {
        service = retrofit.create(AuthEasyLoginAPI::class.java)
    }

    /**
     * Each collection issues a new request and emits one value, with `flowOn` running it on the IO
     * dispatcher; a failed request reaches the collector as an exception.
     */
    override fun getCodeQR(): Flow<CodeQRModel> = flow<CodeQRModel> {
        emit(service.getCodeQR())
    }.flowOn(Dispatchers.IO)

}
