/*
 * Describes a category by label, filter strings and adult flag, defaulting to empty and false.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("adult") val adult: Boolean = false,
    @SerializedName("filters") val filters: List<String> = ArrayList(),
    @SerializedName("label") val label: String = ""
)
