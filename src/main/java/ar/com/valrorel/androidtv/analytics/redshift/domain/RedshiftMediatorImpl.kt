/*
 * Implements RedshiftMediator by turning playback, purchase and trick-play callbacks into
 * RedShiftEventEntity records and passing each one to RedShiftStrategy.addEvent. Start-type calls
 * (startPlayingVOD, tuneInLive) first call redShiftTimeRegister.startPeriod. Stop-type calls
 * (tuneOutLive, stopPlayingVOD) read getPeriod into their event, so a stop's period comes from the
 * most recent start on that register. Playback events are built inline here, while purchase and
 * trick-play events are delegated to RedShiftLogFactory.
 */
package ar.com.valrorel.androidtv.analytics.redshift.domain

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsLogLevel
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsTrickplay
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsType
import ar.com.valrorel.androidtv.analytics.redshift.domain.usecase.RedShiftLogFactory
import ar.com.valrorel.playback.player.domain.usecase.analytics.redshift.domain.RedshiftMediator

class RedshiftMediatorImpl(
    private val strategy: RedShiftStrategy,
    private val redShiftTimeRegister: RedShiftTimeRegister,
    private val redShiftLogFactory: RedShiftLogFactory
) : RedshiftMediator {

    /**
     * Does not touch the time register. The factory stores the price as text and fixes the object
     * type to VOD.
     */
    override fun purchaseVOD(id: String, price: Float) {
        strategy.addEvent(redShiftLogFactory.purchaseVOD(id, price))
    }

    override fun startPlayingVOD(channelId: String, assetId: String, playbackType: EventsAnalyticsObjectType, isCatchUp: Boolean) {
        // Runs before the event is queued, so the matching stopPlayingVOD reads the period begun
        // here.
        redShiftTimeRegister.startPeriod()
        // For catch-up or RESTART_TV, channelId goes in resourceId and assetId in secondaryId.
        // Otherwise assetId is resourceId and secondaryId is "".
        strategy.addEvent(
            RedShiftEventEntity(
                type = EventsAnalyticsType.START_PLAYING,
                level = EventsAnalyticsLogLevel.INFO,
                objectType = playbackType,
                resourceId = if (isCatchUp || playbackType == EventsAnalyticsObjectType.RESTART_TV) channelId
                    else assetId,
                secondaryId = if (isCatchUp || playbackType == EventsAnalyticsObjectType.RESTART_TV) assetId
                    else ""
            )
        )
    }

    override fun tuneInLive(channelId: String, programId: String, isRestart: Boolean) {
        // Starts the period as startPlayingVOD does. isRestart only switches objectType between
        // RESTART_TV and LIVE_CHANNEL, while channelId and programId always fill resourceId and
        // secondaryId.
        redShiftTimeRegister.startPeriod()
        strategy.addEvent(
            RedShiftEventEntity(
                type = EventsAnalyticsType.TUNE_IN,
                level = EventsAnalyticsLogLevel.INFO,
                objectType = if (isRestart) EventsAnalyticsObjectType.RESTART_TV else EventsAnalyticsObjectType.LIVE_CHANNEL,
                resourceId = channelId,
                secondaryId = programId
            )
        )
    }

    /**
     * There is no startPeriod call here, so the period read below comes from the last start-type
     * call, which for a matching pair is tuneInLive with the same ids.
     */
    override fun tuneOutLive(channelId: String, programId: String, isRestart: Boolean) {
        strategy.addEvent(
            RedShiftEventEntity(
                type = EventsAnalyticsType.TUNE_OUT,
                level = EventsAnalyticsLogLevel.INFO,
                objectType = if (isRestart) EventsAnalyticsObjectType.RESTART_TV else EventsAnalyticsObjectType.LIVE_CHANNEL,
                resourceId = channelId,
                secondaryId = programId,
                period = redShiftTimeRegister.getPeriod()
            )
        )
    }

    /**
     * This uses the same id mapping as startPlayingVOD, so a start/stop pair carries matching ids.
     */
    override fun stopPlayingVOD(channelId: String, assetId: String, playbackType: EventsAnalyticsObjectType, isCatchUp: Boolean) {
        // getPeriod is evaluated while the entity is built, so the event holds the period as of
        // this call.
        strategy.addEvent(
            RedShiftEventEntity(
                type = EventsAnalyticsType.STOP_PLAYING,
                level = EventsAnalyticsLogLevel.INFO,
                objectType = playbackType,
                resourceId = if (isCatchUp || playbackType == EventsAnalyticsObjectType.RESTART_TV) channelId
                    else assetId,
                secondaryId = if (isCatchUp || playbackType == EventsAnalyticsObjectType.RESTART_TV) assetId
                    else "",
                period = redShiftTimeRegister.getPeriod()
            )
        )
    }

    /**
     * Delegates to the factory, which also reads the current period. Unlike the start calls, this
     * call does not start a new period, so trick play can happen in the middle of a session.
     */
    override fun logTrickPlay(resourceId: String, objectType: EventsAnalyticsObjectType, trickPlay : EventsAnalyticsTrickplay) {
        strategy.addEvent(redShiftLogFactory.getLogTrickPlay(resourceId, objectType, trickPlay))
    }
}
