package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    val id: Int,
) {

    data class PlaybackSdk(
        @SerializedName("enable")
        val enable: Boolean = false
    )

    data class Playerv2(
        @SerializedName("enable")
        val enable: Boolean = false
    )

    /**
     * With no default, a missing key is read as false.
     */
    data class LogDrmFailFull(
        @SerializedName("enable")
        val enable: Boolean
    )

    /**
     * The empty-list default covers an absent key only. An explicit JSON null still leaves
     * channels null.
     */
    data class PackFutbol(
        @SerializedName("channels")
        val channels: ArrayList<Int>? = arrayListOf(),
    )

    /**
     * The JSON key is "isEnable" while the property is named enable. PlaybackSdk and Playerv2 read
     * "enable" instead.
     */
    data class OtpLogin(
        @SerializedName("isEnable")
        val enable: Boolean = false
    )

    data class PacksModeFlexAbono(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GroupBySeries(
        @SerializedName("isEnable")
        val isEnable: Boolean
    )

    data class RefreshMyList(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class MultipleFlowId(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class NewQrSubsToWebPg(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaZapping(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class NewSearchUi(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class NewPreSearch(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    /**
     * Unlike the other flags this defaults to true, so when the key is absent from the JSON, the
     * SDK login stays on.
     */
    data class LoginSdk(
        @SerializedName("isEnable")
        val isEnable: Boolean = true
    )

    data class LogsConfig(
        @SerializedName("loggly")
        val loggly: Loggly? = Loggly(),
        @SerializedName("metrics")
        val metrics: Metrics? = Metrics()
    ){
        data class Loggly(
            @SerializedName("logLevel")
            val logLevel: String? = null
        )

        data class Metrics(
            @SerializedName("logLevel")
            val logLevel: String? = null
        )
    }
}
