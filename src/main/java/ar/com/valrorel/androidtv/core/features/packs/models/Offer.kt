/*
 * Holds one sellable offer parsed by Gson from JSON keys of the same names, and carries it between
 * Android components as a Parcelable. writeToParcel writes the three strings, then the nested
 * specification, then each list as a count followed by its items. CREATOR reads everything back in
 * exactly that order, so a field added on one side must be added at the same position on the
 * other.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("sellOptions")
        val sellOptions: String = "",
    @SerializedName("name")
        val name: String = "",
    @SerializedName("code")
        val code: String = "",
    @SerializedName("productSpecification")
        val productSpecification: ProductSpecification = ProductSpecification(),
    @SerializedName("productPrice")
        val productPrice: List<ProductPrice> = listOf(),
    @SerializedName("promotions")
        val promotions: List<Promotion> = listOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Offer> {
            override fun createFromParcel(parcel: Parcel) = Offer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ProductSpecification.CREATOR.createFromParcel(parcel),
                ArrayList<ProductPrice>().apply {
                    // The count is read once when the range is built, and each item then consumes
                    // its own bytes from the parcel, mirroring writeInt(productPrice.size)
                    // followed by the items in writeToParcel.
                    for (i in 0 until parcel.readInt()) {
                        add(ProductPrice.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<Promotion>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(Promotion.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sellOptions)
        writeString(name)
        writeString(code)
        productSpecification.writeToParcel(dest, flags)
        writeInt(productPrice.size)
        for (item in productPrice) {
            item.writeToParcel(dest, flags)
        }

        writeInt(promotions.size)
        for (item in promotions) {
            item.writeToParcel(dest, flags)
        }

        Unit
    }
}
