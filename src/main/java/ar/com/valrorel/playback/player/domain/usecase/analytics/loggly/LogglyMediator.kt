package ar.com.valrorel.playback.player.domain.usecase.analytics.loggly

import ar.com.valrorel.playback.player.domain.model.LogErrorEvent

/** How the player sends its errors to the app's log service. */
interface LogglyMediator {
    fun sendLogglyAnalytics(log: LogErrorEvent)
}
