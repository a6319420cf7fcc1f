/*
 * Reacts to a failed remote-config load by sending the remote-config error event on the view
 * model's events channel.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LoginViewModel.onRemoteConfigError(collector: FlowCollector<RemoteConfig>, e: Throwable) {
    eventsChannel.send(LoginEvents.ShowErrorRemoteConfig)
}
