/*
 * Holds two tag strings read from the JSON keys "mtags" and "otags", each defaulting to empty.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageTags(
    @SerializedName("mtags")
    val mtags: String = "",
    @SerializedName("otags")
    val otags: String = ""
): Serializable
