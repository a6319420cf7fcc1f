/*
 * Builds RedShiftEventEntity values for each analytics event kind without queueing them; callers
 * pass the result to RedShiftStrategy.addEvent. Every builder uses INFO level. The start, search
 * and purchase builders never touch the time register. The stop and trick-play builders call
 * getPeriod when the entity is built, so a caller must run startPeriod beforehand for the period
 * to belong to the current session. Live and catch-up events are keyed by channel plus program,
 * and VOD events by a single resourceId.
 */
package ar.com.valrorel.androidtv.analytics.redshift.domain.usecase

import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsLogLevel
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsProtocol
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsTrickplay
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsType
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftEventEntity
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftTimeRegister

class RedShiftLogFactory(
    private val redShiftTimeRegister: RedShiftTimeRegister,
) {

    //LIVE
    fun getLogTuneIn(channelId: String,
                     programId: String,
                     objectType: EventsAnalyticsObjectType,
    ) = RedShiftEventEntity(
        type = EventsAnalyticsType.TUNE_IN,
        level = EventsAnalyticsLogLevel.INFO,
        objectType = objectType,
        resourceId = channelId,
        secondaryId = programId,
    )

    /**
     * Uses the same ids as getLogTuneIn and adds the period, so a tune-in and tune-out pair share
     * resourceId and secondaryId.
     */
    fun getLogTuneOut(channelId: String,
                      programId: String,
                      objectType: EventsAnalyticsObjectType
    ) = RedShiftEventEntity(
        type = EventsAnalyticsType.TUNE_OUT,
        level = EventsAnalyticsLogLevel.INFO,
        objectType = objectType,
        resourceId = channelId,
        secondaryId = programId,
        period = redShiftTimeRegister.getPeriod()
    )

    //VOD
    fun getLogStartPlayVod(resourceId: String, objectType: EventsAnalyticsObjectType) =
        RedShiftEventEntity(
            type = EventsAnalyticsType.START_PLAYING,
            level = EventsAnalyticsLogLevel.INFO,
            objectType = objectType,
            resourceId = resourceId,
        )

    //CatchUp
    fun getLogStartPlayCatchUp(channelId: String, programId: String, objectType: EventsAnalyticsObjectType) =
        RedShiftEventEntity(
            type = EventsAnalyticsType.START_PLAYING,
            level = EventsAnalyticsLogLevel.INFO,
            objectType = objectType,
            resourceId = channelId,
            secondaryId = programId,
        )

    //REC
    fun getLogStartPlayREC(id: String, resourceId: String) =
        RedShiftEventEntity(
            type = EventsAnalyticsType.START_RECORDING,
            level = EventsAnalyticsLogLevel.INFO,
            objectType = EventsAnalyticsObjectType.NDVR,
            resourceId = resourceId,
            secondaryId = id
        )

    /**
     * Pairs with getLogStartPlayVod. It sets only resourceId, plus the period read at this call.
     */
    fun getLogStopPlayVod(resourceId: String, objectType: EventsAnalyticsObjectType) =
        RedShiftEventEntity(
            type = EventsAnalyticsType.STOP_PLAYING,
            level = EventsAnalyticsLogLevel.INFO,
            objectType = objectType,
            resourceId = resourceId,
            period = redShiftTimeRegister.getPeriod()
        )

    /**
     * Mirrors getLogStartPlayCatchUp's id mapping so that start and stop match, and adds the
     * period.
     */
    fun getLogStopPlayCatchUp(channelId: String, programId: String, objectType: EventsAnalyticsObjectType) =
        RedShiftEventEntity(
            type = EventsAnalyticsType.STOP_PLAYING,
            level = EventsAnalyticsLogLevel.INFO,
            objectType = objectType,
            resourceId = channelId,
            secondaryId = programId,
            period = redShiftTimeRegister.getPeriod()
        )

    /**
     * The REC builders take the recording id first and put it in secondaryId, which is the reverse
     * of the catch-up builders' parameter order. This builder reads the period, but
     * getLogStartPlayREC does not start one.
     */
    fun getLogStopPlayREC(id: String, resourceId: String) =
        RedShiftEventEntity(
            type = EventsAnalyticsType.STOP_RECORDING,
            level = EventsAnalyticsLogLevel.INFO,
            objectType = EventsAnalyticsObjectType.NDVR,
            resourceId = resourceId,
            secondaryId = id,
            period = redShiftTimeRegister.getPeriod()
        )

    /**
     * Reads the period like the stop builders. The trick-play value is stored in its own field,
     * and resourceId is not split into channel and program.
     */
    fun getLogTrickPlay(resourceId: String, objectType: EventsAnalyticsObjectType, trickPlay: EventsAnalyticsTrickplay) =
        RedShiftEventEntity(
            type = EventsAnalyticsType.ASSET_TRICK_PLAY,
            level = EventsAnalyticsLogLevel.INFO,
            objectType = objectType,
            resourceId = resourceId,
            trickPlay = trickPlay,
            period = redShiftTimeRegister.getPeriod()
        )

    /**
     * Sets only type, text and level. The words go into text unchanged, even when they are empty.
     */
    fun getLogSearch(words : String) = RedShiftEventEntity(
        type = EventsAnalyticsType.SEARCH_ALL,
        text = words,
        level = EventsAnalyticsLogLevel.INFO
    )

    /**
     * Float.toString turns the price into text, so 4.5f becomes "4.5" and 10f becomes "10.0".
     * Protocol is fixed to HLS and objectType to VOD.
     */
    fun purchaseVOD(resourceId: String, price : Float) =
        RedShiftEventEntity(
            type = EventsAnalyticsType.PURCHASE_VOD,
            text = price.toString(),
            level = EventsAnalyticsLogLevel.INFO,
            objectType = EventsAnalyticsObjectType.VOD,
            resourceId = resourceId,
            protocol = EventsAnalyticsProtocol.HLS
        )

}
