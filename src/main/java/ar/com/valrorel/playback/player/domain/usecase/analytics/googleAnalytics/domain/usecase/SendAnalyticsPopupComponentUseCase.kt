/*
 * Sends popup events to Google Analytics under one fixed event name when a remote-config lookup on
 * the first parameter's value allows it; the two-string invoke forwards its arguments as Action
 * and Item pairs to the vararg invoke.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase

import android.util.Log
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.GoogleAnalyticsMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendAnalyticsPopupComponentUseCase(
    private val googleAnalyticsMediator: GoogleAnalyticsMediator
) {

    operator fun invoke(
        popupEventType: String,
        popupName: String
    ) = invoke(
        "Action" to popupEventType,
        "Item" to popupName
    )

    operator fun invoke(
        vararg param: Pair<String, String>
    ) {
        // Runs off the caller's thread and returns at once; the lookup and the log happen later.
        CoroutineScope(Dispatchers.IO).launch {
            // Only the first pair's value is checked, e.g. the Action value; an empty param makes
            // first() throw inside the coroutine.
            if (
                param
                    .first()
                    .second
                    .isEnabledEvent()
            ) {
                googleAnalyticsMediator.logEvent(
                    eventName = "Componente_emergente_liveTV",
                    param = *param
                )
            }
        }
    }

    // Falls back to enabled when the remote config lookup fails.
    private suspend fun String.isEnabledEvent(): Boolean = try {
        googleAnalyticsMediator.getConfigManager(this)
    } catch (e: Exception) {
        Log.d("Event_GA_Popup", "Fail RC: $this true")
        true
    }
}
