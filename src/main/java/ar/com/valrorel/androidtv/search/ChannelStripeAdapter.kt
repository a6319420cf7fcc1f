/*
 * Binds channel logos into a RecyclerView and passes focus, D-pad and click events on to its
 * caller. Each row shows an image and reports focus changes to posterOnFocusChange while switching
 * the image's focused look. D-pad up goes to one of two listener targets. On click, the row marks
 * its channel as live TV before calling goToLiveChannel.
 */
package ar.com.valrorel.androidtv.search

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.databinding.ChannelItemSearchBinding

class ChannelStripeAdapter(
    private val listener: InteractionListener,
    private val channels: MutableList<ContentModel>,
    private val posterOnFocusChange: (Boolean, View) -> Unit
) :
    RecyclerView.Adapter<ChannelStripeAdapter.ChannelViewHolder>() {

    private var recyclerView: RecyclerView? = null

    interface InteractionListener {
        fun focusOnFilter()
        fun focusOnEdit()
        fun goToLiveChannel(channel: ContentModel)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ChannelViewHolder(
        ChannelItemSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    )

    override fun getItemCount() = channels.size

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // A non-empty sdkImage wins; otherwise the best "CH_LOGO" image is requested at 250 by
        // 250.
        channels[position].images.getBestImage("CH_LOGO").getImageURL(250, 250).let {
            val image = if (channels[position].sdkImage.isNotEmpty()) {
                channels[position].sdkImage
            } else {
                it
            }
            holder.binding.flowImageView.setImage(image)
        }

        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            posterOnFocusChange(hasFocus, holder.itemView)

            if (hasFocus) {
                holder.binding.flowImageView.setFocused()
            } else {
                holder.binding.flowImageView.setNotFocused()
            }
        }

        // Only a D-pad up press is consumed, so every other key and every key release returns
        // false and default handling continues.
        holder.itemView.setOnKeyListener { _, keyCode, event ->
            var handled = false
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                handled = true
                // Items in the first half go to the edit field and the rest go to the filter: with
                // 5 channels, 5/2 is 2, so positions 0 to 2 call focusOnEdit and positions 3 and 4
                // call focusOnFilter.
                if (position <= channels.size/2) {
                    listener.focusOnEdit()
                } else {
                    listener.focusOnFilter()
                }
            }

            handled
        }

        holder.itemView.setOnClickListener {
            // The model is changed in place, so it reaches the listener as a live TV channel keyed
            // by its own id.
            channels[position].channelId = channels[position].id
            channels[position].typeContentSource = "TV_CHANNEL"
            channels[position].isLiveTV = true
            listener.goToLiveChannel(channels[position])
        }
    }

    class ChannelViewHolder(val binding: ChannelItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
