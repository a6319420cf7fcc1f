/*
 * Decides visibility around the TV grid pack, which is matched by id against PACK_GRILLA_TV in any
 * case.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack

class FilterBasedOnTVPackageStatusUseCase {

    companion object {
        const val PACK_GRILLA_TV = "pack grilla"
    }

    operator fun invoke(packs: List<Pack>): List<Pack> {
        val isTVPackageInactive = packs.any {
            it.id.lowercase() == PACK_GRILLA_TV && it.status == Pack.Status.Inactive.value
        }

        // If that pack is inactive, it stays and every other inactive pack goes; otherwise the
        // grid pack is removed and all others stay.
        return if (isTVPackageInactive) {
            packs.filter {
                it.id.lowercase() == PACK_GRILLA_TV || it.status != Pack.Status.Inactive.value
            }
        } else {
            packs.filter {
                it.id.lowercase() != PACK_GRILLA_TV
            }
        }
    }

}
