/*
 * Wraps nullable otpCredentials text, which Gson maps to the otpCredentials key.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import com.google.gson.annotations.SerializedName

data class SendCodeModel(
    @SerializedName("otpCredentials")
    var otpCredentials: String?
)
