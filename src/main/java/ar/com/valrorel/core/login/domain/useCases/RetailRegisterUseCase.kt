/*
 * Links a retail deco to a customer by posting its MAC to the retail service, together with
 * whichever credential the caller has. That is an OTP idToken with its chosen flow id, or an
 * easy-login flow access token. The answer is decoded into RetailRegister inside repository.wrap,
 * and the base address is shared with RetailDeleteUseCases.
 */
package ar.com.valrorel.core.login.domain.useCases

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.login.data.LoginRepository
import ar.com.valrorel.core.login.domain.models.RetailRegister
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Registers a retail deco (by its MAC) to the customer that the OTP idToken (with the chosen flow
 * id) or the easy-login flow access token names.
 */
class RetailRegisterUseCase internal constructor(private val repository: LoginRepository) {
    /**
     * Every parameter but macAddress defaults to an empty string. Since macAddress comes after
     * defaulted ones, callers must name it or pass all four in order.
     */
    operator fun invoke(
        idToken: String = "",
        flowAccessToken: String = "",
        macAddress: String,
        selectedFlowId: String = "",
    ): FlowWrapper<Either<RetailRegister, ErrorNetwork>> = repository.wrap {
        // All four keys are always sent, with unused ones as empty strings, so the body never
        // changes shape.
        val body = buildJsonObject {
            put("idToken", JsonPrimitive(idToken))
            put("flowAccessToken", JsonPrimitive(flowAccessToken))
            put("macAddress", JsonPrimitive(macAddress))
            put("flowId", JsonPrimitive(selectedFlowId))
        }
        repository.http.call("POST", RETAIL_URL + "register", body)
            .map { json.decodeFromJsonElement(RetailRegister.serializer(), it) }
    }

    /**
     * Internal so RetailDeleteUseCases can build its path from the same base. Paths are appended
     * directly, which is why the base ends with a slash.
     */
    internal companion object {
        const val RETAIL_URL = "https://retail.tvapp.example/retail/v1/"
    }
}
