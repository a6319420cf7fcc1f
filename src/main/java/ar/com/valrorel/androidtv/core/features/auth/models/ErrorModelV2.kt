/*
 * Holds an error response's fields, each defaulting to an empty string, zero or null, and
 * implements Parcelable by hand so it can travel inside a Parcel. writeToParcel and
 * CREATOR.createFromParcel must walk the same nine fields in the same order.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorModelV2(
    @SerializedName("body") val body: String = "",
    @SerializedName("error") val error: String = "",
    @SerializedName("externalCode") val externalCode: String = "",
    @SerializedName("externalError") val externalError: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("statusCode") val statusCode: Int = 0,
    @SerializedName("statusMessage") val statusMessage: String = "",
    @SerializedName("xTrackId") val xTrackId: String = "",

    @SerializedName("throwable") val throwable: Throwable? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ErrorModelV2> {
        /**
         * Each !! relies on writeToParcel having written a non-null string; any change in read
         * order shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): ErrorModelV2 = ErrorModelV2(
            body = parcel.readString()!!,
            error = parcel.readString()!!,
            externalCode = parcel.readString()!!,
            externalError = parcel.readString()!!,
            message = parcel.readString()!!,
            statusCode = parcel.readInt(),
            statusMessage = parcel.readString()!!,
            xTrackId = parcel.readString()!!,
            throwable = parcel.readSerializable() as Throwable?,
        )

        override fun newArray(size: Int): Array<ErrorModelV2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        dest.writeString(error)
        dest.writeString(externalCode)
        dest.writeString(externalError)
        dest.writeString(message)
        dest.writeInt(statusCode)
        dest.writeString(statusMessage)
        dest.writeString(xTrackId)
        // Throwable is Serializable, so the cause goes through Java serialization, and a null
        // throwable reads back as null.
        dest.writeSerializable(throwable)
    }
}
