/*
 * Shows a list of episodes as focusable cards in a TV RecyclerView, taking each text from the
 * episode and falling back to the shared detail item when a field is empty. Every view holder
 * captures the same episode list and click listener, so a click reports the episode at the
 * holder's current position. Focus changes are posted to the main looper and then recolor the
 * texts and scale the image container up or down. Binding sorts each episode into past, present or
 * future and picks the date text, progress bar and play-button visibility from that; a present
 * episode's model is also changed in place.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import ar.com.valrorel.androidtv.core.utils.ContentTime
import ar.com.valrorel.androidtv.databinding.EpisodeItemBinding

import com.bumptech.glide.Glide

class EpisodesTvAdapter(
    private val detailContent: DetailModel,
    private val episodes: List<ContentModel>,
    private val channelLogoUrl: String,
    private val onEpisodeClickedListener: OnEpisodeClickedListener
) :
    RecyclerView.Adapter<EpisodesTvAdapter.EpisodesTvViewHolder>() {
    class EpisodesTvViewHolder(
        binding: EpisodeItemBinding,
        onEpisodeClickedListener: OnEpisodeClickedListener,
        episodes: List<ContentModel>
    ) :
        RecyclerView.ViewHolder(binding.root) {

        val rootEpisodeItem: ConstraintLayout = binding.rootEpisodeItem
        val clImage: ConstraintLayout = binding.clImage
        val title: TextView = binding.episodeTitle
        val description: TextView = binding.episodeDescription
        val duration: TextView = binding.durationTxt
        val img: ImageView = binding.backgroundEpisodeImg
        val playEpisodeButton: ImageView = binding.playEpisodeButton
        val shadowEpisodeItem: View = binding.shadowEpisodeItem
        val episodeProgress: ProgressBar = binding.episodeProgress
        val nowTxt: TextView = binding.nowTxt
        val tvDateTimeTxt: TextView = binding.tvDateTimeTxt
        val channelLogo: ImageView = binding.channelLogo
        val clTvMetadata: LinearLayout = binding.clTvMetadata


        init {
            rootEpisodeItem.setOnClickListener {
                // The position is read when the click happens, not when the holder is built, so a
                // recycled holder reports the episode it currently shows.
                onEpisodeClickedListener.onEpisodeClicked(episodes[bindingAdapterPosition])
            }

            // A new Handler is made for every focus change and the hasFocus value is captured
            // then, so the 50 ms delayed runs happen in the order the changes were posted.
            rootEpisodeItem.setOnFocusChangeListener { _, hasFocus ->
                val handler = Handler(Looper.getMainLooper())
                val delayMillis = 50
                handler.postDelayed({
                    if (hasFocus) {
                        onFocusAnimations()
                    } else {
                        lostFocusAnimation()
                    }
                }, delayMillis.toLong())
            }
        }

        private fun onFocusAnimations() {
            title.setTextColor(rootEpisodeItem.context.getColor(R.color.accent))
            description.setTextColor(rootEpisodeItem.context.getColor(R.color.white))
            duration.setTextColor(rootEpisodeItem.context.getColor(R.color.white))
            description.setTextColor(rootEpisodeItem.context.getColor(R.color.white))
            tvDateTimeTxt.setTextColor(rootEpisodeItem.context.getColor(R.color.white))
            // The shadow is hidden while focused and shown again in lostFocusAnimation, so the two
            // methods must stay paired.
            shadowEpisodeItem.visibility = View.GONE
            // Both axes take the same animated value, growing the image container from 1.0 to 1.1
            // over 200 ms; lostFocusAnimation runs the reverse from 1.1 to 1.0.
            val valueAnimator = ValueAnimator.ofFloat(1F, 1.1F)
            valueAnimator.addUpdateListener { valueAnimatorUpdate ->
                clImage.scaleX = valueAnimatorUpdate.animatedValue as Float
                clImage.scaleY = valueAnimatorUpdate.animatedValue as Float
            }
            valueAnimator.duration = 200
            valueAnimator.start()
        }

        private fun lostFocusAnimation() {
            title.setTextColor(rootEpisodeItem.context.getColor(R.color.unFocusText))
            description.setTextColor(rootEpisodeItem.context.getColor(R.color.unFocusText))
            shadowEpisodeItem.visibility = View.VISIBLE
            duration.setTextColor(rootEpisodeItem.context.getColor(R.color.unFocusText))
            tvDateTimeTxt.setTextColor(rootEpisodeItem.context.getColor(R.color.unFocusText))
            tvDateTimeTxt.setTextColor(rootEpisodeItem.context.getColor(R.color.unFocusText))
            val valueAnimator = ValueAnimator.ofFloat(1.1F, 1F)
            valueAnimator.addUpdateListener { valueAnimatorUpdate ->
                clImage.scaleX = valueAnimatorUpdate.animatedValue as Float
                clImage.scaleY = valueAnimatorUpdate.animatedValue as Float
            }
            valueAnimator.duration = 200
            valueAnimator.start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodesTvViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding =
            EpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpisodesTvViewHolder(binding, onEpisodeClickedListener, episodes)
    }

    override fun onBindViewHolder(holder: EpisodesTvViewHolder, position: Int) {
        setMetadata(episodes[position], holder)
    }

    @Suppress("LongMethod")
    private fun setMetadata(contentModel: ContentModel, holder: EpisodesTvViewHolder) {
        // The background comes from the detail item, not the episode, so every card shows the same
        // image; loading is skipped when the URL is the literal "undefined".
        val landscapeImage = detailContent.item.images.getBestImage("S_DESC")
        val url = landscapeImage.getImageURL(1920, 1080)
        if (url != "undefined") {
            Glide
                .with(holder.itemView.context)
                .load(url)
                .into(holder.img)
        }

        val contentTime = ContentTime(contentModel)

        // With a non-zero startTime this gives "start  - end" (two spaces before the hyphen); a
        // zero startTime gives an empty range.
        val startHour = if (contentModel.startTime != 0L) {
            "${Utils.getDateTimeFormat(contentModel.startTime)}  - ${
                Utils.getDateTimeFormat(
                    contentModel.endTime
                )
            }"
        } else {
            ""
        }

        // Holders are recycled, so these visibilities are reset on every bind; otherwise the
        // progress bar of a PRESENT row or the hidden play button of a FUTURE row would carry over
        // to another row.
        holder.clTvMetadata.visibility = View.VISIBLE
        holder.playEpisodeButton.visibility = View.VISIBLE
        holder.episodeProgress.visibility = View.GONE
        holder.nowTxt.visibility = View.GONE
        holder.title.text = if (contentModel.title.isNotEmpty()) {
            contentModel.title
        } else {
            detailContent.item.title
        }

        // Fallback order: episode description, episode reducedDescription, detail description,
        // then detail reducedDescription, which is used even when it is empty.
        holder.description.text = if (contentModel.description.isNotEmpty() ||
            contentModel.reducedDescription.isNotEmpty()
        ) {
            if (contentModel.description.isNotEmpty()) {
                contentModel.description
            } else {
                contentModel.reducedDescription
            }
        } else {
            if (detailContent.item.description.isNotEmpty()) {
                detailContent.item.description
            } else {
                detailContent.item.reducedDescription
            }
        }

        // A zero duration falls back to runtime, e.g. duration 0 and runtime 3600 gives 3600 to
        // compoundDuration.
        val time = if (contentModel.duration == 0) {
            contentModel.runtime
        } else {
            contentModel.duration
        }
        val duration =
            Utils.compoundDuration(time)

        // The day is formatted only for a non-zero startTime; otherwise it is an empty string.
        val dayText =
            if (contentModel.startTime != 0L) Utils.getFormattedDay(contentModel.startTime)!! else ""

        // A startTime of 0 is the epoch, which DateUtils.isToday treats as not today.
        val today = DateUtils.isToday(contentModel.startTime)

        if (channelLogoUrl != "undefined") {
            Glide
                .with(holder.itemView.context)
                .load(channelLogoUrl)
                .into(holder.channelLogo)
        }

        // The moment decides which string resource is used and which extra views appear; the three
        // branches cover every Moment value.
        when (contentTime.moment) {
            ContentTime.Moment.PAST -> {
                holder.tvDateTimeTxt.text = holder.tvDateTimeTxt.context.getString(
                    R.string.broadcast,
                    dayText,
                    startHour,
                    duration
                )
            }

            ContentTime.Moment.PRESENT -> {
                holder.episodeProgress.max = 100
                // The percentage is truncated against a max of 100, e.g. 42.7 shows as 42.
                holder.episodeProgress.progress = contentTime.runtimePercent.toInt()
                holder.nowTxt.visibility = View.VISIBLE
                holder.episodeProgress.visibility = View.VISIBLE
                holder.tvDateTimeTxt.text = holder.tvDateTimeTxt.context.getString(
                    R.string.tv_date,
                    dayText,
                    startHour,
                    duration
                )
                holder.tvDateTimeTxt.context.getString(
                    R.string.broadcast,
                    dayText,
                    startHour,
                    duration
                )

                // These writes change the shared ContentModel, so the click listener later
                // receives the episode already marked as live TV with the recomputed endTime.
                contentModel.isLiveTV = true
                contentModel.typeContentSource = "TV_CHANNEL"
                // endTime is rebuilt as start plus duration in seconds times 1000, e.g. start
                // 1_000_000 and duration 1800 give 2_800_000.
                contentModel.endTime = contentModel.startTime + contentModel.duration * 1000
            }

            ContentTime.Moment.FUTURE -> {
                // A future episode airing today uses a single combined "hours - duration"
                // argument; on another day the day text is passed separately.
                holder.tvDateTimeTxt.text = if (today) {
                    holder.itemView.context.getString(
                        R.string.start_in_with_date,
                        "$startHour - $duration"
                    )
                } else {
                    holder.itemView.context.getString(
                        R.string.start_to,
                        dayText,
                        "$startHour - $duration"
                    )
                }
                // A future episode cannot be played yet, so its play button is hidden.
                holder.playEpisodeButton.visibility = View.GONE
            }
        }
    }

    /**
     * The count comes from the constructor list, which the holders index as well.
     */
    override fun getItemCount() = episodes.size
}
