/*
 * Binds a Radio slot into a stripe item view: it only draws the image and builds an OnClickSlot,
 * which it hands to onClick during binding. Unlike the movie binding, it sets no cover or metadata
 * block and starts no parental-control collector, so isRestrictedContent stays false.
 */
package ar.com.valrorel.androidtv.slots

import androidx.viewbinding.ViewBinding
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio

class RadioBinding : SlotBindingHelper() {
    override fun bindingSlot(
        binding: ViewBinding,
        slot: ISlot,
        slotsConfiguration: SlotsConfiguration,
        parentalControlManager: ParentalControlManager,
        slotPosition: Int,
        onClick: (OnClickSlot) -> Unit
    ) {
        // Both casts throw ClassCastException when given another binding or slot type.
        val itemBinding = binding as StripeItemBinding
        val radio = slot as Radio

        val imagePath = radio.imageUrl

        // Default rendering
        itemBinding.apply {
            // Image
            renderImg(
                stripeImg,
                stripeShimmer,
                stripeTitleCenterTxt,
                imagePath,
                slotsConfiguration.orientation,
                slotsConfiguration.effect,
                slotsConfiguration.isAdult,
                isChannel = false
            )
        }

        // The id comes from contentId. Distributor, uri, showAll and isAdult keep their defaults.
        val slotData = OnClickSlot(
            slot = radio,
            id = radio.contentId,
            type = radio.contentType,
            slotTitle = radio.title,
            slotPosition = slotPosition
        )

        onClick(slotData)
    }
}
