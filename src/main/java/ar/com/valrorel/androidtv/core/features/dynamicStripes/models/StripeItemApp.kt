/*
 * Serializable app reference; deeplink and packageName are mutable, default to empty strings and,
 * lacking annotations, map by field name.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StripeItemApp(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    var deeplink: String = "",
    var packageName: String = ""
) : Serializable
