/*
 * Binds a list of ISlot items into poster rows whose size comes from SlotsConfiguration, handing
 * each item to a per-class binding helper. For LiveTv items, when a temporality tag is configured,
 * it also runs a main-thread timer that refreshes the tag once a minute. Timers live in
 * updateTasks, keyed by holder. Each bind or attach of a holder cancels its old timer and may
 * start a new one, and detaching cancels it. The companion turns orientation, scale percent and
 * extra-height settings into a row height.
 */
package ar.com.valrorel.androidtv.slots

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.base.view.extensions.calculateScaleForPercent
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.radio.IRadioContract
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.core.content.domain.models.ISlotImplemented
import ar.com.valrorel.core.content.domain.models.Implementations
import ar.com.valrorel.core.content.domain.models.ShowAllImplemented
import ar.com.valrorel.core.content.domain.models.StripeItemTargetImplemented
import ar.com.valrorel.core.content.domain.models.contentSlot.Channel
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import ar.com.valrorel.core.content.domain.models.contentSlot.Radio
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import ar.com.valrorel.core.content.domain.models.contentSlot.StripeItem
import ar.com.valrorel.core.pages.domain.models.ViewMore
import java.util.Calendar
import kotlin.reflect.KClass

class SlotAdapter(
    private val slotsConfiguration: SlotsConfiguration,
    private val parentRv: RecyclerView? = null,
    private val parentalControlManager: ParentalControlManager,
    private val posterOnFocusChange: ((Boolean, View) -> Unit)?,
    private val slotClicked: (OnClickSlot) -> Unit,
    private val onSlotKeyListener: ((Int, KeyEvent, Int) -> Boolean)? = null,
    private val radioContract: IRadioContract? = null
) :
    ListAdapter<ISlot, SlotViewHolder>(SlotDiffCallback()) {
    /**
     * Bound to the main looper, so the refresh runnables touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds at most one pending refresh per holder, because manageLiveTvUpdateTask removes the old
     * entry before adding a new one.
     */
    private val updateTasks = mutableMapOf<SlotViewHolder, Runnable>()
    /**
     * Looked up with slot::class, so the key must be the item's exact runtime class.
     */
    private val bindingCast = mapOf<KClass<out ISlot>, SlotBindingHelper>(
        Movie::class to MovieBinding(),
        Series::class to SeriesBinding(),
        StripeItem::class to StripeItemBinding(),
        LiveTv::class to LiveTvBinding(),
        Channel::class to ChannelBinding(),
        ViewMore::class to ViewMoreBinding(),
        Radio::class to RadioBinding()
    )

    companion object {
        // Lists the slot types, stripe-item targets and show-all targets this adapter supports,
        // and can be read without an adapter instance.
        val implementations = Implementations(
            implementedSlots = listOf(
                ISlotImplemented.MOVIE,
                ISlotImplemented.SERIES,
                ISlotImplemented.LIVE_TV,
                ISlotImplemented.CHANNEL,
                ISlotImplemented.VIEW_MORE,
                ISlotImplemented.RADIO
            ),
            implementedStripeItemTargets = listOf(
                StripeItemTargetImplemented.PAGE,
                StripeItemTargetImplemented.STRIPE,
                StripeItemTargetImplemented.APP,
                StripeItemTargetImplemented.EPG,
                StripeItemTargetImplemented.APPLICATION_LINKS_YOUTUBE,
                StripeItemTargetImplemented.SUBSCRIPTIONS,
                StripeItemTargetImplemented.TARGET_INSIDE_PAGE
            ),
            implementedStripeShowAll = listOf(
                ShowAllImplemented.PAGE,
                ShowAllImplemented.STRIPE,
                ShowAllImplemented.EPG,
                ShowAllImplemented.MY_LIST_VOD
            )
        )

        // A null configuration falls back to portrait, 100 percent and no extra height. For
        // example, portrait without extra height on a density-2 screen gives 360 px + 2×28 px =
        // 416 px before scaling.
        fun getLayoutParamsHeightContainer(
            context: Context,
            slotsConfiguration: SlotsConfiguration?,
        ): LinearLayout.LayoutParams {
            val orientation =
                slotsConfiguration?.orientation ?: SlotsConfiguration.Orientation.PORTRAIT
            val scaleLevel = slotsConfiguration?.scaling?.scalePercent ?: 100 //Original percent
            val topBottomMargin = slotsConfiguration?.hasExtraHeight == true


            val height = posterHeightWithMargins(
                orientation,
                scaleLevel,
                context,
                topBottomMargin
            )
            return LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        }

        // The margin is counted twice, for top and bottom. The pixel sum is truncated to Int
        // before it is passed with the percent to calculateScaleForPercent.
        private fun posterHeightWithMargins(
            orientation: SlotsConfiguration.Orientation,
            percent: Int,
            context: Context,
            slotHasExtraHeight: Boolean
        ): Int {
            val posterHeightWithoutScale = posterHeightWithoutScale(orientation, context, slotHasExtraHeight)
            val topAndBottomMargin =
                2 * topAndBottomMargin(orientation, context)
            return calculateScaleForPercent(
                percent,
                (posterHeightWithoutScale + topAndBottomMargin).toInt()
            ).toInt()
        }

        private fun posterHeightWithoutScale(
            orientation: SlotsConfiguration.Orientation,
            context: Context,
            slotCoverInfoIsEnabled: Boolean
        ): Float {
            // Base poster height in dp: 90 for SQUARE, 180 for any other orientation.
            val value = if (orientation == SlotsConfiguration.Orientation.SQUARE) {
                90f
            } else {
                180f
            }

            // Convert to pixels using TypedValue
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (slotCoverInfoIsEnabled) {
                    // Extra height adds 52 dp, so a portrait poster becomes 232 dp.
                    value + 52
                } else value,
                context.resources.displayMetrics
            )
        }

        // Per-side margin in dp: 10 for SQUARE, 14 otherwise, converted to pixels with the display
        // density.
        fun topAndBottomMargin(
            orientation: SlotsConfiguration.Orientation,
            context: Context
        ): Float {
            val value = if (orientation == SlotsConfiguration.Orientation.SQUARE) {
                10f
            } else {
                14f
            }

            // Convert to pixels using TypedValue
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                context.resources.displayMetrics
            )
        }

        // Repeat interval after the first refresh: 60,000 ms.
        private const val TIME_TO_UPDATE_TEMPORALITY_TAG = 60 * 1000L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val binding =
            ar.com.valrorel.androidtv.databinding.StripeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val layoutParams =
            getLayoutParams(
                slotsConfiguration.orientation,
                parent.context,
                slotsConfiguration.scaling.scalePercent
            )

        // With extra height, the outer container is 200 raw pixels, not dp, taller than the image
        // and has the same width. Otherwise it takes the computed params object directly.
        if (slotsConfiguration.hasExtraHeight) binding.rootPoster.updateLayoutParams<ViewGroup.LayoutParams> {
            height = layoutParams.height + 200
            width = layoutParams.width
        } else
            binding.rootPoster.layoutParams = layoutParams

        // The image and the lock overlay get the same base size, so the overlay covers the image
        // exactly.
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
        holder.bindHolder(
            getItem(position),
            bindingCast,
            position,
            slotClicked,
            posterOnFocusChange,
            parentalControlManager,
            slotsConfiguration,
            radioContract,
        )
        holder.setOnKeyListener(parentRv)
        // The position passed to the listener is the one captured at this bind.
        onSlotKeyListener?.let { listener ->
            holder.itemView.setOnKeyListener { _, keyCode, event ->
                listener(keyCode, event, position)
            }
        }
        val slot = getItem(position)
        // Rescheduling on every bind means a recycled holder drops the timer left from its
        // previous item.
        manageLiveTvUpdateTask(holder, slot)
    }

    private fun manageLiveTvUpdateTask(holder: SlotViewHolder, slot: ISlot) {
        // Cancelling first keeps one pending runnable per holder, even when bind and attach both
        // call this for the same holder.
        updateTasks.remove(holder)?.let { handler.removeCallbacks(it) }
        // Only LiveTv items get a timer, and only when a temporality tag is configured; any other
        // item just keeps the cancellation above.
        if (slot is LiveTv && slotsConfiguration.temporalityTag != null) {
            val updateTask = object : Runnable {
                override fun run() {
                    (bindingCast[slot::class] as? LiveTvBinding)?.updateTemporalityTag(
                        slot,
                        slotsConfiguration,
                        holder.binding
                    )
                    // The runnable reposts itself every minute, so the chain runs until
                    // removeCallbacks is called with the instance stored in updateTasks.
                    handler.postDelayed(this, TIME_TO_UPDATE_TEMPORALITY_TAG)
                    // The rebind this triggers comes back through onBindViewHolder. That replaces
                    // the reposted runnable with a new one aligned to the next full minute.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
            val delayToNextFullMinute = getDelayToNextFullMinute()
            handler.postDelayed(updateTask, delayToNextFullMinute)
            updateTasks[holder] = updateTask
        }
    }

    override fun onViewAttachedToWindow(holder: SlotViewHolder) {
        super.onViewAttachedToWindow(holder)
        val adapterPosition = holder.adapterPosition
        // adapterPosition is NO_POSITION while the holder is not tied to an item; the check stops
        // getItem from being called with it.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            val slot = getItem(adapterPosition) // Obtén el ISlot correspondiente al holder
            manageLiveTvUpdateTask(holder, slot)
        }
    }

    override fun onViewDetachedFromWindow(holder: SlotViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops off-screen holders from ticking; onViewAttachedToWindow starts the timer again
        // when the view comes back.
        updateTasks[holder]?.let { handler.removeCallbacks(it) }
        updateTasks.remove(holder)
    }

    /**
     * Adds one minute, then zeroes seconds and milliseconds. At 10:15:42.300 the target is
     * 10:16:00.000, so the delay is 17,700 ms; exactly on a minute boundary it is 60,000 ms.
     */
    private fun getDelayToNextFullMinute(): Long {
        val calendar = Calendar.getInstance()
        val currentTimeMillis = calendar.timeInMillis
        calendar.add(Calendar.MINUTE, 1)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val nextMinuteMillis = calendar.timeInMillis
        return nextMinuteMillis - currentTimeMillis
    }
}
