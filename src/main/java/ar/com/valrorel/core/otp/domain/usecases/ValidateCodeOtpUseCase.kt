/*
 * Checks a one-time code. A FlowWrapper on the HTTP client's scope wraps a cold flow that posts
 * the serialized ValidateCodeRequest. The flow then emits either the decoded ValidateCodeResponse,
 * whose idToken feeds LoginRequest or RetailRegisterUseCase, or the error.
 */
package ar.com.valrorel.core.otp.domain.usecases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.login.data.remote.CoreHttpClient
import ar.com.valrorel.core.otp.data.remote.models.ValidateCodeRequest
import ar.com.valrorel.core.otp.data.remote.models.ValidateCodeResponse
import kotlinx.coroutines.flow.flow

/** Checks a one-time code; a right one gives the idToken that the login takes. */
class ValidateCodeOtpUseCase internal constructor(private val http: CoreHttpClient) {
    operator fun invoke(request: ValidateCodeRequest): FlowWrapper<Either<ValidateCodeResponse, ErrorNetwork>> =
        FlowWrapper(
            http.scope,
            flow {
                // One value per collection. retailSdkEnabled is always encoded, since the request
                // has no default values.
                emit(
                    http.call(
                        "POST",
                        "auth/v2/provision/validateCode",
                        json.encodeToJsonElement(ValidateCodeRequest.serializer(), request),
                    ).map { json.decodeFromJsonElement(ValidateCodeResponse.serializer(), it) },
                )
            },
        )
}
