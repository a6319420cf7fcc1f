package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Name
import com.google.gson.annotations.SerializedName

/**
 * Remote configuration model, together with the nested feature-flag and
 * attribute models it is built from.
 */
data class RemoteConfig(
    private val id: Int,

    @SerializedName("subscriptions")
    private val subscriptions: Subscriptions,

    @SerializedName("skinny")
    private var skinny: Skinny,


) {
    data class YouboraInit(
        @SerializedName("enable")
        val enable: Boolean = false,
    )

    data class SettingsOption(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    data class SimultaneityError(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("subtitle")
        val subtitle: String = "",
        @SerializedName("cta")
        val cta: String = "",
    )

    data class Skinny(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    data class SkipAd(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    data class SsoPgBundles(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    /**
     * With no default, this class has no no-argument constructor, so Gson builds it without
     * running one; a missing "isEnable" still reads as false.
     */
    data class SubscriptionsInMainDrawerMenu(
        @SerializedName("isEnable")
        val isEnable: Boolean,
    )

    data class Subscriptions(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    data class ShLiveTv(
        @SerializedName("isEnable")
        val isEnable: Boolean,
    )

    data class TopMenu(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    data class StripesSuperTitle(
        @SerializedName("isEnable")
        val isEnable: Boolean = false,
    )

    /**
     * Every parameter has a default, so Gson uses the no-argument constructor and a missing key
     * keeps 0 or an empty list; an explicit JSON null still overrides it.
     */
    data class StripeAttributes(
        @SerializedName("stripeId")
        val stripeId: Int = 0,
        @SerializedName("sectionTitle")
        val sectionTitle: List<Name> = emptyList(),
    )

    data class StripeItemApp(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("deeplink")
        val deeplink: String = "",
        @SerializedName("packageName")
        val packageName: String = "",
    )
}
