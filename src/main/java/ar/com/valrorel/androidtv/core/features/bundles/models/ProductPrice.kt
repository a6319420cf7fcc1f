/*
 * Holds one price entry read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package ar.com.valrorel.androidtv.core.features.bundles.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and fields
 * missing from the JSON keep these empty defaults.
 */
@Parcelize
data class ProductPrice(
        @SerializedName("type") val type: String = "",
        @SerializedName("subType") val subType: String = "",
        @SerializedName("recurringChargePeriod") val recurringChargePeriod: String = "",
        @SerializedName("priceType") val priceType: String = "",
        @SerializedName("price") val price: Price = Price()
) : Parcelable
