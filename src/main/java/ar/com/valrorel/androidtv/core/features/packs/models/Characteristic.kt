/*
 * Name/value pair with a value type, read from JSON through the SerializedName keys. It is also
 * Parcelable so it can be passed between Android components.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Characteristic(
    @SerializedName("valueType")
    val valueType: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("name")
    val name: String = ""
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them. The !! holds because
     * every field is non-null and so always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(valueType)
        parcel.writeString(value)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed as the CREATOR that Android's Parcelable machinery looks up. newArray returns an
     * all-null array for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Characteristic> {
        override fun createFromParcel(parcel: Parcel): Characteristic = Characteristic(parcel)
        override fun newArray(size: Int): Array<Characteristic?> = arrayOfNulls(size)
    }
}
