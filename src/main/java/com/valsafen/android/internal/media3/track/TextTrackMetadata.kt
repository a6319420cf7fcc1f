/*
 * A media3 metadata entry that carries an optional Uri, which TextTrackAdapter reads when it
 * builds a text track. writeToParcel writes only the uri, and CREATOR reads it back with this
 * class's loader, so a parcel round trip gives an equal object. Equality and the hash depend only
 * on the uri, and a null uri hashes to 0.
 */
package com.valsafen.android.internal.media3.track

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.media3.common.Metadata

class TextTrackMetadata(val uri: Uri?) : Metadata.Entry, Parcelable {
    class TextTrackMetadataCreator : Parcelable.Creator<TextTrackMetadata> {
        override fun createFromParcel(parcel: Parcel): TextTrackMetadata {
            return TextTrackMetadata(parcel.readParcelable<Uri>(TextTrackMetadata::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<TextTrackMetadata?> {
            return arrayOfNulls(size)
        }
    }

    operator fun component1(): Uri? {
        return uri
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The default argument keeps the current uri, which gives an equal copy.
     */
    fun copyWithSource(source: Uri? = uri): TextTrackMetadata {
        return TextTrackMetadata(source)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TextTrackMetadata -> false
            uri != other.uri -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return uri?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ExoTextTrackMetadata(source=$uri)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextTrackMetadata> = TextTrackMetadataCreator()
    }
}
