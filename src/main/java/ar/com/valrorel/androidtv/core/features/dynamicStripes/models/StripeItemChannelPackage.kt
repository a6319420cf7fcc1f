/*
 * Carries a channel package's numeric id and name, read from JSON through Gson and
 * Java-serializable.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StripeItemChannelPackage(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String
): Serializable
