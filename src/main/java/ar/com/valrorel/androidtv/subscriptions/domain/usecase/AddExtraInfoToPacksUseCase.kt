/*
 * Fills in each pack's remote-config entry, type, price, promotion type and two pending flags,
 * then returns only the packs fit to show. Config is read once per call, and the input objects are
 * changed even when the filter drops them.
 */
package ar.com.valrorel.androidtv.subscriptions.domain.usecase

import ar.com.valrorel.androidtv.subscriptions.data.repository.PacksRemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.subscriptions.domain.model.Pack
import ar.com.valrorel.androidtv.subscriptions.domain.model.Promotion

class AddExtraInfoToPacksUseCase(private val packsRemoteConfigRepositoryDb: PacksRemoteConfigRepositoryDb) {

    suspend operator fun invoke(
        packs: List<Pack>,
        type: String,
        cancelling: Boolean
    ): List<Pack> {
        val remoteConfig = packsRemoteConfigRepositoryDb.getPacksRemoteConfig()
        val remoteConfigPacks = remoteConfig?.config

        packs.forEach { pack ->
            if (remoteConfigPacks != null) {
                // Matching is on the exact id, and an unmatched pack gets null, which later
                // removes it.
                pack.remoteConfigInfo = remoteConfigPacks.firstOrNull { it.id == pack.id }
            }
            pack.apply {
                this.type = type
                price = getPackPrice(this)
                promoType = getPromotionType(this)
                isOttWithPendingCancellation = isOttWithPendingCancellation(this, type, cancelling)
                isOttWithPendingRegistration = isOttWithPendingRegistration(this, type)
            }
        }


        return packs.filter {
            // Drops inactive packs that have no active offer, and any pack without the
            // remote-config fields needed to display it.
            !((it.status == Pack.Status.Inactive.value && !hasAnyActiveOffer(it)) || !hasMinimumInfoToBeDisplayed(it))
        }
    }

    /**
     * The single offer's price wins, then the cheapest active offer, then 0; for example, active
     * prices 300 and 150 give 150.
     */
    private fun getPackPrice(pack: Pack): Int {
        return pack.offer?.price
            ?: pack.offers?.filter { it.isActive == true }?.minByOrNull { it.price }?.price
            ?: 0
    }

    /**
     * A non-empty offers list decides alone, and the single offer counts only when that list is
     * null or empty.
     */
    private fun hasAnyActiveOffer(pack: Pack): Boolean {
        return if (pack.offers?.isNotEmpty() == true)
            pack.offers.any { it.isActive == true }
        else
            pack.offer != null
    }

    /**
     * False when there is no config entry, or when its image, title or any of the three colors is
     * blank.
     */
    private fun hasMinimumInfoToBeDisplayed(pack: Pack): Boolean {
        pack.remoteConfigInfo.let {
            it ?: return false
            return !(it.imageResource.isBlank() || it.title.isBlank() || it.colors.gradientDark.isBlank() || it.colors.gradientLight.isBlank() || it.colors.cardBackground.isBlank())
        }
    }

    /**
     * With offers, this takes the first promo whose type is non-empty. With only a single offer,
     * it takes that offer's type whenever isPromo is true, even if the type is empty.
     */
    private fun getPromotionType(pack: Pack): String =
        if (pack.offers?.isNotEmpty() == true) {
            pack.offers.firstOrNull { it.promotion.isPromo && it.promotion.type != Promotion.Type.None.value }?.promotion?.type ?: Promotion.Type.None.value
        } else {
            pack.offer?.let {
                if (it.promotion.isPromo) it.promotion.type else Promotion.Type.None.value
            } ?: Promotion.Type.None.value
        }

    /**
     * When cancelling is set, any active pack is true, whatever its type.
     */
    private fun isOttWithPendingCancellation(pack: Pack, type: String, cancelling: Boolean): Boolean =
        (type == Pack.Type.Ott.value && pack.status == Pack.Status.PendingCancellation.value) ||
                (pack.status == Pack.Status.Active.value && cancelling)

    private fun isOttWithPendingRegistration(pack: Pack, type: String): Boolean {
        return type == Pack.Type.Ott.value && pack.status == Pack.Status.Active.value && !pack.linked
    }
}
