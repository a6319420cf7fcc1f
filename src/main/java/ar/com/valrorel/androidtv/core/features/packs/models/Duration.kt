/*
 * Time span model of a unit, a float amount and a separate month string, read from JSON and
 * Parcelable.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Duration(
    @SerializedName("unit")
    val unit: String = "",
    @SerializedName("amount")
    val amount: Float = 0f,
    @SerializedName("Month")
    val month: String = ""
) : Parcelable {

    /**
     * Must mirror writeToParcel: a string, then a float, then a string. For example, unit "u",
     * amount 1.5 and month "m" are written and read back in that order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeFloat(amount)
        parcel.writeString(month)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Duration> {
        override fun createFromParcel(parcel: Parcel): Duration = Duration(parcel)
        override fun newArray(size: Int): Array<Duration?> = arrayOfNulls(size)
    }
}
