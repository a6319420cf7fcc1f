/*
 * Serializable model of one item in a dynamic stripe, whose JSON keys are mapped by Gson
 * annotations. isImplemented decides whether the app can handle the item: it first checks
 * stripeItemTarget against the fixed list, and for a campaign target it defers to the attached
 * campaign's own check.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StripeItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("titles") val titles: List<Name> = listOf(),
    @SerializedName("description") val description: String,
    @SerializedName("type") val type: String,
    @SerializedName("stripeItemTarget") val stripeItemTarget: String,
    @SerializedName("stripeId") val stripeId: Int = 0,
    @SerializedName("pageId") val pageId: Int = 0,
    @SerializedName("app") val app: StripeItemApp,
    @SerializedName("campaign") val campaign: StripeItemCampaing,
    @SerializedName("posterImageStyleConfigurations") val posterImageStyleConfigurations: List<PosterImgStyleConfiguration> = listOf()
) : Serializable {

    companion object {
        const val STRIPE_ITEM_TARGET_APPLICATION = "application"
        const val STRIPE_ITEM_TARGET_PAGE = "page"
        const val STRIPE_ITEM_TARGET_STRIPE = "stripe"
        const val STRIPE_ITEM_TARGET_CAMPAIGN = "campaign"
        const val STRIPE_ITEM_TARGET_EPG = "epg"

        /**
         * The campaign target is deliberately absent here; campaign items pass only through the
         * extra check in isImplemented.
         */
        val IMPLEMENTED_STRIPE_ITEM_TARGETS = listOf(
            STRIPE_ITEM_TARGET_PAGE,
            STRIPE_ITEM_TARGET_STRIPE,
            STRIPE_ITEM_TARGET_APPLICATION,
            STRIPE_ITEM_TARGET_EPG
        )
    }

    fun isImplemented(): Boolean {
        // The || short-circuits, so the campaign is consulted only for unlisted targets; e.g.
        // "epg" gives true, "campaign" with targetType "subscription" gives true, "campaign" with
        // "application" gives false.
        return IMPLEMENTED_STRIPE_ITEM_TARGETS.contains(stripeItemTarget) || (stripeItemTarget == STRIPE_ITEM_TARGET_CAMPAIGN &&  campaign.isImplemented())
    }
}
