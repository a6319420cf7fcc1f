/*
 * Holds one stripe click: the clicked slot, its OnClick action, the stripe title, a nullable
 * position and hero flag, and a continue-watching flag.
 */
package ar.com.valrorel.androidtv.section

import ar.com.valrorel.androidtv.slots.OnClickSlot
import ar.com.valrorel.core.pages.domain.models.OnClick

data class OnClickStripeSection(
    val onClickSlot: OnClickSlot,
    val isSuperHero: Boolean?,
    val stripePosition: Int?,
    val stripeTitle: String,
    val isContinueWatchingStripe: Boolean,
    val onClick: OnClick,
    val sectionId: String = ""
)
