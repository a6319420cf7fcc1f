/*
 * Shows a paged list of episodes as focusable rows for a TV remote, binding each ContentModel's
 * number, title, description, year, rating, runtime, bookmark progress and backdrop image into an
 * EpisodesViewHolder. Each bind first tries to move focus to the episode set with
 * setInitialFocusEpisodeId, then fills the row, then wires the focus and click listeners. Gaining
 * focus restyles the row, scales its image up and reports the episode's season to
 * EpisodesAndEmissionsViewModel, while losing focus reverses the styling. A click fills playback
 * fields on the item and hands it to the view model. The id should be set before the first bind,
 * and the RecyclerView captured on attach must exist before any bind.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.databinding.EpisodeItemBinding

import com.bumptech.glide.Glide

class EpisodesAdapter(
    private val episodesAndEmissionsViewModel: EpisodesAndEmissionsViewModel,
    private val seriesTitle: String
) : PagingDataAdapter<ContentModel, EpisodesAdapter.EpisodesViewHolder>(EpisodesComparator) {

    /**
     * Index of the target episode once found; it stays 0 when the target sits first or has not
     * been found, so the focus step cannot tell these cases apart.
     */
    private var initialFocusPosition: Int = 0
    /**
     * Once true, no further scans or focus requests happen for the life of the adapter.
     */
    private var isFirstFocusDone: Boolean = false
    /**
     * Read by setInitialEpisodeFocus, so a bind before onAttachedToRecyclerView would throw on
     * this lateinit.
     */
    private lateinit var recyclerView: RecyclerView
    private var initialFocusEpisodeId: String = ""

    fun setInitialFocusEpisodeId(episodeId: String) {
        initialFocusEpisodeId = episodeId
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: EpisodesViewHolder, position: Int) {
        getItem(position)?.let { item ->
            setInitialEpisodeFocus(holder, item)
            setContentMetadata(holder, item)

            // The delayed task uses the hasFocus value captured when focus changed and runs 50 ms
            // later on the main looper.
            holder.rootEpisodeItem.setOnFocusChangeListener { _, hasFocus ->
                Handler(Looper.getMainLooper()).postDelayed({
                    if (hasFocus) {
                        onFocusAnimations(holder, item.seasonNumber)
                    } else {
                        lostFocusAnimation(holder)
                    }
                }, 50)
            }

            // The click mutates the shared item itself before handing it to the view model for
            // purchase and navigation.
            holder.rootEpisodeItem.setOnClickListener {

                item.typeContentSource = item.contentType
                // Uses the background URL from dipImageM11 when that object exists (an empty
                // string if its URL is null); otherwise it uses the best "S_DESC" image at
                // 1920x1080, matching setContentMetadata.
                item.imgScenicThumbnailUrl =
                    item.dipImageM11?.let { it.imgUrlBackground ?: "" }
                        ?: item.images.getBestImage("S_DESC").getImageURL(
                            1920,
                            1080
                        )

                episodesAndEmissionsViewModel.purchaseAndNavigateToWithBookmarkPlayer(item)

            }
        }
    }

    /**
     * Until the target has been bound, every bind scans all loaded items, scrolls to a match and
     * records its index. Only the bind of the target row ends the search: it requests focus and
     * highlights the row when the index is non-zero, and only sets the flag at index 0. For
     * example, with the target at index 5, binding rows 0 to 4 scrolls but leaves the flag false,
     * and binding row 5 takes focus.
     */
    private fun setInitialEpisodeFocus(holder: EpisodesViewHolder, content: ContentModel) {
        if (!isFirstFocusDone) {
            for (i in 0 until itemCount) {
                if (getItem(i)?.id == initialFocusEpisodeId) {
                    recyclerView.layoutManager?.scrollToPosition(i)
                    initialFocusPosition = i
                }
            }

            if (initialFocusPosition != 0 && content.id == initialFocusEpisodeId) {
                holder.rootEpisodeItem.requestFocus()
                onFocusAnimations(holder, content.seasonNumber)
                isFirstFocusDone = true
            } else if (initialFocusPosition == 0 && content.id == initialFocusEpisodeId) {
                isFirstFocusDone = true
            }
        }
    }

    /**
     * Only the rating colour is reset to unfocused here. The other colours, the shadow and the
     * play button keep whatever the focus listeners last set on a recycled holder.
     */
    private fun setContentMetadata(holder: EpisodesViewHolder, content: ContentModel) {
        holder.clDuration.visibility = View.VISIBLE
        holder.rootEpisodeItem.nextFocusLeftId = R.id.seasonTxt

        holder.title.text = "${content.episodeNumber}. ${content.episodeTitle}"
        // Falls back to reducedDescription when description is empty.
        holder.description.text = if (content.description.isNotEmpty()) {
            content.description
        } else {
            content.reducedDescription
        }

        holder.year.text = content.releasedYear.toString()
        holder.rating.text = Utils.getMappedRating(content.parentalLevel.rating)
        holder.duration.text = Utils.compoundDuration(content.runtime)

        holder.rating.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.unFocusText
            )
        )

        // The bar is hidden when there is no bookmark, which is position 0.
        holder.episodeProgress.visibility =
            if (content.bookmarkPosition == 0) View.GONE else View.VISIBLE

        // Integer percentage of runtime watched. For example, bookmark 1200 with runtime 2400
        // gives 120000 / 2400 = 50. validateRuntime keeps the divisor at 1 or more.
        holder.episodeProgress.progress =
            ((content.bookmarkPosition * 100) / validateRuntime(content.runtime))

        // Overwrites the item's own title with the series title on every bind.
        content.title = seriesTitle
        val image: ContentModel.Image = content.images.getBestImage("S_DESC")
        val cloudinary = content.dipImageM11?.let { it.imgUrlBackground ?: "" }
            ?: image.getImageURL(1920, 1080)
        // The literal "undefined" clears any pending or previous image instead of loading it.
        if (cloudinary != "undefined") {
            Glide.with(holder.itemView.context)
                .load(cloudinary)
                .into(holder.img)
        } else {
            Glide.with(holder.itemView.context).clear(holder.img)
        }
    }

    /**
     * Besides styling, this updates the view model's current season, so moving focus across
     * episodes can change the shown season.
     */
    private fun onFocusAnimations(holder: EpisodesViewHolder, seasonNumber: Int) {
        episodesAndEmissionsViewModel.setCurrentSeasonValue(seasonNumber)

        holder.title.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.accent
            )
        )

        holder.description.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.white
            )
        )

        holder.duration.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.white
            )
        )

        holder.description.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.white
            )
        )
        holder.year.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.white
            )
        )
        holder.rating.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.white
            )
        )
        holder.shadowEpisodeItem.visibility = View.GONE

        holder.rating.setBackgroundResource(R.drawable.bg_button_app_default)

        holder.playEpisodeButton.visibility = View.VISIBLE

        // Always starts from 1f, not from the image's current scale.
        ValueAnimator.ofFloat(1f, 1.1f).apply {
            addUpdateListener { valueAnimator ->
                holder.clImage.scaleX = valueAnimator.animatedValue as Float
                holder.clImage.scaleY = valueAnimator.animatedValue as Float
            }
            duration = 200
            start()
        }
    }

    /**
     * Reverses onFocusAnimations' styling but leaves the view model's season unchanged.
     */
    private fun lostFocusAnimation(holder: EpisodesViewHolder) {

        holder.title.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.unFocusText
            )
        )
        holder.description.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.unFocusText
            )
        )
        holder.shadowEpisodeItem.visibility = View.VISIBLE

        holder.duration.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.unFocusText
            )
        )

        holder.rating.setBackgroundResource(R.drawable.bg_button_app_default)


        holder.year.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.unFocusText
            )
        )
        holder.rating.setTextColor(
            holder.rootEpisodeItem.context.getColor(
                R.color.unFocusText
            )
        )

        holder.playEpisodeButton.visibility = View.GONE

        ValueAnimator.ofFloat(1.1f, 1f).apply {
            addUpdateListener { valueAnimator ->
                holder.clImage.scaleX = valueAnimator.animatedValue as Float
                holder.clImage.scaleY = valueAnimator.animatedValue as Float
            }
            duration = 200
            start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodesViewHolder {
        val binding = EpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpisodesViewHolder(binding)
    }


    /**
     * Clamps runtimes below 1 to 1, so 0 or -5 become 1 and the progress division never divides by
     * zero.
     */
    private fun validateRuntime(runtime: Int): Int {
        return if (runtime < 1) 1 else runtime
    }

    /**
     * Rows are matched by id, and a content change is decided by ContentModel's equals.
     */
    object EpisodesComparator : DiffUtil.ItemCallback<ContentModel>() {
        override fun areItemsTheSame(oldItem: ContentModel, newItem: ContentModel): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ContentModel, newItem: ContentModel): Boolean =
            oldItem == newItem
    }

    /**
     * Holds the views from EpisodeItemBinding so binds and listeners reach them without lookups.
     */
    class EpisodesViewHolder(binding: EpisodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val rootEpisodeItem: ConstraintLayout = binding.rootEpisodeItem
        val clDuration: ConstraintLayout = binding.clDuration
        val clImage: ConstraintLayout = binding.clImage
        val title: TextView = binding.episodeTitle
        val description: TextView = binding.episodeDescription
        val duration: TextView = binding.durationTxt
        val year: TextView = binding.yearTxt
        val rating: TextView = binding.ratingText
        val img: ImageView = binding.backgroundEpisodeImg
        val shadowEpisodeItem: View = binding.shadowEpisodeItem
        val episodeProgress: ProgressBar = binding.episodeProgress
        val playEpisodeButton: ImageView = binding.playEpisodeButton
    }
}
