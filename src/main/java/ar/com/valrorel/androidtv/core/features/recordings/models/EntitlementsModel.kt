package ar.com.valrorel.androidtv.core.features.recordings.models

import com.google.gson.annotations.SerializedName

/**
 * What a channel allows recording; catchup is whether its emissions may be recorded.
 */
data class EntitlementsModel(
    @SerializedName("entitlementsList")
    val entitlementsList: List<Entitlement> = emptyList()
) {
    data class Entitlement(
        @SerializedName("channelId")
        val channelId: String = "",
        @SerializedName("catchup")
        val catchup: Boolean? = null
    )
}
