/*
 * Fetches the remote configuration through the Retrofit ConfigAPI for a given type and country,
 * passing the country's code rather than the Country object.
 */
package ar.com.valrorel.androidtv.core.features.config.data

import ar.com.valrorel.androidtv.core.features.geo.Country
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.core.features.remoteConfig.repository.ConfigAPI
import retrofit2.Retrofit

class ConfigService(
    retrofit: Retrofit
) {
    private val api = retrofit.create(ConfigAPI::class.java)

    suspend fun getRemoteConfig(type:String, country: Country): RemoteConfig = api.getRemoteConfig(type, country.code)
}
