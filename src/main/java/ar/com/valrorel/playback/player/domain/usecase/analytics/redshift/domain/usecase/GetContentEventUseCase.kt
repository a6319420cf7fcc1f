/*
 * Maps a playback ContentType to the object type sent to Redshift; LIVE_NOW and LIVE_RESTRICTED
 * both become LIVE_CHANNEL, and any type not listed, such as RECORDING, becomes NDVR.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.usecase

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.playback.content.domain.entity.ContentType

class GetContentEventUseCase {
    operator fun invoke(
        contentType: ContentType
    ) = when (contentType) {
        ContentType.LIVE_NOW -> EventsAnalyticsObjectType.LIVE_CHANNEL
        ContentType.TRAILER -> EventsAnalyticsObjectType.TRAILER
        ContentType.LIVE -> EventsAnalyticsObjectType.RESTART_TV
        ContentType.CATCH_UP -> EventsAnalyticsObjectType.REVERSE_EPG
        // Movies and series share VOD, so the object type alone cannot tell them apart.
        ContentType.MOVIE -> EventsAnalyticsObjectType.VOD
        ContentType.SERIES -> EventsAnalyticsObjectType.VOD
        ContentType.LIVE_RESTRICTED -> EventsAnalyticsObjectType.LIVE_CHANNEL
        else -> EventsAnalyticsObjectType.NDVR
    }
}
