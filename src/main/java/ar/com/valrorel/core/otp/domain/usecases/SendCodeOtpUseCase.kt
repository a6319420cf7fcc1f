/*
 * Asks the service to send a one-time code. invoke returns a FlowWrapper on the HTTP client's
 * scope around a cold flow. When collected, the flow posts the credential, region code and retail
 * flag, then emits the decoded SendCodeResponse or the error. The otpCredentials in that answer is
 * what ValidateCodeRequest carries back.
 */
package ar.com.valrorel.core.otp.domain.usecases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.login.data.remote.CoreHttpClient
import ar.com.valrorel.core.otp.data.remote.models.SendCodeResponse
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** Asks the service to send a one-time code to the customer of the e-mail or account number. */
class SendCodeOtpUseCase internal constructor(private val http: CoreHttpClient) {
    operator fun invoke(
        email: String,
        regionCode: String,
        retailSdkEnabled: Boolean,
    ): FlowWrapper<Either<SendCodeResponse, ErrorNetwork>> = FlowWrapper(
        http.scope,
        flow {
            val body = buildJsonObject {
                // The email parameter is sent as otpCredentials, so an account number goes through
                // it as well.
                put("otpCredentials", JsonPrimitive(email))
                put("country", JsonPrimitive(regionCode))
                put("retailSdkEnabled", JsonPrimitive(retailSdkEnabled))
            }
            // Exactly one value is emitted per collection, and each collection sends the request
            // again.
            emit(
                http.call("POST", "auth/v2/provision/sendCode", body)
                    .map { json.decodeFromJsonElement(SendCodeResponse.serializer(), it) },
            )
        },
    )
}
