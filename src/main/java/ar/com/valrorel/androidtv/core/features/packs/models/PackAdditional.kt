/*
 * Models an additional pack parsed from JSON: inventories describe what the user already holds,
 * offerings describe what can be bought, and an optional remote config overrides the displayed
 * title. realStatus derives a StatusPack from the first inventory, or, when there is none, from
 * the offerings' prices and promotions. getPromoMonth, getPromoName and getPercentage pull display
 * values from those same promotions. Parcel writing and CREATOR reading must keep the same field
 * order, with each list prefixed by its size and the nullable config prefixed by a 0/1 flag.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales.StatusPack

import com.google.gson.annotations.SerializedName

data class PackAdditional(
    @SerializedName("productType")
        val productType: String = "",
    @SerializedName("brand")
        val brand: String = "",
    @SerializedName("inventory")
        val inventories: List<Inventory> = listOf(),
    @SerializedName("offering")
        val offering: List<Offer> = listOf(),
    var remoteConfigInfo: PacksRemoteConfig.Pack? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PackAdditional> {
            override fun createFromParcel(parcel: Parcel) = PackAdditional(
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<Inventory>().apply {
                    for (i in 0 until parcel.readInt())
                        add(Inventory.CREATOR.createFromParcel(parcel))
                },
                ArrayList<Offer>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(Offer.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else {
                    PacksRemoteConfig.Pack.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<PackAdditional?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    fun getTitle(): String {
        return remoteConfigInfo?.title ?: brand
    }

    /**
     * Only the first inventory is considered, and the order of checks matters. An unlinked
     * inventory returns ACTIVE_UNLINKED before its status is examined, and a "Pending Terminate"
     * detail yields CANCELED even when the status is Active. Example: a linked inventory with
     * status " active " and taxIncludedAmount 0.0 gives ACTIVE_WITH_BENEFICE; with 5.0 it gives
     * ACTIVE.
     */
    val realStatus: StatusPack
        get() {
            if (inventories.isEmpty()) {
                return statusInactive
            }
            val inventory: Inventory = inventories[0]
            if (!inventory.linked) {
                return StatusPack.ACTIVE_UNLINKED
            }
            return if (inventory.statusDetail.trim()
                    .equals("Pending Terminate", ignoreCase = true)
            ) {
                StatusPack.CANCELED
            } else if (inventory.status.trim()
                    .equals("Active", ignoreCase = true) && inventory.productPriceInventory.taxIncludedAmount == 0.0f
            ) {
                StatusPack.ACTIVE_WITH_BENEFICE
            } else if (inventory.status.trim()
                    .equals("Active", ignoreCase = true)) {
                StatusPack.ACTIVE
            } else if (inventory.status.trim()
                    .equals("Pending", ignoreCase = true)) {
                StatusPack.PENDING_ACTIVATION
            } else {
                StatusPack.UNKNOWN
            }
        }

    /**
     * A zero price in any offer wins over every promotion. If the first offer has a promotion and
     * the second has a zero first price, the result is INACTIVE_WITH_BENEFICE. Otherwise the first
     * offer holding a "Promotion" entry decides the promo kind.
     */
    private val statusInactive: StatusPack
        get() {
            for (offer in offering) {
                if (isBenefice(offer.productPrice)) {
                    return StatusPack.INACTIVE_WITH_BENEFICE
                }
            }
            for (offer in offering) {
                if (isPromo(offer.promotions)) {
                    return getTypePromo(offer.promotions)
                }
            }
            return StatusPack.INACTIVE
        }

    /**
     * Only the first price entry is checked, and an empty list never counts as a benefit.
     */
    private fun isBenefice(productPrices: List<ProductPrice>): Boolean {
        return (productPrices.isNotEmpty()
                && productPrices[0].price.taxIncludedChargeAmount == 0.0f)
    }

    private fun isPromo(promotions: List<Promotion>): Boolean {
        for (promotion in promotions) {
            if (promotion.type.trim()
                    .equals("Promotion", ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Every promotion in the list is scanned, whatever its type. A single alteration of exactly
     * -100 anywhere makes this a full promo; otherwise it is a normal one.
     */
    private fun getTypePromo(listPromotion: List<Promotion>): StatusPack {
        for (promotion in listPromotion) {
            var multiTypePromotion = false
            for (alteration in promotion.productPriceAlterations) {
                if (alteration.percentage == -100f) {
                    multiTypePromotion = true
                    break
                }
            }
            if (multiTypePromotion) {
                return StatusPack.INACTIVE_WITH_FULL_PROMO
            }
        }
        return StatusPack.INACTIVE_WITH_NORMAL_PROMO
    }

    // A full (-100%) promotion takes precedence over any other promotion.
    fun getPromoMonth(): String {
        for (offer in offering) {
            if (isPromo(offer.promotions)) {
                for (promotion in offer.promotions) {
                    for (alteration in promotion.productPriceAlterations) {
                        if (alteration.percentage == -100f) {
                            // The duration amount is truncated toward zero, so 2.9 becomes "2". An
                            // empty string is returned when no offer has a matching promotion with
                            // alterations.
                            return promotion.duration.amount.toInt().toString()
                        }
                    }
                }
            }
        }
        for (offer in offering) {
            if (isPromo(offer.promotions)) {
                for (promotion in offer.promotions) {
                    for (alteration in promotion.productPriceAlterations) {
                        // This second pass takes the first promotion with any alteration other
                        // than -100, so a promotion with no alterations is never chosen by either
                        // pass.
                        if (alteration.percentage != -100f) {
                            return promotion.duration.amount.toInt().toString()
                        }
                    }
                }
            }
        }
        return ""
    }

    // A full (-100%) promotion takes precedence over any other promotion.
    fun getPromoName(): String {
        for (offer in offering) {
            if (isPromo(offer.promotions)) {
                for (promotion in offer.promotions) {
                    for (alteration in promotion.productPriceAlterations) {
                        if (alteration.percentage == -100f) {
                            // Returns the offer's name, not the promotion's, for the first offer
                            // that matches.
                            return offer.name
                        }
                    }
                }
            }
        }
        for (offer in offering) {
            if (isPromo(offer.promotions)) {
                for (promotion in offer.promotions) {
                    for (alteration in promotion.productPriceAlterations) {
                        if (alteration.percentage != -100f) {
                            return offer.name
                        }
                    }
                }
            }
        }
        return ""
    }

    fun getPercentage(): String {
        for (offer in offering) {
            if (isPromo(offer.promotions)) {
                for (promotion in offer.promotions) {
                    for (alteration in promotion.productPriceAlterations) {
                        // Unlike the other getters, this has no pass for -100. The absolute value
                        // is truncated, so an alteration of -25.5 returns "25".
                        if (alteration.percentage != -100f) {
                            val promo = Math.abs(alteration.percentage).toInt().toString()
                            return promo
                        }
                    }
                }
            }
        }
        return ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productType)
        writeString(brand)

        writeInt(inventories.size)
        for (item in inventories) {
            item.writeToParcel(dest, flags)
        }

        writeInt(offering.size)
        for (item in offering) {
             item.writeToParcel(dest, flags)
        }

        // The 0/1 flag tells CREATOR whether a Pack follows, and it must stay in step with the
        // readInt check there.
        if (remoteConfigInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            remoteConfigInfo?.writeToParcel(dest, flags)
        }

        Unit
    }
}
