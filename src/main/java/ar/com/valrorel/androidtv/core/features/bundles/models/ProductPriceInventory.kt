/*
 * Holds an inventory price entry with the same Gson fields as ProductPrice plus a tax-included
 * charge amount.
 */
package ar.com.valrorel.androidtv.core.features.bundles.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When the JSON omits taxIncludedChargeAmount, it stays -1f rather than 0f, so a missing amount
 * can be told apart from a real zero charge.
 */
@Parcelize
data class ProductPriceInventory(
        @SerializedName("type") val type: String = "",
        @SerializedName("subType") val subType: String = "",
        @SerializedName("recurringChargePeriod") val recurringChargePeriod: String = "",
        @SerializedName("priceType") val priceType: String = "",
        @SerializedName("price") val price: Price = Price(),
        @SerializedName("taxIncludedChargeAmount") val taxIncludedChargeAmount: Float = -1f
) : Parcelable
