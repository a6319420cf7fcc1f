/*
 * Logs in by serializing a whole LoginRequest and sending it through the repository's login inside
 * repository.wrap.
 */
package ar.com.valrorel.core.login.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.login.data.LoginRepository
import ar.com.valrorel.core.login.domain.models.LoginRequest
import ar.com.valrorel.core.login.domain.models.LoginResponse

/** Logs in with credentials or with a validated OTP idToken. */
class LoginUseCase internal constructor(private val repository: LoginRepository) {
    operator fun invoke(request: LoginRequest): FlowWrapper<Either<LoginResponse, ErrorNetwork>> =
        repository.wrap {
            // LoginRequest has no default values, so every field is encoded, including an empty
            // password or idToken.
            repository.login("auth/v2/provision/login", json.encodeToJsonElement(LoginRequest.serializer(), request))
        }
}
