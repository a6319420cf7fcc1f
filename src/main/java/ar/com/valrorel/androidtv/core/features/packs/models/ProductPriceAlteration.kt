/*
 * Holds one price alteration entry decoded by Gson under its @SerializedName keys and flattens it
 * to and from an Android Parcel. writeToParcel and the Parcel constructor must handle the seven
 * fields in the same order. The framework rebuilds instances through CREATOR.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPriceAlteration(
    @SerializedName("type")
    val type: String = "",

    @SerializedName("taxIncludedAmount")
    val taxIncludedAmount: Float = -1.0f,

    @SerializedName("recurringChargePeriod")
    val recurringChargePeriod: String = "",

    @SerializedName("priceType")
    val priceType: String = "",

    @SerializedName("percentage")
    val percentage: Float = -1.0f,

    @SerializedName("method")
    val method: String = "",

    @SerializedName("dutyFreeAmount")
    val dutyFreeAmount: Float = -1.0f
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string in the parcel
     * makes the !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeFloat(taxIncludedAmount)
        dest.writeString(recurringChargePeriod)
        dest.writeString(priceType)
        dest.writeFloat(percentage)
        dest.writeString(method)
        dest.writeFloat(dutyFreeAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static field named CREATOR. newArray returns a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<ProductPriceAlteration> {
        override fun createFromParcel(parcel: Parcel): ProductPriceAlteration {
            return ProductPriceAlteration(parcel)
        }

        override fun newArray(size: Int): Array<ProductPriceAlteration?> {
            return arrayOfNulls(size)
        }
    }
}
