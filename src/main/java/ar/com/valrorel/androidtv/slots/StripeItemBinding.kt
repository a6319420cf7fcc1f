/*
 * Binds a stripe content slot into the stripe item layout. It casts the generic binding and slot
 * to their concrete types, then passes the image, shimmer and centered title views to renderImg,
 * along with the image URL and the orientation, effect and adult flag from the configuration.
 * Finally it reports the slot and its position through onClick.
 */
package ar.com.valrorel.androidtv.slots

import androidx.viewbinding.ViewBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem

class StripeItemBinding : SlotBindingHelper() {
    override fun bindingSlot(
        binding: ViewBinding,
        slot: ISlot,
        slotsConfiguration: SlotsConfiguration,
        parentalControlManager: ParentalControlManager,
        slotPosition: Int,
        onClick: (clickSlot: OnClickSlot) -> Unit
    ) {

        // Throws ClassCastException if this binder is paired with any other layout or slot type.
        val itemBinding = binding as ar.com.valrorel.androidtv.databinding.StripeItemBinding

        val stripeItem = (slot as StripeItem)
        renderImg(
            itemBinding.stripeImg,
            itemBinding.stripeShimmer,
            itemBinding.stripeTitleCenterTxt,
            stripeItem.imageUrl,
            slotsConfiguration.orientation,
            slotsConfiguration.effect,
            slotsConfiguration.isAdult,
            false,

            )
        // The callback runs once during binding itself, not on a user click, carrying the slot and
        // its position.
        onClick(
            OnClickSlot(
                slot = stripeItem,
                slotPosition = slotPosition
            )
        )

    }
}
