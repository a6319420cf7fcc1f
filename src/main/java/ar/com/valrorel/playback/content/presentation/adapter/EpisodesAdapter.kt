/*
 * Shows episodes in a RecyclerView. New lists go into the ListAdapter, and DiffUtil compares old
 * and new EpisodeItems through EpisodeItem's own isTheSameAs and areContentsTheSameAs. Each bound
 * row loads a still with Glide and fills in the title, runtime and description. Taps are not
 * handled here but forwarded to episodeItemClickListener, which must be assigned before the first
 * holder is created because onCreateViewHolder reads it. The row only reflects
 * EpisodeItem.isExpanded and keeps no expansion state of its own.
 */
package ar.com.valrorel.playback.content.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.playback.common.compoundDuration
import ar.com.valrorel.playback.common.setVisible
import ar.com.valrorel.playback.content.R
import ar.com.valrorel.playback.content.databinding.EpisodeNewCastItemLayoutBinding
import ar.com.valrorel.playback.content.domain.states.EpisodesState.EpisodeItem
import ar.com.valrorel.playback.content.domain.utils.Utils

import com.bumptech.glide.Glide

class EpisodesAdapter(private val staticBaseUrl: String) : ListAdapter<EpisodeItem, EpisodesAdapter.EpisodeViewHolder>(DiffEpisodeCallback()) {

    /**
     * Captured by each holder at creation; reading it before assignment throws
     * UninitializedPropertyAccessException, and replacing it later does not reach holders already
     * created.
     */
    lateinit var episodeItemClickListener: EpisodeItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        return EpisodeViewHolder(
            EpisodeNewCastItemLayoutBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.episode_new_cast_item_layout, parent, false)),
            staticBaseUrl,
            episodeItemClickListener
        )
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class EpisodeViewHolder(
        private val binding: EpisodeNewCastItemLayoutBinding,
        private val staticBaseUrl: String,
        private val episodeItemClickListener: EpisodeItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Requested size passed to getImageURL, a 16:9 frame (640 / 360).
             */
            private const val EPISODE_IMG_WIDTH = 640
            private const val EPISODE_IMG_HEIGHT = 360
        }
        fun bind(episodeItem: EpisodeItem) {
            val episode = episodeItem.episode
            // Looks for the image whose usage is "S_DESC". If there is none, the fallback Image
            // with usage "undefined" still goes to getImageURL, and Glide shows the error drawable
            // when the load fails.
            val imageURL = with(Utils) { episode.images.getBestImage("S_DESC") }.getImageURL(EPISODE_IMG_WIDTH, EPISODE_IMG_HEIGHT, staticBaseUrl)
            Glide
                .with(binding.root.context)
                .load(imageURL)
                .error(R.drawable.ic_poster_default_landscape_dark)
                .into(binding.ivEpisodeNewCastItemImg)
            binding.tvEpisodeNewCastItemTitle.text = itemView.context.getString(R.string.episode_item_title, episode.episodeNumber, episode.episodeTitle)
            binding.tvEpisodeNewCastItemRuntime.text = compoundDuration(episode.runtime)
            binding.ivEpisodeNewCastItemExpand.setImageResource(if (episodeItem.isExpanded) R.drawable.episode_expanded else R.drawable.episode_not_expanded)
            // Listeners are set again on every bind so that a recycled holder reports the item it
            // currently shows, not an earlier one.
            binding.ivEpisodeNewCastItemExpand.setOnClickListener {
                episodeItemClickListener.onExpandIconClicked(episodeItem)
            }
            // Description visibility follows isExpanded, matching the expand icon chosen above.
            binding.tvEpisodeNewCastItemDescription.setVisible(episodeItem.isExpanded)
            binding.tvEpisodeNewCastItemDescription.text = episodeItem.episode.description
            // The play icon and the still both start playback of the same item.
            binding.ivEpisodeNewCastItemPlayImg.setOnClickListener {
                episodeItemClickListener.onPlayEpisode(episodeItem)
            }
            binding.ivEpisodeNewCastItemImg.setOnClickListener {
                episodeItemClickListener.onPlayEpisode(episodeItem)
            }
        }
    }

    /**
     * areItemsTheSame decides which rows are the same episode, for moves and animations;
     * areContentsTheSame decides whether a row is rebound. An expansion change must make
     * areContentsTheSameAs return false, or the row keeps its old state.
     */
    private class DiffEpisodeCallback : DiffUtil.ItemCallback<EpisodeItem>() {
        override fun areItemsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem): Boolean {
            return oldItem.isTheSameAs(newItem)
        }
        override fun areContentsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem): Boolean {
            return oldItem.areContentsTheSameAs(newItem)
        }

    }
}
