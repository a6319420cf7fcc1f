/*
 * Parcels a Format by turning it into a Bundle with toBundle and back with Format.fromBundle,
 * reading the Bundle with Format's class loader.
 */
package com.valsafen.android.internal.media3.text

import android.os.Parcel
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import kotlinx.parcelize.Parceler

@UnstableApi
internal object FormatParceler : Parceler<Format> {

    override fun create(parcel: Parcel): Format = Format.fromBundle(parcel.readBundle(Format::class.java.classLoader)!!)

    override fun Format.write(parcel: Parcel, flags: Int) {
        parcel.writeBundle(toBundle())
    }
}
