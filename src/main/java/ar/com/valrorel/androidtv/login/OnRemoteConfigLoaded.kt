/*
 * Stores the loaded config before setting the login state to true, so observers reacting to true
 * find it already set.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.onRemoteConfigLoaded(config: RemoteConfig) {
    remoteConfig = config
    _loginState.update { true }
}
