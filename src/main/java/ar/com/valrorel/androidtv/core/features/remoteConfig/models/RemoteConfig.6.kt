package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Name
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Stripe
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Style
import com.google.gson.annotations.SerializedName

class RemoteConfig(val id: Int) {
    /**
     * Every field has a default, so Kotlin generates a no-arg constructor.
     */
    data class Banner(
        @SerializedName("description")
        val description: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("img")
        val img: String = "",
        @SerializedName("isEnabled")
        val isEnabled: Boolean = false,
        @SerializedName("navigationAction")
        val navigationAction: String = "",
        @SerializedName("type")
        val type: String = ""
    ) {
        // Wraps this banner as a single stripe inside a bulk keyed by the banner id.
        fun getBannerStripeBulk(): StripeBulk {
            // Bulk and stripe ids both come from the banner id, e.g. id 7 gives bulk "7" and
            // stripe 7.
            val builder = StripeBulk.Builder().id(id.toString())
            // The banner type is reused as the stripe's thumbnail shape, and the description
            // becomes its only name.
            return builder.stripe(
                Stripe(
                    id = id,
                    style = Style(thumbnailShape = type),
                    background = img,
                    name = listOf(Name(text = description))
                )
            ).build()
        }
    }

    data class BundlesQr(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class ConcurrencyState(
        @SerializedName("enable")
        val enable: Boolean = false
    )

    data class ContinueWatching(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    /**
     * This has no default, so unlike its siblings Kotlin gives it no no-arg constructor and
     * callers must pass isEnable.
     */
    data class ContinueWatchingEnhanced(
        @SerializedName("isEnable")
        val isEnable: Boolean
    )

    data class DashULL(
        @SerializedName("enable")
        val enable: Boolean = false
    )

    /**
     * The property is named enable but reads the "isEnable" key. ConcurrencyState and DashULL read
     * "enable" instead, so match the key per class.
     */
    data class EasyLogin(
        @SerializedName("isEnable")
        val enable: Boolean = false
    )

    data class EasyLoginDebugMode(
        @SerializedName("isEnable")
        val enable: Boolean = false
    )

    data class FfEasyLoginAdjust(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class FfMora(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaPopupButton(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaPopupShow(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaScreenView(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaSeek(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )

    data class GaSkipAd(
        @SerializedName("isEnable")
        val isEnable: Boolean = false
    )
}
