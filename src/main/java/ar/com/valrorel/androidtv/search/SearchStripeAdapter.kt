/*
 * Shows one row of search results as portrait poster cells, reusing StripeAdapter's binding and
 * adding search-specific click, D-pad and focus handling. onCreateViewHolder sizes each cell to
 * the default portrait dimensions and builds a SearchViewHolder tied to the view model's coroutine
 * scope. onBindViewHolder lets the base class bind first, then attaches listeners that carry this
 * stripe's row position and title. Focus on a poster is reported both to posterOnFocusChange and
 * to viewModel.stripeOnFocus.
 */
package ar.com.valrorel.androidtv.search

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.stripes.StripeAdapter
import ar.com.valrorel.androidtv.stripes.StripeBaseViewHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The base adapter gets a mutable copy of contentList, while onBindViewHolder reads contentList by
 * position, so both lists must keep the same order.
 */
class SearchStripeAdapter(
    private val contentList: List<ContentModel>,
    private val viewModel: SearchViewModel,
    private var parentalControlManager: ParentalControlManager,
    private val posterOnFocusChange: (Boolean, View) -> Unit,
    private val listener: ChannelStripeAdapter.InteractionListener,
    private val rowPosition: Int,
    private val stripeTitle: String,
) : StripeAdapter(
    contentList.toMutableList(),
    0,
    null,
    viewModel,
    parentalControlManager,
    null
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StripeViewHolder {
        val binding: StripeItemBinding =
            StripeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val defaultLayoutParams =
            StripeBaseViewHolder.getDefaultPortraitLayoutParams(parent.context)

        binding.rootPoster.layoutParams = defaultLayoutParams
        // Assigning the params back through the property, not only mutating them, makes the view
        // apply the new height and width.
        binding.stripeImg.layoutParams =
            binding.stripeImg.layoutParams.also {
                it.height = defaultLayoutParams.height
                it.width = defaultLayoutParams.width
            }

        // Using viewModelScope ties the holder's coroutines to the view model's lifetime rather
        // than to this adapter.
        return SearchViewHolder(binding, parentalControlManager, viewModel.viewModelScope)
    }

    override fun onBindViewHolder(holder: StripeViewHolder, position: Int) {
        // The base binding runs first, so the click and key listeners set below replace any
        // listeners it put on itemView.
        super.onBindViewHolder(holder, position)

        val model = contentList[position]

        if (holder is SearchViewHolder) {
            // The listener captures this bind's model and position. It reports the row position of
            // this stripe.
            holder.itemView.setOnClickListener { viewItem ->
                clickStripeSelectedListener?.onStripeSelected(
                    id = model.id,
                    type = model.type,
                    isRestrictedContent = holder.isRestrictedContent,
                    title = model.title,
                    sectionTitle = stripeTitle,
                    rowPosition = rowPosition,
                    position = position,
                    playEnabled = false,
                    distributor = model.distributor,
                    uri = model.uri,
                    isAdultContent = model.isAdultContent
                )
            }
            // D-pad handling applies only to the top row (rowPosition 0); in other rows every key
            // falls through unhandled.
            holder.itemView.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP && rowPosition == 0) {
                    // Integer division splits the row in two. With 7 items, 7 / 2 = 3, so
                    // positions 0 to 3 go to the edit field and 4 to 6 go to the filter.
                    if (position <= (contentList.size / 2)) {
                        listener.focusOnEdit()
                    } else {
                        listener.focusOnFilter()
                    }
                    // Returning true consumes the key, so the default focus search does not also
                    // move focus.
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener false
                }
            }
        }
    }

    inner class SearchViewHolder(
        binding: StripeItemBinding,
        parentalControlManager: ParentalControlManager,
        coroutineScope: CoroutineScope
    ) :
        StripeViewHolder(binding, parentalControlManager, coroutineScope) {
        /**
         * bindingAdapterPosition gives the holder's current position, which can differ from the
         * position captured when it was bound.
         */
        override fun onFocusAnimations(holder: StripeBaseViewHolder, effect: String?) {
            super.onFocusAnimations(holder, effect)
            posterOnFocusChange(true, holder.itemView)
            viewModel.stripeOnFocus(bindingAdapterPosition, rowPosition)
        }
    }
}
