package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.accounts.data.AccountsRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import kotlinx.serialization.Serializable

/**
 * The names of the customer's packs: the ones the session holds, or (forceRemote) the service's
 * current ones, which then replace them.
 */
class GetAccountServicePacksUseCase internal constructor(private val repository: AccountsRepository) {
    operator fun invoke(forceRemote: Boolean): FlowWrapper<Either<List<String>, ErrorNetwork>> = repository.wrap {
        if (forceRemote) repository.remotePacks() else Either.success(repository.cache.packs)
    }
}

@Serializable
internal data class ProvisionPacks(val packs: List<String> = emptyList())

internal suspend fun AccountsRepository.remotePacks(): Either<List<String>, ErrorNetwork> =
    call("GET", "auth/v2/provision/packs", ProvisionPacks.serializer()).map {
        cache.packs = it.packs
        cache.packsTimestamp = System.currentTimeMillis() / 1000
        it.packs
    }
