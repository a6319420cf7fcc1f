/*
 * Ignores remote config flow errors: it neither emits to the collector nor rethrows.
 */
package ar.com.valrorel.androidtv.splash

import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

import kotlinx.coroutines.flow.FlowCollector

open class RemoteConfigErrorHandler {
    suspend fun invoke(collector: FlowCollector<RemoteConfig>, error: Throwable) {}
}
