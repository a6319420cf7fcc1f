/*
 * Holds the customer's document number from JSON, with an empty-string default.
 */
package ar.com.valrorel.androidtv.core.features.packs.models

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("documentNumber")
    val documentNumber: String = ""
)
