package ar.com.valrorel.core.otp.data.remote.models

import kotlinx.serialization.Serializable

/** A right code gives an idToken: a JWT whose relatedData.FLOWID lists the customer's flow ids. */
@Serializable
data class ValidateCodeResponse(
    val idToken: String = "",
)
