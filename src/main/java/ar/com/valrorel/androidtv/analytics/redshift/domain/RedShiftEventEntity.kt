package ar.com.valrorel.androidtv.analytics.redshift.domain

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsLogLevel
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsProtocol
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsTrickplay
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsType

/**
 * One RedShift event, built by the log factory: its type and level, what was played (resourceId,
 * and secondaryId for the programme of a channel), how long (period, in seconds), a text (the
 * search words or the price), the trick play and the protocol. eventTime is when it was built, in
 * epoch seconds.
 */
class RedShiftEventEntity(
    type: EventsAnalyticsType,
    level: EventsAnalyticsLogLevel,
    val objectType: EventsAnalyticsObjectType = EventsAnalyticsObjectType.OTHER,
    resourceId: String = "",
    secondaryId: String = "",
    period: Int = 0,
    text: String = "",
    val trickPlay: EventsAnalyticsTrickplay = EventsAnalyticsTrickplay.NONE,
    val protocol: EventsAnalyticsProtocol = EventsAnalyticsProtocol.HLS,
) {
    val eventType = type
    val eventValue = text
    val eventTime = (System.currentTimeMillis() / 1000).toInt()
    val logLevel = level
    val objectId = resourceId
    val assetId = secondaryId
    val playerStatus = ""
    val duration = period
}
