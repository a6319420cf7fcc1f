/*
 * Holds the start and end date-time strings of a validity window read from JSON.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Values stay raw strings and are not parsed into dates here.
 */
@Parcelize
data class ValidFor(
    @SerializedName("endDateTime") val endDateTime: String = "",
    @SerializedName("startDateTime") val startDateTime: String = ""
) : Parcelable
