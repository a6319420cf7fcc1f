/*
 * Holds the DRM token, token header and url read by Gson, each nullable when absent.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

import com.google.gson.annotations.SerializedName

data class Drm(
    @SerializedName("token")
    val token: String?,
    @SerializedName("tokenHeader")
    val tokenHeader: String?,
    @SerializedName("url")
    val url: String?
)
