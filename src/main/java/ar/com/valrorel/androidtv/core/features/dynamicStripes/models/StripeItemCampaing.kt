/*
 * Serializable campaign attached to a stripe item, carrying entitlement, advertising, content and
 * target details plus a channel package. Its isImplemented is what StripeItem.isImplemented
 * consults when an item's target is campaign, so it gates whether such items are treated as
 * handled.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StripeItemCampaing(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("entitlementType") val entitlementType: String,
    @SerializedName("showAdvertisement") val showAdvertisement: Boolean = false,
    @SerializedName("contentType") val contentType: String,
    @SerializedName("targetUri") val targetUri: String,
    @SerializedName("targetType") val targetType: String,
    @SerializedName("pageId") val pageId: Int = 0,
    @SerializedName("stripeId") val stripeId: Int = 0,
    @SerializedName("appId") val appId: String,
    @SerializedName("channelPackage") val channelPackage: StripeItemChannelPackage
) : Serializable {

    companion object {
        const val CAMPAIGN_TARGET_TYPE_SUBSCRIPTION = "subscription"
        /**
         * Reuses StripeItem's page and stripe target strings, so changing those constants also
         * changes which campaigns pass.
         */
        private val IMPLEMENTED_CAMPAIGN_TARGETS = listOf(
            StripeItem.STRIPE_ITEM_TARGET_PAGE,
            StripeItem.STRIPE_ITEM_TARGET_STRIPE,
            CAMPAIGN_TARGET_TYPE_SUBSCRIPTION
        )
    }

    /**
     * Exact, case-sensitive match on targetType: "subscription" passes, "Subscription" does not.
     */
    fun isImplemented() = IMPLEMENTED_CAMPAIGN_TARGETS.contains(targetType)

}
