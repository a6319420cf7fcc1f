package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import com.google.gson.annotations.SerializedName

class RemoteConfig {
    data class RetailSdk(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class SdkEpg(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class SdkRec(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class SdkDip(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    /**
     * The property is named enable, but it still reads the JSON key "isEnable" like the other
     * flags, so renaming the property does not change the wire format.
     */
    data class SdkGop(
        @SerializedName("isEnable")
        val enable: Boolean = false
    )

    data class SearchSdk(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class Sections(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
        @SerializedName("menuItems")
        val menuItems: List<String> = listOf(),
        @SerializedName("navbarTop")
        val navBarTop: List<String> = listOf(),
        @SerializedName("navbarLeft")
        val navBarLeft: List<String> = listOf()
    )

    data class RefreshStripePack(
        @SerializedName("time")
        val time: Long = 0
    )

    /**
     * These keys are capitalised, unlike the other blocks, and must match exactly.
     */
    data class SdkMinerva(
        @SerializedName("Operator")
        val operator: String = "",
        @SerializedName("UrlM10")
        val urlM10: String = "",
        @SerializedName("UrlM11")
        val urlM11: String = "",
        @SerializedName("DefaultPlatform")
        val defaultPlatform: String = "",
        @SerializedName("CacheDefaultPlatform")
        val cacheDefaultPlatform: Boolean = false,
        @SerializedName("MSCS_ACTIVE")
        val mscsActive: Boolean = false
    )

    data class SearchWithSlots(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class SalesOnTvSubscriptionsLanding(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    /**
     * With no default here, this class has no no-arg constructor, so a missing key leaves false
     * rather than running a default.
     */
    data class RefreshStripe(
        @SerializedName("isEnable")
        val isEnable: Boolean
    )

    /**
     * Null when the payload has no "sections" key.
     */
    @SerializedName("sections")
    private val sections: Sections? = null
}
