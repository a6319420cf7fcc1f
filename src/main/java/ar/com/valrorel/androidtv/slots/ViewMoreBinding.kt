/*
 * Binds a view-more slot into the same stripe item layout that content items use, turning the card
 * into a text-and-arrow tile. It blanks the metadata and title texts, hides the image and shows
 * the view-more text and arrow. It also hides the lock, shimmer and progress views and makes the
 * poster background and stroke transparent. Then it reports the slot, its showAll value and its
 * position through onClick.
 */
package ar.com.valrorel.androidtv.slots

import android.view.View
import androidx.viewbinding.ViewBinding
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.pages.domain.models.ViewMore

class ViewMoreBinding : SlotBindingHelper() {
    override fun bindingSlot(
        binding: ViewBinding,
        slot: ISlot,
        slotsConfiguration: SlotsConfiguration,
        parentalControlManager: ParentalControlManager,
        slotPosition: Int,
        onClick: (clickSlot: OnClickSlot) -> Unit
    )
    {
        val liveBinding = binding as ar.com.valrorel.androidtv.databinding.StripeItemBinding
        val viewMore = (slot as ViewMore)

        liveBinding.stripeMetadata.stripeContentDurationTxt.text = ""
        liveBinding.stripeMetadata.stripeContentTypeTxt.text = ""
        liveBinding.stripeMetadata.stripeDescription.text = ""

        // INVISIBLE, unlike GONE, keeps the space the image takes up in the layout while hiding
        // it.
        liveBinding.stripeImg.visibility = View.INVISIBLE
        liveBinding.viewMoreText.visibility = View.VISIBLE
        liveBinding.arrowImage.visibility = View.VISIBLE

        liveBinding.backgroundLock.visibility = View.GONE
        liveBinding.lockImage.visibility = View.GONE
        liveBinding.stripeShimmer.visibility = View.GONE
        liveBinding.stripeMetadata.stripeTitleTxt.text = ""
        liveBinding.stripeTitleCenterTxt.text = ""
        liveBinding.progressContent.visibility = View.GONE
        liveBinding.rootPoster.apply {
            setBackgroundColor(
                liveBinding.root.context.getColor(
                    R.color.transparent
                )
            )
            strokeColor = liveBinding.root.context.getColor(R.color.transparent)
        }
        // As with content items, this callback runs at bind time; showAll is passed along from the
        // ViewMore model.
        onClick(
            OnClickSlot(
                slot = viewMore,
                showAll = viewMore.showAll,
                slotPosition = slotPosition,
            )
        )
    }
}
