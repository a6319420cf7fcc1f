package ar.com.valrorel.core.otp.data.remote.models

import kotlinx.serialization.Serializable

/** A code to check: the e-mail or account number it was sent for, the code, and whether retail is on. */
@Serializable
data class ValidateCodeRequest(
    val otpCredentials: String,
    val code: String,
    val retailSdkEnabled: Boolean,
)
