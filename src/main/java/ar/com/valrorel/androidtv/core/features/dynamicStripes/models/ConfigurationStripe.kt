/*
 * Serializable Gson model of a stripe's display settings; every field except rotationFrequency is
 * typed as a String. Each field has a default, so an instance built without arguments holds empty
 * strings, a rotationFrequency of 0 and "none" for effects.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConfigurationStripe(
    @SerializedName("orientation") val orientation: String = "",
    @SerializedName("progressBar") val progressBar: String = "",
    @SerializedName("maxItems") val maxItems: String = "",
    @SerializedName("showAll") val showAll: String = "",
    @SerializedName("stripeTitle") val stripeTitle: String = "",
    @SerializedName("contentInfo") val contentInfo: String = "",
    @SerializedName("autoAdvance") val autoAdvance: String = "",
    @SerializedName("rotationFrequency") val rotationFrequency: Int = 0,
    @SerializedName("onClick") val onClick: String = "",
    @SerializedName("effects") val effects: String = "none",
    @SerializedName("posterScaling") val posterScaling: String = ""
) : Serializable
