/*
 * Describes one price entry of a product: its type, subtype, recurring charge period, price type
 * and nested Price, read by Gson and parcelled for Android. The parcel holds the four strings
 * followed by the five Price floats, written through Price.writeToParcel and read back through
 * Price.createFromParcel at that same position.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductPrice(
    @SerializedName("type") val type: String = "",
    @SerializedName("subType") val subType: String = "",
    @SerializedName("recurringChargePeriod") val recurringChargePeriod: String = "",
    @SerializedName("priceType") val priceType: String = "",
    @SerializedName("price") val price: Price = Price(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(subType)
        dest.writeString(recurringChargePeriod)
        dest.writeString(priceType)
        // The nested Price is written inline without a class marker, so the reader must call
        // Price's creator directly after the four strings.
        price.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductPrice> {
        override fun createFromParcel(parcel: Parcel): ProductPrice = ProductPrice(
            type = parcel.readString()!!,
            subType = parcel.readString()!!,
            recurringChargePeriod = parcel.readString()!!,
            priceType = parcel.readString()!!,
            price = Price.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ProductPrice?> = arrayOfNulls(size)
    }
}
