/*
 * Binds a live-TV slot to a stripe item view: it draws the image, picks the cover or the
 * poster-metadata layout, sets the temporality tag, hands an OnClickSlot to the caller, and then
 * keeps the lock overlay in step with the parental control state. Each root view has at most one
 * collector job in a weak map, so binding the view again cancels its old collector before a new
 * one starts. The binding and slot are cast to StripeItemBinding and LiveTv, so other types throw
 * ClassCastException.
 */
package ar.com.valrorel.androidtv.slots

import android.view.View
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.NewContentTime
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot
import ar.com.valrorel.core.content.domain.models.contentSlot.LiveTv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class LiveTvBinding : SlotBindingHelper() {
    /**
     * One parental-state collector job per recycled root view; a later bind of the same view takes
     * over its entry and cancels the earlier job.
     */
    private val parentalJobs = WeakHashMap<View, Job>()

    override fun bindingSlot(
        binding: ViewBinding,
        slot: ISlot,
        slotsConfiguration: SlotsConfiguration,
        parentalControlManager: ParentalControlManager,
        slotPosition: Int,
        onClick: (OnClickSlot) -> Unit
    ) {
        binding as StripeItemBinding
        (slot as LiveTv).run {
            renderImg(
                binding.stripeImg,
                binding.stripeShimmer,
                binding.stripeTitleCenterTxt,
                imageUrl,
                slotsConfiguration.orientation,
                slotsConfiguration.effect,
                slotsConfiguration.isAdult,
                false,
                slotsConfiguration.hasExtraHeight
            )
            setSlotCoverInfo(
                slotsConfiguration.hasExtraHeight,
                binding,
                this,
                slotsConfiguration.showProgress
            )

            // Runs after setSlotCoverInfo, so the tag is rendered against the cover visibility
            // that call just set.
            updateTemporalityTag(this, slotsConfiguration, binding)

            OnClickSlot(
                slot = this,
                id = id,
                type = contentType.lowercase(),
                slotPosition = slotPosition,
                slotTitle = title,
                uri = uri
            ).apply {
                // The caller gets the OnClickSlot at once, before any collection runs;
                // isRestrictedContent and isAdult are filled in later on this same object, so a
                // caller that keeps the reference sees them update.
                onClick(this)

                // Cancels the job from an earlier bind even when this view is already attached, in
                // which case doOnAttach runs its block right away.
                parentalJobs.remove(binding.root)?.cancel()
                // A recycler binds a view before attaching it, so the collector starts once the
                // view is attached, tied to the lifecycle of the view tree it joins (it ends with
                // that screen's view). With no owner it runs on a Main-dispatcher scope, so view
                // updates still happen on the main thread.
                binding.root.doOnAttach { root ->
                    parentalJobs.remove(root)?.cancel()
                    // A second removal is needed because a view bound twice before attaching has
                    // two pending doOnAttach blocks; when it attaches, the second block cancels
                    // the job the first one just started.
                    parentalJobs[root] = (root.findViewTreeLifecycleOwner()?.lifecycleScope
                        ?: CoroutineScope(Dispatchers.Main)).launch {
                        // The emitted state value is not used; each emission only triggers a fresh
                        // isRestrictedContent query with this slot's rating id and type, and the
                        // lock views follow the result.
                        parentalControlManager.parentalControlState.collect {
                            val restrictedContent = parentalControlManager.isRestrictedContent(
                                ratingId = this@run.parentalLevel.ratingId,
                                ratingType = this@run.parentalLevel.rating
                            )
                            setupRestrictedContent(binding.lockImage, binding.backgroundLock, restrictedContent)

                            this@apply.isRestrictedContent = restrictedContent
                            this@apply.isAdult = slotsConfiguration.isAdult
                        }
                    }
                }
            }
        }
    }

    private fun setSlotCoverInfo(
        isCoverEnabled: Boolean,
        item: StripeItemBinding,
        liveTv: LiveTv,
        progressBar: Boolean
    ) {
        // In cover mode the cover view shows the live-TV info itself, so the vertical metadata and
        // the stripe progress bar are hidden.
        if (isCoverEnabled) {
            item.stripeMetadata.stripeMetadataVertical.visibility = View.GONE
            item.slotCover.visibility = View.VISIBLE
            item.slotCover.setupLiveTvCoverInfo(liveTv, progressBar)
            item.progressContent.setVisible(false)
        } else {
            item.stripeMetadata.stripeMetadataVertical.visibility = View.VISIBLE
            item.slotCover.visibility = View.GONE

            setContentDurationAndRating(
                item.stripeMetadata.stripeContentDurationTxt,
                ratingType = liveTv.parentalLevel.rating,
                isSeries = true
            )

            setPosterMetadata(
                item.stripeMetadata.stripeTitleTxt,
                item.stripeTitleCenterTxt,
                item.stripeMetadata.stripeContentTypeTxt,
                liveTv.title,
                item.root.context.getString(R.string.tv).uppercase()
            )

            // Progress comes from the programme's start, end and duration; the bar is shown only
            // when the percent is above 0 and showProgress is set, so 0 hides it even with
            // progress enabled.
            val newContentTime = NewContentTime(
                liveTv.startDateTime,
                liveTv.endDateTime,
                liveTv.duration,
                liveTv.contentType
            )
            item.progressContent.progress = newContentTime.getLiveTVPercent()
            item.progressContent.setVisible(item.progressContent.progress > 0 && progressBar)
        }
    }

    /**
     * Collects the tag, icon, text and cover views from the binding and passes them to
     * renderTagTemporality with the slot and its configuration.
     */
    fun updateTemporalityTag(
        slot: LiveTv,
        slotsConfiguration: SlotsConfiguration,
        binding: StripeItemBinding
    ) {
        val tag = binding.temporalityTag
        val icon = binding.ivTemporalityIcon
        val text = binding.tvTemporalityText
        val coverTag = binding.slotCover
        renderTagTemporality(slotsConfiguration, tag, icon, text, slot, coverTag)
    }
}
