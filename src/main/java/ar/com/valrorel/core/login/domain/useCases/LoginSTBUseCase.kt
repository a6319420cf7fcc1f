/*
 * Logs a deco in with nothing but the MAC address the repository reports, sent through the
 * repository's login inside repository.wrap.
 */
package ar.com.valrorel.core.login.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.login.data.LoginRepository
import ar.com.valrorel.core.login.domain.models.LoginResponse
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** Logs a deco in by its MAC address, without credentials. */
class LoginSTBUseCase internal constructor(private val repository: LoginRepository) {
    operator fun invoke(): FlowWrapper<Either<LoginResponse, ErrorNetwork>> =
        repository.wrap {
            // The body has a single field, macAddress; no credentials or device details are sent.
            repository.login(
                "auth/v2/provision/stb",
                buildJsonObject { put("macAddress", JsonPrimitive(repository.macAddress)) },
            )
        }
}
