/*
 * Binds a Movie slot into a stripe item view. It draws the image, chooses between a cover block
 * and a metadata block, builds the OnClickSlot record and hands it to onClick while binding, then
 * keeps the lock overlay in step with parental control. The parental collector runs as one
 * coroutine per root view, kept in parentalJobs, so rebinding the same recycled view cancels the
 * earlier collector before a new one starts. That collector later writes restriction flags into
 * the same OnClickSlot object that onClick has already received.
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
import ar.com.valrorel.core.content.domain.models.contentSlot.Movie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class MovieBinding : SlotBindingHelper() {
    /**
     * Keyed weakly by the item's root view, so an entry does not keep a discarded view alive; each
     * view maps to at most one stored collector job.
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
        // Both casts throw ClassCastException if this helper is paired with another binding or
        // slot type.
        val itemBinding = binding as StripeItemBinding
        val movie = slot as Movie

        // Default rendering
        itemBinding.apply {
            // Image
            renderImg(
                stripeImg,
                stripeShimmer,
                stripeTitleCenterTxt,
                movie.imageUrl,
                slotsConfiguration.orientation,
                slotsConfiguration.effect,
                slotsConfiguration.isAdult,
                isChannel = false,
                isSlotCover = slotsConfiguration.hasExtraHeight
            )
            // CoverInfo or Metadata
            setSlotCoverInfo(
                slotsConfiguration.hasExtraHeight,
                itemBinding,
                movie,
                slotsConfiguration.showProgress,
                slotsConfiguration.isContinueWatching
            )
        }

        val slotData = OnClickSlot(
            slot = movie,
            id = movie.id,
            type = movie.contentType,
            uri = movie.uri,
            distributor = movie.pack,
            slotTitle = movie.title,
            slotPosition = slotPosition
        )

        // Called during binding, not on a click. The receiver gets the same object whose
        // restriction flags the collector below fills in later.
        onClick(slotData)

        // Parental control
        parentalJobs.remove(itemBinding.root)?.cancel()
        // A recycler binds a view before attaching it, so the collector starts once the view is
        // attached, tied to the lifecycle of the view tree it joins (it ends with that screen's
        // view). A view with no owner falls back to a main-thread scope, so the collector can still
        // update views.
        itemBinding.root.doOnAttach { root ->
            parentalJobs.remove(root)?.cancel()
            parentalJobs[root] = (root.findViewTreeLifecycleOwner()?.lifecycleScope
                ?: CoroutineScope(Dispatchers.Main)).launch {
                // The emitted state is ignored. Each emission only triggers a fresh
                // isRestrictedContent check against this movie's ratingId and rating.
                parentalControlManager.parentalControlState.collect { _ ->
                    val isRestrictedContent = parentalControlManager.isRestrictedContent(
                        movie.parentalLevel.ratingId,
                        movie.parentalLevel.rating
                    )
                    setupRestrictedContent(
                        itemBinding.lockImage,
                        itemBinding.backgroundLock,
                        isRestrictedContent
                    )
                    // Mutates the record already passed to onClick, so whoever holds it sees the
                    // latest restriction result, along with the adult flag from the configuration.
                    slotData.apply {
                        this.isRestrictedContent = isRestrictedContent
                        this.isAdult = slotsConfiguration.isAdult
                    }
                }
            }
        }
    }

    private fun setSlotCoverInfo(
        isEnabled: Boolean,
        item: StripeItemBinding,
        movie: Movie,
        showProgress: Boolean,
        isContinueWatching: Boolean
    ) = with(item) {
        // isEnabled is the configuration's hasExtraHeight. True shows the cover block, which
        // handles progress itself, and hides the progress bar; false shows the vertical metadata,
        // title and progress bar instead.
        if (isEnabled) {
            stripeMetadata.stripeMetadataVertical.setVisibility(View.GONE)
            slotCover.setVisibility(View.VISIBLE)
            slotCover.setupCwMovieCoverInfo(movie, showProgress, isContinueWatching)
            progressContent.setVisible(false)
        } else {
            stripeMetadata.stripeMetadataVertical.setVisibility(View.VISIBLE)
            slotCover.setVisibility(View.GONE)
            setContentDurationAndRating(
                stripeMetadata.stripeContentDurationTxt,
                movie.parentalLevel.rating,
                movie.runtime,
                isSeries = false,
                isContinueWatching = isContinueWatching,
                bookmarkPosition = movie.bookmarkPosition
            )
            setContentDurationAndRating(
                stripeMetadata.stripeContentDurationTxt,
                movie.parentalLevel.rating,
                movie.runtime,
                isSeries = false,
                isContinueWatching = isContinueWatching,
                bookmarkPosition = movie.bookmarkPosition
            )
            // Title
            setPosterMetadata(
                stripeMetadata.stripeTitleTxt,
                stripeTitleCenterTxt,
                stripeMetadata.stripeContentTypeTxt,
                movie.title,
                root.context.getString(R.string.movie).uppercase(),
            )
            progressContent.progress =
                NewContentTime(contentType = movie.contentType)
                    .getVodPercent(movie.bookmarkPosition, movie.runtime)
            // The bar shows only when showProgress is true and the computed percent is above zero.
            // A zero percent keeps it hidden even when showProgress is set.
            progressContent.setVisible(progressContent.progress > 0 && showProgress)
        }
    }
}
