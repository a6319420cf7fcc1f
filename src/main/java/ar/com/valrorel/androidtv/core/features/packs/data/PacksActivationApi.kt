/*
 * Declares the Retrofit endpoints for the packs activation backend. Both are suspend calls that
 * take an Authorization header value and return response models, so callers must run them in a
 * coroutine. A non-2xx reply surfaces as an exception rather than as a value.
 */
package ar.com.valrorel.androidtv.core.features.packs.data

import ar.com.valrorel.androidtv.core.features.packs.models.PackagesResponse
import ar.com.valrorel.androidtv.core.features.packs.models.RefreshResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PacksActivationApi {
    /**
     * Retrofit sends the jwt unchanged, so any scheme prefix such as "Bearer " must already be
     * part of the string.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("packsactivation/v1/packages")
    suspend fun getPackages(
        @Header("Authorization") jwt: String,
        @Query("externalCustomerId") externalCustomerId: String
    ): PackagesResponse

    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("packsactivation/v1/entitlement/{thirdPartyID}/refresh")
    suspend fun getRefresh(
        @Header("Authorization") jwt: String,
        @Path("thirdPartyID") thirdPartyID: String?
    ): RefreshResponse
}
