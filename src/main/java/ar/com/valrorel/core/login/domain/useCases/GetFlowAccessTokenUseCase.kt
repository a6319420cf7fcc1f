package ar.com.valrorel.core.login.domain.useCases

import ar.com.valrorel.core.login.data.local.LoginDataCache

/** The flow access token of the open session ("" when there is none). */
class GetFlowAccessTokenUseCase(private val cache: LoginDataCache) {
    operator fun invoke(): String = cache.flowAccessToken
}
