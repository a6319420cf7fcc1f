/*
 * Sends one POST to auth/v2/profile/update through the repository, with the whole
 * EditAccountRequest serialized by the shared json as its body, and decodes the answer as
 * ProfileResponse.
 */
package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.accounts.domain.models.EditAccountRequest
import ar.com.valrorel.core.accounts.domain.models.ProfileResponse
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.json

/** Renames a profile or changes its avatar. */
class EditAccountUseCase internal constructor(private val repository: AccountsRepository) {
    operator fun invoke(request: EditAccountRequest): FlowWrapper<Either<ProfileResponse, ErrorNetwork>> =
        repository.wrap {
            // All three fields are required, so each is sent: a rename must still carry the
            // current avatarId, and an avatar change the current userName.
            repository.call(
                "POST",
                "auth/v2/profile/update",
                ProfileResponse.serializer(),
                json.encodeToJsonElement(EditAccountRequest.serializer(), request),
            )
        }
}
