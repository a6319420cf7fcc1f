/*
 * Lists the guide's channels as rows. Each row shows the channel number, its logo, a live marker
 * and a nested horizontal list of that channel's programs. The channel list goes to ListAdapter at
 * construction, and ChannelDiffCallback decides which rows change when a new list is submitted.
 * The fragment and both callbacks are only handed on to each row's EpgHorizontalProgramAdapter,
 * and the view model also supplies the live channel id.
 */
package ar.com.valrorel.androidtv.epg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.channels.domain.models.ChannelModelEpgAtv
import ar.com.valrorel.androidtv.channels.domain.models.ContentModelEpgLite
import ar.com.valrorel.androidtv.databinding.EpgVerticalItemBinding

import com.bumptech.glide.Glide

/**
* The rows of the guide: one a channel, its logo and number beside the horizontal list of its
* programs (EpgHorizontalProgramAdapter), which fills in as the channel's programs are loaded.
*/
class EpgVerticalProgramAdapter(
  private val epgViewModel: EpgViewModel,
  private val fragment: EpgFragment,
  channels: List<ChannelModelEpgAtv>,
  private val closeMenu: () -> Unit,
  private val onClick: (ContentModelEpgLite, String, Boolean) -> Unit,
) : ListAdapter<ChannelModelEpgAtv, EpgVerticalProgramAdapter.EpgProgramVerticalViewHolder>(ChannelDiffCallback()) {

  init {
    // This is the first list submitted; ListAdapter shows a first submission at once, without
    // diffing.
    submitList(channels)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgProgramVerticalViewHolder {
    val binding = EpgVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return EpgProgramVerticalViewHolder(binding)
  }

  override fun onBindViewHolder(holder: EpgProgramVerticalViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  inner class EpgProgramVerticalViewHolder(val binding: EpgVerticalItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val horizontalRecyclerView: RecyclerView = binding.horizontalProgramRecyclerView

    fun bind(channel: ChannelModelEpgAtv) {
      // The id is read once per bind, so a later change of live channel shows only when the row is
      // bound again. A null value becomes an empty string.
      val liveChannel = epgViewModel.baseActivityViewModel.liveChannelID.value.orEmpty()
      binding.channelItem.channelNumberEpg.text = channel.contentChannel.number.toString()
      binding.channelItem.liveChannelBarEpg.visibility =
        if (channel.contentChannel.id == liveChannel) View.VISIBLE else View.GONE
      Glide.with(binding.root.context)
        .load(channel.contentChannel.getBestImageForChannel())
        .into(binding.channelItem.channelLogoEpg)
      horizontalRecyclerView.layoutManager =
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
      // A new adapter and layout manager are made on every bind, so a recycled row never keeps the
      // previous channel's programs.
      horizontalRecyclerView.adapter =
        EpgHorizontalProgramAdapter(fragment, epgViewModel, channel, liveChannel, closeMenu, onClick)
    }
  }

  class ChannelDiffCallback : DiffUtil.ItemCallback<ChannelModelEpgAtv>() {
    override fun areItemsTheSame(oldItem: ChannelModelEpgAtv, newItem: ChannelModelEpgAtv): Boolean =
      oldItem.contentChannel.id == newItem.contentChannel.id

    /**
     * Kotlin's == calls equals, and only contentChannel is compared, so a change elsewhere in the
     * item does not rebind the row.
     */
    override fun areContentsTheSame(oldItem: ChannelModelEpgAtv, newItem: ChannelModelEpgAtv): Boolean =
      oldItem.contentChannel == newItem.contentChannel
  }
}
