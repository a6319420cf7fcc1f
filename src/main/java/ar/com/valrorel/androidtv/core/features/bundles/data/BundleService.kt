/*
 * Wraps the Retrofit-generated BundleApi and forwards each suspend call with its arguments
 * unchanged.
 */
package ar.com.valrorel.androidtv.core.features.bundles.data

import ar.com.valrorel.androidtv.core.features.bundles.models.PackagesBundleResponse
import ar.com.valrorel.androidtv.core.features.bundles.models.RefreshResponse

import retrofit2.Retrofit

class BundleService(retrofit: Retrofit) {

    /**
     * Created once per instance from the given Retrofit, so the base URL and converters come from
     * that Retrofit's setup.
     */
    private val bundleService: BundleApi = retrofit.create(BundleApi::class.java)

    suspend fun getPackagesBundles(
        jwt: String,
        externalId: String
    ): PackagesBundleResponse = bundleService.getPackagesBundles(jwt, externalId)

    suspend fun getRefresh(
        jwt: String,
        thirdPartyID: String
    ): RefreshResponse = bundleService.getRefresh(jwt, thirdPartyID)
}
