/*
 * Turns the flow access token from a confirmed easy-login code into a session. invoke builds a
 * JSON body from the token, the CRM and the deco flag, and sends it through the repository's login
 * inside repository.wrap. Only after a Success does it store the flow access token in the
 * repository's cache.
 */
package ar.com.valrorel.core.login.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.login.data.LoginRepository
import ar.com.valrorel.core.login.domain.models.FlowAccessToken
import ar.com.valrorel.core.login.domain.models.LoginResponse
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** Logs in with the flow access token that a confirmed easy-login code handed over. */
class EasyLoginAtvUseCase internal constructor(private val repository: LoginRepository) {
    /**
     * isStb sets the isStb field and also decides whether the device's MAC address is sent.
     */
    operator fun invoke(token: FlowAccessToken, isStb: Boolean): FlowWrapper<Either<LoginResponse, ErrorNetwork>> =
        repository.wrap {
            val body = buildJsonObject {
                put("flowAccessToken", JsonPrimitive(token.flowAccessToken))
                put("crm", JsonPrimitive(token.crm))
                put("isStb", JsonPrimitive(isStb))
                // Only a deco sends its MAC; any other device sends an empty string, so the key is
                // always in the body.
                put("macAddress", JsonPrimitive(if (isStb) repository.macAddress else ""))
            }
            repository.login("auth/v2/provision/easylogin", body).also {
                // The token is cached only on Success, so a failed login leaves the cached value
                // as it was.
                if (it is Either.Success) repository.cache.flowAccessToken = token.flowAccessToken
            }
        }
}
