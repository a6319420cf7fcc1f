/*
 * Wraps the Retrofit-generated VersionCheckAPI so callers suspend on one call that returns the raw
 * version model.
 */
package ar.com.valrorel.androidtv.core.features.config.data

import retrofit2.Retrofit

class VersionCheckService(retrofit: Retrofit) {

    private val api = retrofit.create(VersionCheckAPI::class.java)

    suspend fun getVersion(
        flavor: String,
        environment: String
    ): VersionCheckModel =
        api.getVersion(flavor, environment)
}
