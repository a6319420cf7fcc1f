/*
 * Domain entry point that hands packs requests to PacksRepository and returns its Flows untouched.
 * No jwt or customer id is passed from here, so the repository has to supply them.
 */
package ar.com.valrorel.androidtv.core.features.packs.domain

import ar.com.valrorel.androidtv.core.features.packs.models.PackagesResponse
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import ar.com.valrorel.androidtv.core.features.packs.repository.PacksRepository
import kotlinx.coroutines.flow.Flow

class PacksUseCase(
        private val packsRepository: PacksRepository
) {
    suspend fun getPacks(): Flow<PackagesResponse> {
        return packsRepository.getPacks()
    }

    /**
     * Requires a non-null id, although the service layer beneath accepts null.
     */
    suspend fun getRefresh(thirdPartyID: String): Flow<RefreshResponse> {
        return packsRepository.getRefresh(thirdPartyID)
    }
}
