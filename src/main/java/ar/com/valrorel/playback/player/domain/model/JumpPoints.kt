/*
 * Carries a named pair of jump positions that Android can pass through a Parcel; writeToParcel and
 * the Creator must read and write the fields in the same order.
 */
package ar.com.valrorel.playback.player.domain.model

import android.os.Parcel
import android.os.Parcelable

data class JumpPoints(
    val typeName: String = "",
    val jumpFrom: Int = 0,
    val jumpTo: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeName)
        parcel.writeInt(jumpFrom)
        parcel.writeInt(jumpTo)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<JumpPoints> {
        /**
         * Reads the fields back in the order writeToParcel wrote them; the !! throws if the string
         * read is null.
         */
        override fun createFromParcel(parcel: Parcel): JumpPoints =
            JumpPoints(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )

        override fun newArray(size: Int): Array<JumpPoints?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JumpPoints> = Creator()
    }
}
