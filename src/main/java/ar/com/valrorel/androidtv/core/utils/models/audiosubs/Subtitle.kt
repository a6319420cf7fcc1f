/*
 * Holds user subtitle preferences that Gson maps to and from JSON, mutable so settings can change
 * after parsing.
 */
package ar.com.valrorel.androidtv.core.utils.models.audiosubs

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from the JSON
 * keep these values.
 */
data class Subtitle(
    @SerializedName("activated") var activated: Boolean = false,
    @SerializedName("color") var color: String = "white",
    @SerializedName("language") var language: String = "es",
    @SerializedName("opasity") var opacity: String = "smooth",
    @SerializedName("size") var size: String = "small"
)
