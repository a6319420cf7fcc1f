/*
 * Classifies a ContentModel into the analytics object type that the start and stop log use cases
 * branch on, by checking its flags in a fixed priority order.
 */
package ar.com.valrorel.androidtv.analytics.redshift.domain.usecase

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

class GetContentEventUseCase {

    operator fun invoke(content: ContentModel): EventsAnalyticsObjectType {
        // The first match wins: a recording also flagged live still maps to NDVR. isRestartedTv is
        // only checked for live content. TRAILER must match exactly, including case.
        return when {
            content.isRecording -> EventsAnalyticsObjectType.NDVR
            content.isLiveTV -> if (content.isRestartedTv) EventsAnalyticsObjectType.RESTART_TV else EventsAnalyticsObjectType.LIVE_CHANNEL
            content.catchupTv -> EventsAnalyticsObjectType.REVERSE_EPG
            content.typeContentSource == "TRAILER" -> EventsAnalyticsObjectType.TRAILER
            else -> EventsAnalyticsObjectType.VOD
        }
    }

}
