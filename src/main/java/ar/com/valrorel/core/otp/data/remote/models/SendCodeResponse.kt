package ar.com.valrorel.core.otp.data.remote.models

import kotlinx.serialization.Serializable

/** The answer to a code request: the service's message and the credential that the code checks. */
@Serializable
data class SendCodeResponse(
    val message: String = "",
    val otpCredentials: String = "",
)
