/*
 * Gson-mapped code and session id whose expiration comes in both minutes and milliseconds; absent
 * keys keep empty or zero defaults.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import com.google.gson.annotations.SerializedName

data class CodeQRModel(
    @SerializedName("code") val code: String = "",
    @SerializedName("sessionID") val sessionID: String = "",
    @SerializedName("expirationTimeInMinutes") val expirationTimeInMinutes: Long = 0,
    @SerializedName("expirationTimeInMilliseconds") val expirationTimeInMilliseconds: Long = 0,
)
