/*
 * Builds the IpAPI client once from the given Retrofit and wraps each request in a single-value
 * Flow run on the IO dispatcher.
 */
package ar.com.valrorel.androidtv.core.features.ip.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Retrofit

class IpRepositoryImp(retrofit: Retrofit) :IpRepository{
    private val service = retrofit.create(IpAPI::class.java)

    /**
     * Each collection makes a new request, and a failed call surfaces as an exception to the
     * collector.
     */
    override fun getIpClient(): Flow<String> = flow {
        emit(service.getIpClient())
    }.flowOn(Dispatchers.IO)
}
