/*
 * Logs the end of playback with the same objectType branching as LogStartContentUseCase, so each
 * stop event carries the same ids as its start. Each stop builder also reads the time register's
 * period inside the factory.
 */
package ar.com.valrorel.androidtv.analytics.redshift.domain.usecase

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy

class LogStopContentUseCase(
    private val redShiftStrategy: RedShiftStrategy,
    private val redShiftLogFactory: RedShiftLogFactory,
) {

    operator fun invoke(channelId: String, assetId: String, resourceId: String, objectType : EventsAnalyticsObjectType) {
        // No period is started here, so the stop reads whatever period the register reports now,
        // normally the one LogStartContentUseCase began.
        redShiftStrategy.addEvent(
            when (objectType) {
                EventsAnalyticsObjectType.LIVE_CHANNEL, EventsAnalyticsObjectType.RESTART_TV ->
                    redShiftLogFactory.getLogTuneOut(channelId, assetId, objectType)

                EventsAnalyticsObjectType.REVERSE_EPG, EventsAnalyticsObjectType.NDVR ->
                    redShiftLogFactory.getLogStopPlayCatchUp(channelId, assetId, objectType)

                else -> {
                    redShiftLogFactory.getLogStopPlayVod(resourceId, objectType)
                }
            }
        )
    }
}
