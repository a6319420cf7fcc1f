/*
 * Defines how an item's config styles a StripeViewHolder. The adapter calls configStripeItems with
 * the position for mixed content and configStripe otherwise, and it checks for poster or view-more
 * configs when wiring clicks.
 */
package ar.com.valrorel.androidtv.stripes

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.stripes.StripeAdapter.StripeViewHolder

sealed interface StripeConfig {
    fun configStripeItems(
        content: ContentModel,
        position: Int,
        orientation: String?,
        holderStripe: StripeViewHolder,
        effects: String,
    )

    fun configStripe(
        content: ContentModel,
        orientation: String?,
        holderStripe: StripeViewHolder,
        effects: String,
    )

    fun setStripeActionClick(action: () -> Unit)
}
