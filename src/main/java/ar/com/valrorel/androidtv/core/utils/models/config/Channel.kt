/*
 * Describes a channel entry: identifier, label, image and logo strings, plus its filter strings.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

/**
 * Defaults are empty, so a key absent from the JSON yields an empty string or list.
 */
data class Channel(
    @SerializedName("filters") val filters: List<String> = emptyList(),
    @SerializedName("img") val img: String = "",
    @SerializedName("channel") val channel: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("logo") val logo: String = ""
)
