/*
 * Contract for bundle data: each suspend call returns a Flow of one response, either the package
 * bundles or a refresh for a given ID.
 */
package ar.com.valrorel.androidtv.core.features.bundles.repository

import ar.com.valrorel.androidtv.core.features.bundles.models.PackagesBundleResponse
import ar.com.valrorel.androidtv.core.features.bundles.models.RefreshResponse
import kotlinx.coroutines.flow.Flow

interface BundleRepository {
    suspend fun getPacksBundles(): Flow<PackagesBundleResponse>
    suspend fun getRefresh(thirdPartyID: String): Flow<RefreshResponse>
}
