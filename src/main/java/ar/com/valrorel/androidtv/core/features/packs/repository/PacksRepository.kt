/*
 * Declares the packs data contract: the available packages and a refresh result, each delivered as
 * a flow.
 */
package ar.com.valrorel.androidtv.core.features.packs.repository

import ar.com.valrorel.androidtv.core.features.packs.models.PackagesResponse
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import kotlinx.coroutines.flow.Flow

interface PacksRepository {

    suspend fun getPacks(): Flow<PackagesResponse>

    /**
     * The id is nullable, and callers may pass null.
     */
    suspend fun getRefresh(thirdPartyID: String?): Flow<RefreshResponse>

}
