/*
 * Pages ISlot items into a RecyclerView grid of posters. onCreateViewHolder inflates one stripe
 * item per cell and gives its root, image and lock background a single size, worked out from the
 * configured orientation and scale percent. onBindViewHolder passes the item to
 * SlotViewHolder.bindHolder, together with bindingCast (the fill-in helper for each slot class),
 * the click callback and the parental, configuration and radio collaborators. When a new page
 * arrives, SlotDiffCallback compares the old and new items.
 */
package ar.com.valrorel.androidtv.gop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.radio.IRadioContract
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.androidtv.slots.ChannelBinding
import ar.com.valrorel.androidtv.slots.LiveTvBinding
import ar.com.valrorel.androidtv.slots.MovieBinding
import ar.com.valrorel.androidtv.slots.OnClickSlot
import ar.com.valrorel.androidtv.slots.RadioBinding
import ar.com.valrorel.androidtv.slots.SeriesBinding
import ar.com.valrorel.androidtv.slots.SlotBindingHelper
import ar.com.valrorel.androidtv.slots.SlotDiffCallback
import ar.com.valrorel.androidtv.slots.SlotViewHolder
import ar.com.valrorel.androidtv.slots.StripeItemBinding as StripeItemSlotBinding
import ar.com.valrorel.androidtv.slots.ViewMoreBinding
import ar.com.valrorel.androidtv.slots.getLayoutParams
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem
import ar.com.valrorel.core.pages.domain.models.ViewMore
import kotlin.reflect.KClass

/**
 * The grid of posters paged from the pages library: each slot bound as on the section's stripes,
 * and slotClicked called with what the poster leads to.
 */
class GridOfPosterPagingAdapter(
    private val parentRv: RecyclerView?,
    private val slotsConfiguration: SlotsConfiguration,
    private val parentalControlManager: ParentalControlManager,
    private val radioContract: IRadioContract?,
    private val slotClicked: (OnClickSlot) -> Unit,
) : PagingDataAdapter<ISlot, SlotViewHolder>(SlotDiffCallback()) {

    /**
     * Keyed by each item's runtime class. The map is built once per adapter and every holder
     * shares it; a slot class that has no entry here gets no helper from this map.
     */
    private val bindingCast = mapOf<KClass<out ISlot>, SlotBindingHelper>(
        Movie::class to MovieBinding(),
        Series::class to SeriesBinding(),
        StripeItem::class to StripeItemSlotBinding(),
        LiveTv::class to LiveTvBinding(),
        Channel::class to ChannelBinding(),
        ViewMore::class to ViewMoreBinding(),
        Radio::class to RadioBinding()
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val binding = StripeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // viewType is never read, so every cell gets the same layout params, taken from the
        // configured orientation and scale percent.
        val layoutParams = getLayoutParams(
            slotsConfiguration.orientation,
            parent.context,
            slotsConfiguration.scaling.scalePercent
        )
        binding.rootPoster.layoutParams = layoutParams
        // The image and the lock background copy the root's width and height, so all three layers
        // stay the same size.
        binding.stripeImg.updateLayoutParams<ViewGroup.LayoutParams> {
            height = layoutParams.height
            width = layoutParams.width
        }
        binding.backgroundLock.updateLayoutParams<ViewGroup.LayoutParams> {
            height = layoutParams.height
            width = layoutParams.width
        }
        return SlotViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        // While an item's page is still a placeholder, getItem returns null, and that null goes to
        // bindHolder unchanged.
        holder.bindHolder(
            getItem(position),
            bindingCast,
            position,
            slotClicked,
            null,
            parentalControlManager,
            slotsConfiguration,
            radioContract,
        )
        // This runs again on every bind because a holder is reused for other positions. parentRv
        // may be null.
        holder.setOnKeyListener(parentRv)
    }
}
