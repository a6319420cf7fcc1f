/*
 * Retrofit declaration of two JSON GET endpoints. Each one takes the caller's Authorization header
 * value exactly as given.
 */
package ar.com.valrorel.androidtv.core.features.bundles.data

import ar.com.valrorel.androidtv.core.features.bundles.models.PackagesBundleResponse
import ar.com.valrorel.androidtv.core.features.bundles.models.RefreshResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface BundleApi {
    /**
     * Sends the external customer id as a query parameter.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("v1/packages")
    suspend fun getPackagesBundles(
        @Header("Authorization") jwt: String,
        @Query("externalCustomerId") externalCustomerId: String
    ): PackagesBundleResponse

    /**
     * The id is placed in the URL path, so Retrofit URL-encodes it.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("v1/entitlement/{thirdPartyID}/refresh")
    suspend fun getRefresh(
        @Header("Authorization") jwt: String,
        @Path("thirdPartyID") thirdPartyID: String
    ): RefreshResponse
}
