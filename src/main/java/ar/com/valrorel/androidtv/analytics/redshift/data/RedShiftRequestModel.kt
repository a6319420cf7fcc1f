package ar.com.valrorel.androidtv.analytics.redshift.data

import com.google.gson.annotations.SerializedName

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
