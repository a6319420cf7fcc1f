/*
 * Wraps the Retrofit-generated PacksActivationApi and forwards each call and its arguments
 * unchanged, with no error handling, retries or caching.
 */
package ar.com.valrorel.androidtv.core.features.packs.data

import ar.com.valrorel.androidtv.core.features.packs.models.PackagesResponse
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import retrofit2.Retrofit

class PacksActivationService(retrofit: Retrofit) {
    /**
     * Built once per service from the supplied Retrofit, whose base URL is prefixed to the
     * relative endpoint paths.
     */
    private val api: PacksActivationApi = retrofit.create(PacksActivationApi::class.java)

    suspend fun getPackages(jwt: String, externalId: String): PackagesResponse {
        return api.getPackages(jwt, externalId)
    }

    suspend fun getRefresh(jwt: String, thirdPartyID: String?): RefreshResponse {
        return api.getRefresh(jwt, thirdPartyID)
    }
}
