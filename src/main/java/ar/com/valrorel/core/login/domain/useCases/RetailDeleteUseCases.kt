/*
 * Unlinks a retail deco from its customer by posting only its MAC to the retail service. The JSON
 * answer is decoded into RetailRegister, inside repository.wrap.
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

/** Unlinks a retail deco (by its MAC) from its customer. */
class RetailDeleteUseCases internal constructor(private val repository: LoginRepository) {
    operator fun invoke(macAddress: String): FlowWrapper<Either<RetailRegister, ErrorNetwork>> = repository.wrap {
        // The path is RetailRegisterUseCase's retail base with delete appended. No session token
        // is passed to call here, unlike the logout call.
        repository.http.call(
            "POST",
            RetailRegisterUseCase.RETAIL_URL + "delete",
            buildJsonObject { put("macAddress", JsonPrimitive(macAddress)) },
        ).map { json.decodeFromJsonElement(RetailRegister.serializer(), it) }
    }
}
