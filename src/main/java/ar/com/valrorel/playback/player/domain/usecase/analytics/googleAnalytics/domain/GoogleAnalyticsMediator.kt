/*
 * The analytics boundary: it logs events, looks up a boolean config by key and tracks screens.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain

interface GoogleAnalyticsMediator {
    fun logEvent(eventName: String, vararg param: Pair<String, String?>)
    suspend fun getConfigManager(key: String): Boolean
    fun sendPageTracking(screenName: String)
}
