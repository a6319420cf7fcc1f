/*
 * Displays a fixed list of recordings as focusable poster cards. Every per-item value (cover,
 * title, id, types, parental level) comes from a branch on contentType: single recordings read
 * their own content, and season recordings read the recording itself or its first episode. Binding
 * starts a Glide load that falls back to a centered title on failure, and a coroutine that
 * re-checks restrictions on every parental-control state emission to toggle the lock overlay. Each
 * holder's coroutine is stored in parentalJob and cancelled on rebind or recycle. A click stores
 * the current content in the view model, then navigates to the detail screen, going through
 * showPin first when the lock overlay is visible.
 */
package ar.com.valrorel.androidtv.recordings

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.NavGraphDirections
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.recordings.models.RecordingModel
import ar.com.valrorel.androidtv.databinding.RecordingStripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * showPin receives the navigate-to-detail action as a callback; whether and when that action runs
 * is decided by the caller.
 */
class RecordingStripeAdapter(
    private val recordings: List<RecordingModel>,
    private val viewModel: RecordingsViewModel,
    private val parentalControlManager: ParentalControlManager,
    private val showPin: (() -> Unit) -> Unit

) : RecyclerView.Adapter<RecordingStripeAdapter.RecordingViewHolder>() {

    var isUsePlaceHolderImage = false

    class RecordingViewHolder(val binding: RecordingStripeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Collector for the item currently bound to this holder; it is cancelled before each
         * rebind and on recycle, so a stale collector cannot toggle lock views on a reused holder.
         */
        var parentalJob: Job? = null
        /**
         * Set by the Glide listener for this holder's latest load and read by onFocusLost.
         */
        var usePlaceHolderImage = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordingViewHolder {
        val binding = RecordingStripeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordingViewHolder(binding)
    }

    override fun getItemCount() = recordings.size

    /**
     * Stops the parental-state collection once the holder leaves the screen; otherwise the
     * collector would keep running against views that may be rebound later.
     */
    override fun onViewRecycled(holder: RecordingViewHolder) {
        super.onViewRecycled(holder)
        holder.parentalJob?.cancel()
        holder.parentalJob = null
    }

    /**
     * Images are tried in the order BROWSE, DETAILS, CH_LOGO and requested at 250 by 500. A season
     * recording with no episodes, or whose first episode has null content or images, falls through
     * to the elvis and yields an empty string.
     */
    private fun getCover(recording: RecordingModel):String{
        return when (recording.contentType){
             RecordingModel.RecContentType.SINGLE_RECORDING -> {
                 recording.content.images.getBestImage(arrayOf("BROWSE", "DETAILS", "CH_LOGO")).getImageURL(250, 500)
            }
            RecordingModel.RecContentType.SEASON_RECORDING -> {
                recording.recordings.firstOrNull()?.content?.images?.let {
                    it.getBestImage(arrayOf("BROWSE", "DETAILS", "CH_LOGO"))
                }?.getImageURL(250, 500)
            }
        } ?: ""
    }

    override fun onBindViewHolder(holder: RecordingViewHolder, position: Int) {
        val poster = holder.binding.stripeImg

        val recording = recordings[position]

        val context = holder.itemView.context
        val cover = getCover(recording)
        val title = getTitle(recording)
        // Uses the view tree's lifecycle scope when one is attached. Otherwise it creates a fresh
        // main-thread scope that no lifecycle cancels, so onViewRecycled's cancel is the only
        // thing that stops it.
        val scope = holder.binding.root.findViewTreeLifecycleOwner()?.lifecycleScope ?: CoroutineScope(
            Dispatchers.Main)
        // The transition name is the cover URL, so two items with the same cover get the same
        // name.
        poster.transitionName = cover

        // Both listener callbacks return false, so Glide still handles the target itself: the
        // placeholder stays on failure, and the loaded drawable is set on success.
        Glide
            .with(context)
            .load(cover)
            .placeholder(R.drawable.poster_default_vertical)
            .listener(object: RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // With only the placeholder showing, the title is drawn in the middle of the
                    // card so the item stays identifiable.
                    holder.binding.stripeTitleCenterTxt.visibility = View.VISIBLE
                    holder.binding.stripeTitleCenterTxt.text = title
                    // The adapter flag holds the result of whichever image load finished last;
                    // the holder flag holds this item's result, which onFocusLost reads to decide
                    // whether to restore the centered title.
                    isUsePlaceHolderImage = true
                    holder.usePlaceHolderImage = true
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A successful load hides the centered title and clears both flags, which
                    // undoes an earlier failure on the same holder.
                    isUsePlaceHolderImage = false
                    holder.usePlaceHolderImage = false
                    holder.binding.stripeTitleCenterTxt.visibility = View.GONE
                    return false
                }
            })
            .into(poster)

        // Show the lock overlay whenever the parental control state marks this content as restricted
        holder.parentalJob?.cancel()
        // The parental level is resolved once per bind. Each emission's value is ignored, and the
        // manager is queried again instead. The lock shows if either the rating-based check or the
        // legacy check on recording.parentalLevel restricts the content. For single recordings,
        // these two checks read different models: content versus recording.
        holder.parentalJob = scope.launch {
            val parentalLevel = getParentalLevel(recording)
            parentalControlManager.parentalControlState.collect{
                val restrictedContent = parentalControlManager.isRestrictedContent(parentalLevel.ratingId, parentalLevel.rating)
                val showLockImage = restrictedContent || parentalControlManager.isRestrictedContentLegacy(recording.parentalLevel)
                holder.binding.lockImage.visibility = if (showLockImage) View.VISIBLE else View.GONE
                holder.binding.backgroundLock.visibility = if (showLockImage) View.VISIBLE else View.GONE
            }
        }

        // The listener is replaced on every bind, so it always refers to the recording at the
        // current position.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onFocusGained(holder, recording)
            } else {
                onFocusLost(holder)
            }
        }

        // setCurrentContent runs before the lock check, so it is called even if the PIN flow never
        // navigates. The lock decision reads the overlay's current visibility, meaning whatever
        // the collector last set.
        holder.itemView.setOnClickListener {
            viewModel.setCurrentContent(getContentID(recording), getRecType(recording), getRecordingType(recording), recording.content.uri)
            if (holder.binding.lockImage.visibility == View.VISIBLE) {
                showPin {
                    navigateToDetail(holder.itemView, getContentID(recording), getRecordingType(recording))
                }
            } else {
                navigateToDetail(holder.itemView, getContentID(recording), getRecordingType(recording))
            }

        }
    }

    /**
     * A global navigation action is used with isRecording fixed to true, so the detail screen can
     * tell a recording apart from regular content.
     */
    private fun navigateToDetail(view: View, id: String, type: String){
        Navigation.findNavController(view).navigate(
            NavGraphDirections.actionGlobalNavFragmentDetail(
                id,
                type,
                isRecording = true
            )
        )
    }

    /**
     * A single recording passes its content's own type; a season recording always passes the
     * literal "recording".
     */
    private fun getRecType(recording: RecordingModel):String{
        return when (recording.contentType){
            RecordingModel.RecContentType.SINGLE_RECORDING -> recording.content.type
            RecordingModel.RecContentType.SEASON_RECORDING -> "recording"
        }
    }

    private fun getRecordingType(recording: RecordingModel):String{
        return when (recording.contentType){
            RecordingModel.RecContentType.SINGLE_RECORDING -> "single"
            RecordingModel.RecContentType.SEASON_RECORDING -> "season"
        }
    }

    /**
     * A season recording has no single content of its own, so the recording's contentId is used
     * instead of content.id.
     */
    private fun getContentID(recording: RecordingModel): String {
        return when (recording.contentType) {
            RecordingModel.RecContentType.SINGLE_RECORDING -> recording.content.id
            RecordingModel.RecContentType.SEASON_RECORDING -> recording.contentId
        }
    }

    /**
     * Highlights the card with the accent stroke and scales it to 1.09 over 250 ms. The cast
     * requires the item's context to be a LifecycleOwner, otherwise it throws. The title is
     * selected only after a 500 ms delay.
     */
    private fun onFocusGained(holder: RecordingViewHolder, recording: RecordingModel) {
        with(holder.binding) {
            rootPoster.strokeColor =
                rootPoster.context.resources.getColor(R.color.accent, rootPoster.context.theme)
            rootPoster.animate()?.withLayer()?.scaleX(1.09f)?.scaleY(1.09f)?.setDuration(250)
        }

        holder.binding.stripeTitleTxt.text = getTitle(recording)

        (holder.itemView.context as LifecycleOwner).lifecycleScope.launch {
            delay(500)
            holder.binding.stripeTitleTxt.isSelected = true
        }

        // A ratingType of exactly "MOVIE" gives "PELICULA"; any other value, including a different
        // case, gives "SERIE".
        holder.binding.stripeContentTypeTxt.text = if (getParentalLevel(recording).ratingType == "MOVIE"){
            "PELICULA"
        } else {
            "SERIE"
        }
        holder.binding.stripeContentDurationTxt.text = getParentalLevel(recording).rating
        // While focused, the centered fallback title is hidden because the title text view shows
        // the title instead.
        holder.binding.stripeTitleCenterTxt.visibility = View.GONE
    }

    /**
     * Reverses onFocusGained: the background stroke and a 1.0 scale over 250 ms, and the
     * focus-only texts are cleared.
     */
    private fun onFocusLost(holder: RecordingViewHolder) {
        with(holder.binding) {
            rootPoster.strokeColor =
                rootPoster.context.resources.getColor(R.color.background, rootPoster.context.theme)
            rootPoster.animate()?.withLayer()?.scaleX(1.0f)?.scaleY(1.0f)?.setDuration(250)

            holder.binding.stripeTitleTxt.text = ""
            holder.binding.stripeTitleTxt.isSelected = false

            // The centered title is restored only when this holder's latest image load failed, so
            // loaded posters stay uncovered.
            if (holder.usePlaceHolderImage){
                holder.binding.stripeTitleCenterTxt.visibility = View.VISIBLE
            }

            holder.binding.stripeContentTypeTxt.text = ""
            holder.binding.stripeContentDurationTxt.text = ""
        }
    }

    /**
     * Single recordings take the content's title; season recordings take the recording's own
     * title.
     */
    fun getTitle(recording: RecordingModel): String {
        return when (recording.contentType) {
            RecordingModel.RecContentType.SINGLE_RECORDING -> recording.content.title
            RecordingModel.RecContentType.SEASON_RECORDING -> recording.title
        }
    }

    /**
     * This is the level used by the lock check and the focus texts; it is taken from the content
     * for single recordings and from the recording for seasons.
     */
    private fun getParentalLevel(recording: RecordingModel): ContentModel.ParentalLevel{
        return when (recording.contentType) {
            RecordingModel.RecContentType.SINGLE_RECORDING -> recording.content.parentalLevel
            RecordingModel.RecContentType.SEASON_RECORDING -> recording.parentalLevel
        }
    }
}
