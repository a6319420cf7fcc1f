package ar.com.valrorel.core.mora.domain.useCases

import ar.com.valrorel.core.login.data.local.LoginDataCache
import ar.com.valrorel.core.mora.domain.MoraState

/** True when the logged customer is in arrears (a "mora" pack) and the EPG hasn't told them yet. */
class ShowMoraInEPGUseCase(private val cache: LoginDataCache, private val state: MoraState) {
    operator fun invoke(): Boolean =
        cache.packs.any { it.lowercase().contains("mora") } && !state.shownInEpg
}
