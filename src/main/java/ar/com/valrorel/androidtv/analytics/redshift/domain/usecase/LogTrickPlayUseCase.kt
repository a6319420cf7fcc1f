/*
 * Logs a trick-play action: the factory turns the resource id, object type and trick-play value
 * into a log entry, which goes to the strategy through addEvent.
 */
package ar.com.valrorel.androidtv.analytics.redshift.domain.usecase

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsTrickplay
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftStrategy

class LogTrickPlayUseCase(
    private val redShiftStrategy: RedShiftStrategy,
    private val redShiftLogFactory: RedShiftLogFactory
) {
    /**
     * Returns Unit, and the arguments reach the factory in the same order.
     */
    operator fun invoke(resourceId:String, objectType: EventsAnalyticsObjectType, trickPlay: EventsAnalyticsTrickplay) {
        redShiftStrategy.addEvent(
            redShiftLogFactory.getLogTrickPlay(resourceId, objectType, trickPlay)
        )
    }
}
