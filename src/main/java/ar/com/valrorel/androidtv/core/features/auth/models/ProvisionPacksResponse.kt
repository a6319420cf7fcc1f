/*
 * Carries the list of strings that Gson reads from the JSON key packs.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import com.google.gson.annotations.SerializedName

data class ProvisionPacksResponse(
    @SerializedName("packs")
    val packs: List<String>
)
