/*
 * Holds one priced inventory entry, including a nested Price, decoded by Gson under its
 * @SerializedName keys and flattened to an Android Parcel. Fields are written in a fixed order,
 * with the Price written inline between priceType and taxIncludedChargeAmount. The Parcel
 * constructor reads them back in that same order, so reordering either side corrupts every later
 * field.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPriceInventory(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("subType")
    val subType: String = "",

    @SerializedName("recurringChargePeriod")
    val recurringChargePeriod: String = "",

    @SerializedName("priceType")
    val priceType: String = "",

    @SerializedName("price")
    val price: Price = Price(),

    @SerializedName("taxIncludedChargeAmount")
    val taxIncludedChargeAmount: Float = -1f,

    @SerializedName("taxIncludedAmount")
    val taxIncludedAmount: Float = -1f
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Price.CREATOR.createFromParcel(parcel),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(subType)
        dest.writeString(recurringChargePeriod)
        dest.writeString(priceType)
        price.writeToParcel(dest, flags)
        dest.writeFloat(taxIncludedChargeAmount)
        dest.writeFloat(taxIncludedAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPriceInventory> {
        override fun createFromParcel(parcel: Parcel): ProductPriceInventory {
            return ProductPriceInventory(parcel)
        }

        override fun newArray(size: Int): Array<ProductPriceInventory?> {
            return arrayOfNulls(size)
        }
    }
}
