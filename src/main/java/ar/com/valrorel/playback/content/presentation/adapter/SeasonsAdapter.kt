/*
 * Lists seasons as selectable rows. SeasonItems go into the ListAdapter, and DiffUtil matches them
 * through SeasonItem's own isSameAs and isContentTheSameAs. Each row shows the season number and a
 * background for its selection state. Taps go straight to the listener given in the constructor,
 * so it is always present when holders are created.
 */
package ar.com.valrorel.playback.content.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.playback.content.R
import ar.com.valrorel.playback.content.databinding.SeasonNewCastItemBinding
import ar.com.valrorel.playback.content.domain.states.EpisodesState.SeasonItem

class SeasonsAdapter(private val seasonItemClickListener: SeasonItemClickListener): ListAdapter<SeasonItem, SeasonsAdapter.SeasonViewHolder>(DiffSeasonItemCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        return SeasonViewHolder(SeasonNewCastItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.season_new_cast_item, parent, false)), seasonItemClickListener)
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class SeasonViewHolder(private val binding: SeasonNewCastItemBinding, private val seasonItemClickListener: SeasonItemClickListener) : RecyclerView.ViewHolder(binding.root) {
        fun bind(seasonItem: SeasonItem) {
            // The number is converted to text explicitly, because passing an Int to setText would
            // be read as a string resource id.
            binding.tvSeasonNewCastItemNumber.text = seasonItem.season.seasonNumber.toString()
            binding.clSeasonNewCastItemContainer.setBackgroundResource(if (seasonItem.isSelected) R.drawable.season_item_selected_bg else R.drawable.season_item_not_selected_bg)
            // Rebinding replaces the listener, so the callback always carries the item now shown.
            binding.clSeasonNewCastItemContainer.setOnClickListener {
                seasonItemClickListener.onSeasonItemClicked(seasonItem)
            }
        }
    }

    /**
     * A change in selection must make isContentTheSameAs return false; otherwise the row is not
     * rebound and keeps its old background.
     */
    private class DiffSeasonItemCallback : DiffUtil.ItemCallback<SeasonItem>() {
        override fun areItemsTheSame(oldItem: SeasonItem, newItem: SeasonItem): Boolean {
            return oldItem.isSameAs(newItem)
        }
        override fun areContentsTheSame(oldItem: SeasonItem, newItem: SeasonItem): Boolean {
            return oldItem.isContentTheSameAs(newItem)
        }

    }
}
