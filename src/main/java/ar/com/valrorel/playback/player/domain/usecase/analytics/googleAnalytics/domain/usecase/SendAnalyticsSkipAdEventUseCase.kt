/*
 * Logs a Skip_Ad event to Google Analytics on the caller's thread, with Action and Type taken from
 * the arguments and deviceCategory read from the injected provider anew on each call, so it
 * reflects the device category at that moment.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.usecase

import ar.com.valrorel.playback.player.domain.usecase.analytics.googleAnalytics.domain.GoogleAnalyticsMediator

class SendAnalyticsSkipAdEventUseCase(
    private val googleAnalyticsMediator: GoogleAnalyticsMediator,
    private val getDeviceCategory: () -> String
) {
    operator fun invoke(
        eventParamValue: String,
        contentType: String
    ) {
            googleAnalyticsMediator.logEvent(
                eventName = "Skip_Ad",
                param = *arrayOf(
                    "Action" to eventParamValue,
                    "Type" to contentType,
                    "deviceCategory" to getDeviceCategory.invoke()
                )
            )
    }
}
