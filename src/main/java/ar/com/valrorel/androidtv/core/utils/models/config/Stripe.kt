/*
 * Gson-mapped stripe record with id, label and type strings, each defaulting to empty.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

data class Stripe(
    @SerializedName("id")       val id     : String = "",
    @SerializedName("label")    val label  : String = "",
    @SerializedName("type")     val type   : String = ""
)
