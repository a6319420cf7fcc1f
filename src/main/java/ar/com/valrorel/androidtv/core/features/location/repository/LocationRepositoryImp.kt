/*
 * Implements the IP location lookup by creating the Retrofit service once per instance and
 * wrapping each call in a cold Flow.
 */
package ar.com.valrorel.androidtv.core.features.location.repository

import ar.com.valrorel.androidtv.core.features.location.model.LocationModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Retrofit

class LocationRepositoryImp(
    retrofit: Retrofit
) : LocationRepository {

    private val service: LocationApi = retrofit.create(LocationApi::class.java)

    override fun getLocationForIp(ip: String): Flow<LocationModel> {
        // Every collection sends one request on Dispatchers.IO and emits one value; failures
        // propagate to the collector.
        return flow {
            emit(service.getLocationClient(ip))
        }.flowOn(Dispatchers.IO)
    }
}
