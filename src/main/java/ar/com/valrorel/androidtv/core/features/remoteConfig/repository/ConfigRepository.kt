/*
 * Defines a contract for streaming the remote configuration, optionally forcing a fresh fetch.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.repository

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    fun getRemoteConfig(type: String, env: String, forceReload: Boolean): Flow<RemoteConfig>
}
