/*
 * Exposes remote configuration loading as a callable use case that delegates to the config
 * repository.
 */
package ar.com.valrorel.androidtv.base.view.clearCache

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.core.features.remoteConfig.repository.ConfigRepository
import kotlinx.coroutines.flow.Flow

class GetRemoteConfigUseCase(
    private val configRepository: ConfigRepository
) {
    suspend operator fun invoke(forceReload : Boolean = false): Flow<RemoteConfig> {
        // Always passes the fixed arguments "ott" and "prod"; only forceReload varies, and it
        // defaults to false.
        return configRepository.getRemoteConfig("ott", "prod", forceReload)
    }
}
