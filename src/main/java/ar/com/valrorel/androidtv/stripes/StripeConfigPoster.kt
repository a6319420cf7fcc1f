/*
 * Poster stripe setup that hands each bind call straight to the view holder, passing content,
 * orientation and effects unchanged. The holder decides what is shown for the stripe and for each
 * item.
 */
package ar.com.valrorel.androidtv.stripes

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

class StripeConfigPoster : StripeConfig {
    var actionClick: () -> Unit = {}
    /**
     * The action is only stored in the field; nothing in this class reads it.
     */
    override fun setStripeActionClick(action: () -> Unit) {
        actionClick = action
    }

    override fun configStripe(
        content: ContentModel,
        orientation: String?,
        holderStripe: StripeAdapter.StripeViewHolder,
        effects: String
    ) {
        holderStripe.bind(content, orientation, effects)
    }

    /**
     * Same as configStripe, but also passes the item position for per-item binding.
     */
    override fun configStripeItems(
        content: ContentModel,
        position: Int,
        orientation: String?,
        holderStripe: StripeAdapter.StripeViewHolder,
        effects: String
    ) {
        holderStripe.bindStripeItems(content, position, orientation, effects)
    }
}
