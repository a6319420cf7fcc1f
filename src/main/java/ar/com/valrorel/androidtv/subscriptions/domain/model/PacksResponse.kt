/*
 * Gson-mapped reply holding a pack list read from the "packages" key, a type label and a
 * cancelling flag.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.model

import com.google.gson.annotations.SerializedName

data class PacksResponse(
    @SerializedName("type") val type: String,
    @SerializedName("packages") val packs: List<Pack>,
    @SerializedName("cancelling") val cancelling: Boolean = false
)
