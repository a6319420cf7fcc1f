/*
 * Exposes bundle package lists and entitlement refresh as flows by delegating to the repository.
 * No token or customer id is passed at this level.
 */
package ar.com.valrorel.androidtv.core.features.bundles.domain

import ar.com.valrorel.androidtv.core.features.bundles.models.PackagesBundleResponse
import ar.com.valrorel.androidtv.core.features.bundles.models.RefreshResponse
import ar.com.valrorel.androidtv.core.features.bundles.repository.BundleRepository

import kotlinx.coroutines.flow.Flow

class BundleUseCase(private val bundleRepository: BundleRepository) {

    suspend fun getPacksBundles(): Flow<PackagesBundleResponse> = bundleRepository.getPacksBundles()

    /**
     * Only the third-party id is forwarded.
     */
    suspend fun getRefresh(thirdPartyID: String): Flow<RefreshResponse> = bundleRepository.getRefresh(thirdPartyID)
}
