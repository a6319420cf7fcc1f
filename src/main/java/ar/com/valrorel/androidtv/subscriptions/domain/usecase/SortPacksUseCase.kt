package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack

/**
 * sortedBy is stable, so packs with equal order keep their input order.
 */
class SortPacksUseCase {
    // Packs without remote config info have a null order and come first
    operator fun invoke(packs: List<Pack>) = packs.sortedBy { pack ->
        pack.remoteConfigInfo?.order
    }
}
