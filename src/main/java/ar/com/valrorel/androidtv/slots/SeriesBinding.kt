/*
 * Binds a Series slot into a stripe item view. It renders the image, fills either the cover panel
 * or the poster metadata and progress bar, and builds the click payload, which it hands to onClick
 * straight away. Once the view is attached, a coroutine re-checks the parental restriction on each
 * parental control state emission, updating the lock overlay and changing that same OnClickSlot
 * object. Jobs are kept per root view, so binding a recycled view again cancels its earlier
 * collector first.
 */
package ar.com.valrorel.androidtv.slots

import android.view.View
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.NewContentTime
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import androidx.viewbinding.ViewBinding

class SeriesBinding : SlotBindingHelper() {

    private companion object {
        // One parental control collector per bound view; a rebind replaces the previous one.
        private val collectorJobs = WeakHashMap<View, Job>()
    }

    override fun bindingSlot(
        binding: ViewBinding,
        slot: ISlot,
        slotsConfiguration: SlotsConfiguration,
        parentalControlManager: ParentalControlManager,
        slotPosition: Int,
        onClick: (OnClickSlot) -> Unit,
    ) {
        // These are unchecked casts: a binding or slot of another type throws ClassCastException
        // here, and after them both are smart-cast for the rest of the method.
        binding as StripeItemBinding
        slot as Series

        with(binding) {
            renderImg(
                stripeImg,
                stripeShimmer,
                stripeTitleCenterTxt,
                slot.imageUrl,
                slotsConfiguration.orientation,
                effect = slotsConfiguration.effect,
                isAdultContent = slotsConfiguration.isAdult,
                isChannel = false,
                isSlotCover = slotsConfiguration.hasExtraHeight
            )

            setSlotCoverInfo(
                slotsConfiguration.hasExtraHeight,
                binding,
                slot,
                slotsConfiguration.showProgress
            )

            val clickSlot = OnClickSlot(
                slot,
                slot.id,
                slot.contentType.lowercase(),
                isRestrictedContent = lockImage.isVisible,
                slotPosition = slotPosition,
                slotTitle = slot.title,
                uri = slot.uri,
            )
            // onClick runs during binding, not on a user click. Because the collector later
            // changes this same object, a receiver that keeps the reference sees the updated
            // restriction and isAdult values.
            onClick.invoke(clickSlot)

            // Keep the lock overlay and click data in sync with parental control changes
            collectorJobs.remove(binding.root)?.cancel()
            // A recycler binds a view before attaching it, so collection starts once the view is
            // attached and follows the lifecycle owner of the view tree it joins (it ends with that
            // screen's view); a view with no owner falls back to a main-thread scope instead.
            binding.root.doOnAttach { root ->
                collectorJobs.remove(root)?.cancel()
                // The new job is stored so the next bind of this view can cancel it.
                collectorJobs[root] = (root.findViewTreeLifecycleOwner()?.lifecycleScope
                    ?: CoroutineScope(Dispatchers.Main)).launch {
                    // collect suspends until the scope is cancelled, so the lock follows parental
                    // control changes for as long as the view's lifecycle scope lives.
                    parentalControlManager.parentalControlState.collect {
                        // The restriction comes from the slot's own rating id and rating. The
                        // emitted state value is not read, so each emission only triggers a
                        // re-check.
                        val isRestrictedContent = parentalControlManager.isRestrictedContent(
                            slot.parentalLevel.ratingId,
                            slot.parentalLevel.rating
                        )
                        setupRestrictedContent(lockImage, backgroundLock, isRestrictedContent)
                        clickSlot.isRestrictedContent = isRestrictedContent
                        clickSlot.isAdult = slotsConfiguration.isAdult
                    }
                }
            }
        }
    }

    private fun setSlotCoverInfo(
        isCoverEnabled: Boolean,
        item: StripeItemBinding,
        series: Series,
        progressBar: Boolean
    ) {
        // In cover mode the slotCover widget gets the progress flag itself, so the stripe's own
        // progress bar is hidden.
        if (isCoverEnabled) {
            item.stripeMetadata.stripeMetadataVertical.visibility = View.GONE
            item.slotCover.visibility = View.VISIBLE
            item.slotCover.setupSeriesCoverInfo(series, progressBar)
            item.progressContent.setVisible(false)
        } else {
            item.stripeMetadata.stripeMetadataVertical.visibility = View.VISIBLE
            item.slotCover.visibility = View.GONE
            setContentDurationAndRating(
                item.stripeMetadata.stripeContentDurationTxt,
                series.parentalLevel.rating,
                series.runtime,
                isSeries = true
            )
            setPosterMetadata(
                item.stripeMetadata.stripeTitleTxt,
                item.stripeTitleCenterTxt,
                item.stripeMetadata.stripeContentTypeTxt,
                series.seriesTitle.ifBlank { series.title },
                item.root.context.getString(R.string.serie).uppercase()
            )
            item.progressContent.progress = NewContentTime(contentType = series.contentType)
                .getVodPercent(series.bookmarkPosition, series.runtime)
            // The bar shows only when the computed percent is above zero and showProgress is set,
            // so a zero result hides it even when progress is enabled.
            item.progressContent.setVisible(item.progressContent.progress > 0 && progressBar)
        }
    }
}
