/*
 * Shows a fixed list of scheduled recordings as poster cards in a RecyclerView stripe. Each bind
 * loads the poster with Glide, starts a coroutine that updates the lock overlay whenever the
 * parental control state emits, and sets focus and click listeners. Focus enlarges and outlines
 * the poster and fills the text fields, and losing focus undoes this. A click stores the selected
 * content on the view model, then opens the detail screen, first asking for a PIN when the lock
 * overlay is visible. Series schedules are mapped to an episode type, the series id and a built
 * URI by the helper getters.
 */
package ar.com.valrorel.androidtv.recordings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.features.recordings.models.ScheduleModel
import ar.com.valrorel.androidtv.databinding.RecordingStripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScheduledRecordingStripeAdapter(
    private val recordings: List<ScheduleModel>,
    private val viewModel: RecordingsViewModel,
    private val parentalControlManager: ParentalControlManager,
    private val showPin: (onSuccess: () -> Unit) -> Unit
) :
    RecyclerView.Adapter<ScheduledRecordingStripeAdapter.RecordingViewHolder>() {

    class RecordingViewHolder(val binding: RecordingStripeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the collector started in onBindViewHolder, so a rebind or recycle can cancel it
         * before the holder shows another recording; otherwise an older collector could still set
         * this holder's overlay from the previous item's rating.
         */
        var lockJob: Job? = null
    }

    /**
     * Cancelling on recycle stops the collector once the card leaves the list, since a fallback
     * scope from onBindViewHolder may outlive the view.
     */
    override fun onViewRecycled(holder: RecordingViewHolder) {
        holder.lockJob?.cancel()
        holder.lockJob = null
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordingViewHolder {
        val binding =
            RecordingStripeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordingViewHolder(binding)
    }

    override fun getItemCount(): Int = recordings.size

    override fun onBindViewHolder(holder: RecordingViewHolder, position: Int) {
        val poster = holder.binding.stripeImg
        val data = recordings[position]
        val originalImg = data.images.getBestImage("BROWSE")
        val lifecycleOwner = holder.binding.root.findViewTreeLifecycleOwner()
        // A view that is not attached has no tree lifecycle owner, so the context's lifecycle
        // scope is used instead, or a Main-dispatcher scope when the context has none.
        val scope = lifecycleOwner?.lifecycleScope
            ?: (holder.itemView.context as? LifecycleOwner)?.lifecycleScope
            ?: CoroutineScope(Dispatchers.Main)
        val bestImg = originalImg.getImageURL(250, 500)

        // The image URL is also the shared-element transition name, so cards with the same image
        // URL get the same name.
        poster.transitionName = bestImg
        Glide.with(holder.itemView.context)
            .load(bestImg)
            .into(poster)

        // Refresh the lock overlay whenever the parental control state changes
        holder.lockJob?.cancel()
        // Any job from an earlier bind of this holder has just been cancelled, so only one
        // collector drives this card's overlay.
        holder.lockJob = scope.launch {
            // The emitted value is ignored. The lock is recomputed by calling both restriction
            // checks with this item's parental level, and it shows if either check returns true.
            parentalControlManager.parentalControlState.collect { _ ->
                val isLockVisible = parentalControlManager.isRestrictedContent(
                    data.parentalLevel.ratingId,
                    data.parentalLevel.rating
                ) || parentalControlManager.isRestrictedContentLegacy(data.parentalLevel)

                holder.binding.lockImage.visibility =
                    if (isLockVisible) View.VISIBLE else View.GONE
                holder.binding.backgroundLock.visibility =
                    if (isLockVisible) View.VISIBLE else View.GONE
            }
        }

        // Listeners are replaced on every bind, so they always capture the data for the current
        // position.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onFocusGained(holder, data)
            } else {
                onFocusLost(holder)
            }
        }

        holder.itemView.setOnClickListener { _ ->
            viewModel.setCurrentContent(
                getSchudledID(data),
                getSchudledType(data),
                data.recType,
                getScheduleUri(data)
            )

            // Whether to ask for a PIN depends on the overlay's current visibility, as last set by
            // the collector, and not on a new rating check. setCurrentContent above runs before
            // any PIN prompt.
            if (holder.binding.lockImage.visibility == View.VISIBLE) {
                showPin {
                    navigateToDetail(
                        holder.itemView,
                        getSchudledID(data),
                        getSchudledType(data),
                        getScheduleContentRecId(data)
                    )
                }
            } else {
                navigateToDetail(
                    holder.itemView,
                    getSchudledID(data),
                    getSchudledType(data),
                    getScheduleContentRecId(data)
                )
            }
        }
    }

    /**
     * Gets the NavController that owns the view and opens the detail destination marked as a
     * recording, passing the nvdr id.
     */
    private fun navigateToDetail(view: View, id: String, type: String, nvdrID: String) {
        val nav = Navigation.findNavController(view)
        nav.navigate(
            NavGraphDirections.actionGlobalNavFragmentDetail(
                id,
                type,
                isRecording = true,
                schudeledRecordingNvdrID = nvdrID
            )
        )
    }

    /**
     * An empty ndvr id becomes "NN", so the navigation argument is never empty.
     */
    private fun getScheduleContentRecId(recording: ScheduleModel): String {
        return if (recording.ndvr.id.isEmpty()) {
            "NN"
        } else {
            recording.ndvr.id
        }
    }

    /**
     * SERIES_SCHEDULE items use their series id, and all other items use their own id.
     */
    private fun getSchudledID(recording: ScheduleModel): String {
        return if (recording.contentType == "SERIES_SCHEDULE")
            recording.seriesId
        else
            recording.id
    }

    private fun getSchudledType(recording: ScheduleModel): String {
        return if (recording.contentType == "SERIES_SCHEDULE")
            "episode"
        else
            recording.type
    }

    /**
     * For example, a SERIES_SCHEDULE with seriesId "s1" gives "/api/content/item/episode/s1".
     * Other types keep their own uri.
     */
    private fun getScheduleUri(recording: ScheduleModel): String {
        return if (recording.contentType == "SERIES_SCHEDULE")
            "/api/content/item/${getSchudledType(recording)}/${getSchudledID(recording)}"
        else
            recording.uri
    }

    private fun onFocusGained(holder: RecordingViewHolder, recording: ScheduleModel) {
        holder.binding.rootPoster.apply {
            setStrokeColor(context.resources.getColor(R.color.accent, context.theme))
            animate()
                ?.withLayer()
                ?.scaleX(1.09f)
                ?.scaleY(1.09f)
                ?.setDuration(250)
        }

        holder.binding.stripeTitleTxt.text = recording.title
        (holder.itemView.context as LifecycleOwner).lifecycleScope.launch {
            delay(500)
            holder.binding.stripeTitleTxt.isSelected = true
        }
        // Only a ratingType of "MOVIE" shows "PELICULA", and every other value shows "SERIE". The
        // duration field shows the rating text.
        holder.binding.stripeContentTypeTxt.text =
            if (recording.parentalLevel.ratingType == "MOVIE") "PELICULA" else "SERIE"
        holder.binding.stripeContentDurationTxt.text =
            recording.parentalLevel.rating
    }

    private fun onFocusLost(holder: RecordingViewHolder) {
        holder.binding.rootPoster.apply {
            setStrokeColor(context.resources.getColor(R.color.background, context.theme))
            animate()
                ?.withLayer()
                ?.scaleX(1.0f)
                ?.scaleY(1.0f)
                ?.setDuration(250)
        }

        // Clearing the text and the selection undoes what onFocusGained set, so an unfocused card
        // shows only its poster.
        holder.binding.stripeTitleTxt.apply {
            text = ""
            isSelected = false
        }
        holder.binding.stripeContentTypeTxt.text = ""
        holder.binding.stripeContentDurationTxt.text = ""
    }

}
