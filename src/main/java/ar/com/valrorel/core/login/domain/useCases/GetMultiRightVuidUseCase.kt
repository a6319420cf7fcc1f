package ar.com.valrorel.core.login.domain.useCases

import ar.com.valrorel.core.login.data.local.LoginDataCache

/** The multi-right id of the logged customer ("" when there is no session). */
class GetMultiRightVuidUseCase(private val cache: LoginDataCache) {
    operator fun invoke(): String = cache.multiRightVuid
}
