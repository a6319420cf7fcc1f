/*
 * Gson model that reads the external ID nested inside a "follow" JSON object.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName

data class AuthTokenData(@SerializedName("follow") val follow: Follow) {
    data class Follow(@SerializedName("externalID") val externalId: String)
}
