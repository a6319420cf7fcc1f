/*
 * Sends player analytics events on a background coroutine, gated by remote-config flags: invoke
 * picks the event name from the pair, isEnabledEvent checks that name's flag, and the full pair
 * goes out under the "Player" tag.
 */
package ar.com.valrorel.androidtv.analytics.domain.usecase

import android.util.Log
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendAnalyticsPlayerEventUseCase(
    private val analyticsRepository: AnalyticsRepository,
    private val remoteConfig: RemoteConfigRepositoryDb,
) {

    /**
     * Returns at once; the check and send run later in a new IO scope. With ("Audio",
     * "Channel_up") and isFirst false, "Channel_up" is checked, against gaZapping.
     */
    operator fun invoke(param: Pair<String, String>, isFirst: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            val event = if (isFirst) param.first else param.second
            if (isEnabledEvent(event)) {
                Log.d("Event_GA", "isEnabledEvent: $event true")
                analyticsRepository.sendEventTracking(ANALYTICS_TAG, param)
            }
        }
    }

    private suspend fun isEnabledEvent(event: String): Boolean {
        // Names not listed here always pass; a missing config or missing flag counts as disabled.
        return when (event) {
            "Subtitles", "Audio" -> {
                remoteConfig.getRemoteConfig()?.audioAndSubs?.isEnable ?: false
            }
            "Channel_up", "Channel_down" -> {
                remoteConfig.getRemoteConfig()?.gaZapping?.isEnable ?: false
            }
            "FF_Progress_Bar", "RW_Progress_Bar" -> {
                remoteConfig.getRemoteConfig()?.gaSeek?.isEnable ?: false
            }
            else -> true
        }
    }

    companion object {
        const val ANALYTICS_TAG = "Player"
    }

}
