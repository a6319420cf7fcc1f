/*
 * Sends player analytics events, each only after the mediator's config lookup enables it. Every
 * overload launches a new coroutine on the IO dispatcher, so calls return at once and nothing
 * orders or cancels the sends. General overloads check through isEnabledEvent and log under the
 * Player event name. The skip-ad overload checks its own key and then delegates to
 * SendAnalyticsSkipAdEventUseCase.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase

import android.util.Log
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.ACTION
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.ACTION_SCREEN_VIEW
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.ACTION_SKIP_AD
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.EVENT_PLAYER
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.GoogleAnalyticsMediator
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.PARAM_KEY_TYPE
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.PARAM_VALUE_LIVE
import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.PARAM_VALUE_VOD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendAnalyticsPlayerEventUseCase(
    private val googleAnalyticsMediator: GoogleAnalyticsMediator,
    private val sendAnalyticsSkipAdEventUseCase: SendAnalyticsSkipAdEventUseCase
) {
    @Deprecated("Remove after delete player legacy")
    operator fun invoke(param: Pair<String, String>, isFirst: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            // Picks the half of the pair used as the config key. With isFirst false, ("Action",
            // "Play") checks "Play"; with isFirst true, it checks "Action".
            val action = when {
                isFirst -> {
                    param.first
                }

                else -> {
                    param.second
                }
            }
            if (isEnabledEvent(action)) {
                Log.d(
                    "Event_GA",
                    "isEnabledEvent: $action true"
                )
                // The pair is sent unchanged as the only parameter, whichever half was checked.
                googleAnalyticsMediator.logEvent(EVENT_PLAYER, param)
            }
        }
    }


    operator fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            // The gate uses the screenView key, while the page itself is tracked under the Player
            // name.
            if (isEnabledEvent(ACTION_SCREEN_VIEW)) {
                googleAnalyticsMediator.sendPageTracking(EVENT_PLAYER)
                Log.d(
                    "Event_GA",
                    "isEnabledEvent: $EVENT_PLAYER true"
                )
            }
        }
    }

    /**
     * eventValue is both the config key and the parameter value. For example, (true, "Pause")
     * sends Action=Pause and Type=Live under the Player event.
     */
    operator fun invoke(isLive: Boolean, eventValue: String, eventKey: String = ACTION) {
        CoroutineScope(Dispatchers.IO).launch {
            val isEnabled = isEnabledEvent(eventValue)
            if (isEnabled) {
                Log.d(
                    "Event_GA",
                    "isEnabledEvent: $eventValue true, isLive: $isLive"
                )
                if (isLive) {
                    googleAnalyticsMediator.logEvent(
                        EVENT_PLAYER,
                        Pair(eventKey, eventValue),
                        Pair(PARAM_KEY_TYPE, PARAM_VALUE_LIVE)
                    )
                } else {
                    googleAnalyticsMediator.logEvent(
                        EVENT_PLAYER,
                        Pair(eventKey, eventValue),
                        Pair(PARAM_KEY_TYPE, PARAM_VALUE_VOD)
                    )
                }
            }
        }
    }

    operator fun invoke(eventParamValue: String, contentType: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike isEnabledEvent, a failed lookup here yields false, so skip-ad events are
            // dropped when config is unavailable.
            val enabledAction = try {
                googleAnalyticsMediator.getConfigManager(ACTION_SKIP_AD)
            } catch (error: Exception) {
                false
            }
            if (enabledAction) {
                sendAnalyticsSkipAdEventUseCase.invoke(eventParamValue, contentType)
            }
        }
    }

    // Events stay enabled when the config lookup fails
    private suspend fun isEnabledEvent(event: String): Boolean {
        // Only a thrown Exception falls back to true; a false result from the mediator still
        // suppresses the event.
        return try {
            googleAnalyticsMediator.getConfigManager(event)
        } catch (error: Exception) {
            Log.d(
                "Event_GA",
                "Fail RC: $event true"
            )
            true
        }
    }
}
