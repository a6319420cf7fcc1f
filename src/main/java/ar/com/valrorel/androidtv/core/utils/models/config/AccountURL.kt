/*
 * Holds two account URLs; without @SerializedName, JSON keys must match property names exactly.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

data class AccountURL(
    val my_account: String = "",
    val parental_control: String ="",
)
