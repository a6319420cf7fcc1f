/*
 * Gson maps one offer's JSON keys onto these properties; the offering type and active flag may be
 * null.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.model

import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("offeringPrice")
    val price: Int,
    @SerializedName("offeringType")
    val type: String?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("promotion")
    val promotion: Promotion,
)
