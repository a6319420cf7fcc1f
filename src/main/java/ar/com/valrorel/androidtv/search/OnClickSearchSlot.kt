/*
 * Bundles a clicked slot with the position and title of its stripe.
 */
package ar.com.valrorel.androidtv.search

import ar.com.valrorel.androidtv.slots.OnClickSlot

data class OnClickSearchSlot(
    val onClickSlot: OnClickSlot,
    val stripePosition: Int,
    val stripeTitle: String
)
