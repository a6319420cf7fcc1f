/*
 * Fetches the customer's profiles with one GET to auth/v2/userdata through the repository.
 */
package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.accounts.domain.models.AccountsResponse
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import kotlinx.serialization.builtins.ListSerializer

/** The accounts (profiles) of the logged customer. */
class GetAccountsInfoUseCases internal constructor(private val repository: AccountsRepository) {
    operator fun invoke(): FlowWrapper<Either<List<AccountsResponse>, ErrorNetwork>> = repository.wrap {
        // The answer must be a JSON array; each element decodes as AccountsResponse, and a missing
        // field takes its default, e.g. an absent pin becomes "".
        repository.call("GET", "auth/v2/userdata", ListSerializer(AccountsResponse.serializer()))
    }
}
