/*
 * Describes one navigation entry parsed from JSON. Every property has a default, so keys missing
 * from the JSON keep those values. The companion builds two fixed entries for the subscriptions
 * screens.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The date default reads the clock each time an Item is constructed, giving epoch milliseconds.
 */
data class Item(
    @SerializedName("gridOfPosters")
    val gridOfPosters: Boolean = false,
    @SerializedName("id")
    val id: String = "0",
    @SerializedName("isAdvertisement")
    val isAdvertisement: Boolean = false,
    @SerializedName("isHome")
    val isHome: Boolean = false,
    @SerializedName("itemType")
    val itemType: String = "",
    @SerializedName("name")
    var name: List<Name> = listOf(),
    @SerializedName("stripe")
    val stripe: Stripe = Stripe(),
    @SerializedName("page")
    val page: Page = Page(),
    @SerializedName("svgId")
    val svgId: String = "",
    @SerializedName("type")
    val type: String = "",

    @SerializedName("date")
    val date: Long = Date().time
) {
    /**
     * Both factories return id "555" and itemType "subscriptions", and differ only in their single
     * title, so matching on id or type alone cannot tell them apart.
     */
    companion object {
        fun createSubscriptionsHardcodeItem() = Item(
            gridOfPosters = false, id = "555",
            isAdvertisement = false, isHome = false,
            itemType = "subscriptions",
            name = listOf(Name(title = "Suscripciones"))
        )

        fun createMyPlanHardcodeItem() = Item(
            gridOfPosters = false, id = "555",
            isAdvertisement = false, isHome = false,
            itemType = "subscriptions",
            name = listOf(Name(title = "Mi Plan"))
        )
    }
}
