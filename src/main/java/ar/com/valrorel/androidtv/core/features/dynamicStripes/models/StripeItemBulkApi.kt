/*
 * Serializable id, type and body triple; every field has a default, so an instance can be built
 * with no arguments.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StripeItemBulkApi(
    @SerializedName("id") val id : String = "",
    @SerializedName("type") val type : String = "",
    @SerializedName("body") val body : BodyStripeItemBulkApi = BodyStripeItemBulkApi()
) : Serializable
