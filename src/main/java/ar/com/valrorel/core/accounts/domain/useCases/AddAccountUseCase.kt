/*
 * Wraps one POST to auth/v2/profile/add in the repository's FlowWrapper; the body is a two-key
 * JSON object and the answer decodes as ProfileResponse.
 */
package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.accounts.domain.models.ProfileResponse
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** Creates a profile with its name and avatar. */
class AddAccountUseCase internal constructor(private val repository: AccountsRepository) {
    /**
     * Nothing is sent until the returned flow is collected, and each collection sends the request
     * again.
     */
    operator fun invoke(userName: String, avatarId: Int): FlowWrapper<Either<ProfileResponse, ErrorNetwork>> =
        repository.wrap {
            repository.call(
                "POST",
                "auth/v2/profile/add",
                ProfileResponse.serializer(),
                buildJsonObject {
                    put("userName", JsonPrimitive(userName))
                    // avatarId goes as a JSON number, e.g. "Kids" with 3 becomes
                    // {"userName":"Kids","avatarId":3}.
                    put("avatarId", JsonPrimitive(avatarId))
                },
            )
        }
}
