/*
 * Gson error payload with status and external codes. Every parameter has a default, so fields
 * missing from the JSON keep zero or empty strings.
 */
package ar.com.valrorel.androidtv.core.features.content.models

import com.google.gson.annotations.SerializedName

open class ErrorModel(
    @SerializedName("statusCode") val statusCode: Int = 0,
    @SerializedName("statusMessage") val statusMessage: String = "",
    @SerializedName("externalError") val externalError: String = "",
    @SerializedName("externalCode") val externalCode: String = "",
    @SerializedName("xTrackId") val xTrackId: String = ""
)
