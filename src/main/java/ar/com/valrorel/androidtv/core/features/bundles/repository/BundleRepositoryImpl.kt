/*
 * Implements the bundle contract by wrapping single BundleService calls in cold Flows that run on
 * the IO dispatcher. Credentials come from SharedPreferencesRepository and are read inside each
 * flow block, so they are taken when the flow is collected, not when the method is called.
 */
package ar.com.valrorel.androidtv.core.features.bundles.repository

import ar.com.valrorel.androidtv.core.features.bundles.data.BundleService
import ar.com.valrorel.androidtv.core.features.bundles.models.PackagesBundleResponse
import ar.com.valrorel.androidtv.core.features.bundles.models.RefreshResponse
import ar.com.valrorel.androidtv.core.utils.SharedPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BundleRepositoryImpl(
    private val service: BundleService,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BundleRepository {
    override suspend fun getPacksBundles(): Flow<PackagesBundleResponse> {
        return flow {
            val jwt = sharedPreferencesRepository.jwt
            val externalId = sharedPreferencesRepository.getExternalId()
            // Emits exactly one value; an exception from the service ends the flow with that error
            // at the collector.
            emit(service.getPackagesBundles(jwt, externalId))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getRefresh(thirdPartyID: String): Flow<RefreshResponse> {
        return flow {
            val jwt = sharedPreferencesRepository.jwt
            emit(service.getRefresh(jwt, thirdPartyID))
        }.flowOn(Dispatchers.IO)
    }
}
