package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** The JWT of one account (profile) of the open session, which the app's API calls send. */
class GetAccountUseCases internal constructor(private val repository: AccountsRepository) {
    operator fun invoke(profileId: String, isDeco: Boolean): FlowWrapper<Either<String?, ErrorNetwork>> =
        repository.wrap { repository.accountToken(profileId, isDeco) }
}

/** The service answers the token as a JSON string, as the app's own AuthAPI.account reads it. */
internal suspend fun AccountsRepository.accountToken(accountId: String, isDeco: Boolean): Either<String?, ErrorNetwork> =
    call(
        "POST",
        "auth/v2/provision/account",
        String.serializer(),
        buildJsonObject {
            put("accountId", JsonPrimitive(accountId))
            put("isDeco", JsonPrimitive(isDeco))
        },
    )
