/*
 * Defines the JSON body of the analytics request and maps domain events into it. Enum fields
 * become strings, and empty or default values become null.
 */
package ar.com.valrorel.androidtv.analytics.redshift.data

import com.google.gson.annotations.SerializedName
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsObjectType
import ar.com.valrorel.analytics.domain.entity.EventsAnalyticsTrickplay
import ar.com.valrorel.androidtv.analytics.redshift.domain.RedShiftEventEntity

data class RedShiftRequestModel(
    @SerializedName("headers")
    val headers: Headers,
    @SerializedName("events")
    val events: List<Events>,
) {

    data class Events(
        val eventType: String,
        val eventValue: String? = null,
        val eventTime: Int,
        val logLevel: String,
        val objectType: String? = null,
        val objectId: String? = null,
        val assetId: String? = null,
        val playerStatus: String? = null,
        val duration: Int? = null,
        val trickPlay: String? = null,
        val protocol: String,
    )

    data class Headers(
        val deviceType: String,
        val deviceId: String,
    )
}

fun List<RedShiftEventEntity>.toEvents(): List<RedShiftRequestModel.Events> = map {
    it.toEvent()
}

/**
 * eventType, logLevel and protocol are always converted with toString, even when empty. Each
 * optional field goes through the nullIfEmpty overload that matches its type.
 */
private fun RedShiftEventEntity.toEvent(): RedShiftRequestModel.Events =
    RedShiftRequestModel.Events(
        eventType = this.eventType.toString(),
        eventValue = this.eventValue.nullIfEmpty(),
        eventTime = this.eventTime,
        logLevel = this.logLevel.toString(),
        objectType = this.objectType.nullIfEmpty(),
        objectId = this.objectId.nullIfEmpty(),
        assetId = this.assetId.nullIfEmpty(),
        playerStatus = this.playerStatus.nullIfEmpty(),
        duration = this.duration.nullIfEmpty(),
        trickPlay = this.trickPlay.nullIfEmpty(),
        protocol = this.protocol.toString()
    )

/**
 * Only a zero-length string becomes null, so "" is dropped but " " is kept.
 */
private fun String.nullIfEmpty(): String? = this.ifEmpty {
    null
}

/**
 * Zero counts as absent: a duration of 0 becomes null, while 45 stays 45.
 */
private fun Int.nullIfEmpty(): Int? = this.takeIf { it != 0 }

/**
 * OTHER becomes null. Any other object type is sent as its toString text.
 */
private fun EventsAnalyticsObjectType.nullIfEmpty(): String? =
    this.takeIf { it != EventsAnalyticsObjectType.OTHER }?.toString()

/**
 * NONE becomes null. Any other trick-play value is sent as its toString text.
 */
private fun EventsAnalyticsTrickplay.nullIfEmpty(): String? =
    this.takeIf { it != EventsAnalyticsTrickplay.NONE }?.toString()
