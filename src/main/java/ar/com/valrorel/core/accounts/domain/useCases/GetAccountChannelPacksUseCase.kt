/*
 * Reads the packs from the service through remotePacks, which also replaces the session's packs
 * and their timestamp.
 */
package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.accounts.domain.models.SubscribedPackages
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper

/** The packs that the customer holds now, from the service. */
class GetAccountChannelPacksUseCase internal constructor(private val repository: AccountsRepository) {
    operator fun invoke(): FlowWrapper<Either<List<SubscribedPackages>, ErrorNetwork>> = repository.wrap {
        // Only name is set, so options stays null; e.g. ["Sports"] gives one
        // SubscribedPackages(name="Sports", options=null).
        repository.remotePacks().map { packs -> packs.map { SubscribedPackages(name = it) } }
    }
}
