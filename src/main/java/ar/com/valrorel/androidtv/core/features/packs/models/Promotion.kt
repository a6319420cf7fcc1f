/*
 * Holds a promotion type, its Duration and a list of price alterations, filled by Gson from the
 * named JSON keys and passed between components as a Parcelable.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("duration")
    val duration: Duration = Duration(),
    @SerializedName("productPriceAlterations")
    val productPriceAlterations: List<ProductPriceAlteration> = emptyList()
) : Parcelable {
    /**
     * Mirrors writeToParcel: the int read first sets the list size, so List builds exactly that
     * many alterations, each reading its own bytes from the parcel in turn. A size of 0 gives an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Duration.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { ProductPriceAlteration.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        duration.writeToParcel(parcel, flags)
        // Size prefix followed by each alteration written inline
        parcel.writeInt(productPriceAlterations.size)
        for (alteration in productPriceAlterations) {
            alteration.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            return Promotion(parcel)
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }
}
