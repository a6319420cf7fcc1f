/*
 * Turns a stripe holder into a "view more" tile. It blanks every text, hides the image, lock,
 * shimmer and progress, shows the view-more label and arrow, makes the poster background and
 * stroke transparent, and routes clicks to the stored action. Item binding does nothing.
 */
package ar.com.valrorel.androidtv.stripes

import android.view.View

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

class StripeConfigViewMore : StripeConfig {
    var actionClick: () -> Unit = {}
    override fun setStripeActionClick(action: () -> Unit) {
        actionClick = action
    }

    override fun configStripe(
        content: ContentModel,
        orientation: String?,
        holderStripe: StripeAdapter.StripeViewHolder,
        effects: String
    ) {
        // All views are nullable, so any view missing from the holder's layout is skipped without
        // error.
        holderStripe.apply {
            this.contentDurationTxt?.text = ""
            this.contentTypeTitle?.text = ""
            this.contentDescription?.text = ""
            // INVISIBLE rather than GONE keeps the image's space in the layout, so the tile keeps
            // the size of a normal poster.
            this.img?.visibility = View.INVISIBLE
            this.viewMoreText?.visibility = View.VISIBLE
            this.arrowImage?.visibility = View.VISIBLE
            this.backgroundLock?.visibility = View.GONE
            this.lockImg?.visibility = View.GONE
            this.stripeShimmer?.visibility = View.GONE
            this.contentTitle?.text = ""
            this.stripeTitleCenterTxt?.text = ""
            this.progressContent?.visibility = View.GONE
            // The color comes from the binding root's context; both background and stroke are
            // cleared so no poster styling remains on a reused holder.
            rootPoster?.setBackgroundColor(
                binding.root.context.getColor(
                    R.color.transparent
                )
            )
            rootPoster?.setStrokeColor(
                binding.root.context.getColor(
                    R.color.transparent
                )
            )

            // The lambda reads actionClick when the click happens, so an action set after
            // configStripe still takes effect.
            this.itemView.setOnClickListener {
                actionClick()
            }
        }
    }

    override fun configStripeItems(
        content: ContentModel,
        position: Int,
        orientation: String?,
        holderStripe: StripeAdapter.StripeViewHolder,
        effects: String
    ) {
    }
}
