/*
 * Binds a Channel slot into a stripe item view. It rewrites the image URL's default size segment,
 * renders the image using the section's orientation, effect and adult settings, then reports the
 * slot through onClick.
 */
package ar.com.valrorel.androidtv.slots

import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import androidx.viewbinding.ViewBinding

class ChannelBinding : SlotBindingHelper() {

    override fun bindingSlot(
        binding: ViewBinding,
        slot: ISlot,
        slotsConfiguration: SlotsConfiguration,
        parentalControlManager: ParentalControlManager,
        slotPosition: Int,
        onClick: (OnClickSlot) -> Unit
    ) {
        // Both casts throw ClassCastException if the caller passes another binding or slot type.
        binding as StripeItemBinding
        slot as Channel

        // Set default channel image dimensions
        val contentImageUrl = if (slot.imageUrl.contains(CHANNEL_IMAGE_URL_DEFAULT_PARAM))
            // replace changes every occurrence; for example .../-/-/0/0/x becomes
            // .../-/-/115/120/x, while URLs without the segment pass through unchanged.
            slot.imageUrl.replace(CHANNEL_IMAGE_URL_DEFAULT_PARAM, CHANNEL_IMAGE_URL_PARAM) else slot.imageUrl


        binding.run {
            // Render channel image

            val imgOrientation = slotsConfiguration.orientation
            val effectShimmer = slotsConfiguration.effect
            val isAdult = slotsConfiguration.isAdult
            renderImg(stripeImg, stripeShimmer, stripeTitleCenterTxt, contentImageUrl, imgOrientation, effectShimmer , isAdult,true, false)
            // Called during binding, not on a user click, with the content type lowercased and the
            // given position.
            onClick.invoke(
                OnClickSlot(
                    slot = slot,
                    id = slot.id,
                    type = slot.contentType.lowercase(),
                    slotTitle = slot.title,
                    slotPosition = slotPosition
                )
            )
        }
    }

    companion object {
        private const val CHANNEL_IMAGE_URL_PARAM = "-/-/115/120"
        private const val CHANNEL_IMAGE_URL_DEFAULT_PARAM = "-/-/0/0"
    }

}
