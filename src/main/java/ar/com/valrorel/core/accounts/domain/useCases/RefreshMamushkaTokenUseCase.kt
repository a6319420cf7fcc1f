package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper

/** A new JWT for the account, when the service refused the one it had (401/403). */
class RefreshMamushkaTokenUseCase internal constructor(private val repository: AccountsRepository) {
    operator fun invoke(profileId: String, isDeco: Boolean): FlowWrapper<Either<String?, ErrorNetwork>> =
        repository.wrap { repository.accountToken(profileId, isDeco) }
}
