/*
 * Holds a tax rate and the tax-included and duty-free amounts of a price, read by Gson and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the five floats in the same order, because a Parcel is read back in sequence with no
 * field names.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to -1f rather than 0, so a field missing from the JSON can be told apart
 * from a real zero amount.
 */
data class Price(
    @SerializedName("taxRate") val taxRate: Float = -1f,
    @SerializedName("taxIncludedChargeAmount") val taxIncludedChargeAmount: Float = -1f,
    @SerializedName("taxIncludedAmount") val taxIncludedAmount: Float = -1f,
    @SerializedName("dutyFreeChargeAmount") val dutyFreeChargeAmount: Float = -1f,
    @SerializedName("dutyFreeAmount") val dutyFreeAmount: Float = -1f,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering these writes without matching the reads in createFromParcel would silently
        // swap amounts, such as the tax rate and a charge amount.
        dest.writeFloat(taxRate)
        dest.writeFloat(taxIncludedChargeAmount)
        dest.writeFloat(taxIncludedAmount)
        dest.writeFloat(dutyFreeChargeAmount)
        dest.writeFloat(dutyFreeAmount)
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price = Price(
            taxRate = parcel.readFloat(),
            taxIncludedChargeAmount = parcel.readFloat(),
            taxIncludedAmount = parcel.readFloat(),
            dutyFreeChargeAmount = parcel.readFloat(),
            dutyFreeAmount = parcel.readFloat(),
        )

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

}
