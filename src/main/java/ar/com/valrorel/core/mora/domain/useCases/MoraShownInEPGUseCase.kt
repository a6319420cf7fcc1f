package ar.com.valrorel.core.mora.domain.useCases

import ar.com.valrorel.core.mora.domain.MoraState

/** Records that the EPG told the customer about the arrears, so it isn't told again. */
class MoraShownInEPGUseCase(private val state: MoraState) {
    operator fun invoke() {
        state.shownInEpg = true
    }
}
