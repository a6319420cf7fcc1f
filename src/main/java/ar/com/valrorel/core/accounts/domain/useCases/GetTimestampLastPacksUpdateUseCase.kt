package ar.com.valrorel.core.accounts.domain.useCases

import ar.com.valrorel.core.login.data.local.LoginDataCache

/** When the packs were last read from the service, in epoch seconds (0: never). */
class GetTimestampLastPacksUpdateUseCase(private val cache: LoginDataCache) {
    operator fun invoke(): Long = cache.packsTimestamp
}
