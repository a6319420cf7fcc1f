/*
 * Logs the start of playback for any content type by picking a RedShiftLogFactory builder from
 * objectType and queueing the result on RedShiftStrategy. It starts the time register's period
 * first, and the stop events from LogStopContentUseCase later read that period.
 */
package ar.com.valrorel.androidtv.analytics.redshift.domain.usecase

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftTimeRegister

class LogStartContentUseCase(
    private val redShiftStrategy: RedShiftStrategy,
    private val redShiftTimeRegister: RedShiftTimeRegister,
    private val redShiftLogFactory: RedShiftLogFactory
) {

    operator fun invoke(channelId: String, assetId: String, resourceId: String, objectType : EventsAnalyticsObjectType) {
        // This runs for every branch, before the event is built.
        redShiftTimeRegister.startPeriod()
        redShiftStrategy.addEvent(
            when (objectType) {
                EventsAnalyticsObjectType.LIVE_CHANNEL, EventsAnalyticsObjectType.RESTART_TV ->
                    redShiftLogFactory.getLogTuneIn(channelId, assetId, objectType)

                // NDVR uses the catch-up builder, not getLogStartPlayREC, so recordings are keyed
                // by channelId and assetId.
                EventsAnalyticsObjectType.REVERSE_EPG, EventsAnalyticsObjectType.NDVR ->
                    redShiftLogFactory.getLogStartPlayCatchUp(channelId, assetId, objectType)

                else -> {
                    // Any other type, such as VOD or TRAILER, is keyed only by resourceId, and
                    // channelId and assetId are ignored.
                    redShiftLogFactory.getLogStartPlayVod(resourceId, objectType)
                }
            }
        )
    }
}
