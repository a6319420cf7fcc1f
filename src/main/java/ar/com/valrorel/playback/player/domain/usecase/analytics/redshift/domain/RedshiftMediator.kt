/*
 * Declares the Redshift analytics calls the player makes: start and stop of on-demand playback,
 * tune-in and tune-out of live channels, purchases, and trick-play actions.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsTrickplay

interface RedshiftMediator {
    /**
     * isCatchUp defaults to false, so only catch-up playback needs to pass it; stopPlayingVOD has
     * the same default.
     */
    fun startPlayingVOD(
        channelId: String,
        assetId: String,
        playbackType: EventsAnalyticsObjectType,
        isCatchUp: Boolean = false
    )

    fun purchaseVOD(
        id: String,
        price: Float
    )

    fun stopPlayingVOD(channelId: String,
                       assetId: String,
                       playbackType: EventsAnalyticsObjectType,
                       isCatchUp: Boolean = false)

    /**
     * isRestart is set by callers for ContentType.LIVE, the type that GetContentEventUseCase maps
     * to RESTART_TV.
     */
    fun tuneOutLive(
        channelId: String,
        programId: String,
        isRestart: Boolean
    )

    fun tuneInLive(
        channelId: String,
        programId: String,
        isRestart: Boolean
    )
    fun logTrickPlay(
        resourceId: String,
        objectType: EventsAnalyticsObjectType,
        trickPlay: EventsAnalyticsTrickplay
    )
}
