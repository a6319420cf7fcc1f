/*
 * Sends live-TV popup analytics events on a background coroutine when remote config allows the
 * popup show or button event. The name checked is the second value of the first pair, and all
 * pairs are sent together under one event name.
 */
package ar.com.valrorel.androidtv.analytics.domain.usecase

import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendAnalyticsPopupComponentEventUseCase(
    private val analyticsRepository: AnalyticsRepository,
    private val remoteConfig: RemoteConfigRepositoryDb,
) {

    operator fun invoke(vararg param: Pair<String, String>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only the first pair's value picks the gate; later pairs are sent but never checked.
            val event = param.first().second
            if (isEnabledEvent(event)) {
                analyticsRepository.sendEventTracking(ANALYTICS_EVENT_NAME, *param)
            }
        }
    }

    private suspend fun isEnabledEvent(event: String): Boolean {
        // A missing config or missing flag counts as disabled; other names pass.
        return when (event) {
            "show_emergente" -> {
                 remoteConfig.getRemoteConfig()?.gaPopupShow?.isEnable ?: false
            }
            "Ver en vivo" -> {
                remoteConfig.getRemoteConfig()?.gaPopupButton?.isEnable ?: false
            }
            else -> true
        }
    }

    companion object {
        const val ANALYTICS_EVENT_NAME = "Componente_emergente_liveTV"
    }

}
