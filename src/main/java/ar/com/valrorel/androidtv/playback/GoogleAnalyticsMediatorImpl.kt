/*
 * Backs the playback module's analytics mediator by sending events to Firebase Analytics, config
 * flag lookups to GetConfigRepository and screen views to AnalyticsRepository.
 */
package ar.com.valrorel.androidtv.playback

import android.os.Bundle
import ar.com.valrorel.androidtv.analytics.domain.repository.AnalyticsRepository
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.GoogleAnalyticsMediator
import com.google.firebase.analytics.FirebaseAnalytics

class GoogleAnalyticsMediatorImpl(
    private val getConfigRepository: GetConfigRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val analyticsRepository: AnalyticsRepository
) : GoogleAnalyticsMediator {

    override fun logEvent(eventName: String, vararg param: Pair<String, String?>) {
        val bundle = Bundle()
        // Each pair becomes a string extra keyed by its first value; a repeated key keeps the last
        // value, and a null second value is stored as null.
        param.forEach {
            bundle.putString(it.first, it.second)
        }
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    override suspend fun getConfigManager(key: String): Boolean {
        return getConfigRepository.getConfigManager(key)
    }

    override fun sendPageTracking(screenName: String) {
        analyticsRepository.sendPageTracking(screenName)
    }
}
