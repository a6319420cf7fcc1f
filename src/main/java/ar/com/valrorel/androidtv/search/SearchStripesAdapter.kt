/*
 * Builds the vertical list of search rows, rendering each SearchItem as a titled horizontal stripe
 * with a new SlotAdapter on every bind. getItemViewType computes a SlotsConfiguration, and
 * onCreateViewHolder then uses it to size the inner RecyclerView. Binding wires focus, click and
 * key callbacks to the outer lambdas. It saves the inner layout manager's scroll state in the
 * shared stripeLayoutManagerState map, keyed by row position, and restores it when the row is
 * bound again. isNewSearch gives titles a fixed larger white style instead of colours that follow
 * focus.
 */
package ar.com.valrorel.androidtv.search

import android.os.Parcelable
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.databinding.StripeViewBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.section.SlotsConfiguration
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.core.search.domain.models.SearchItem

class SearchStripesAdapter(
    private val parentalControlManager: ParentalControlManager,
    private val onSlotKeyListener: (Int, KeyEvent, Int, Int, Int) -> Boolean,
    private val onPosterHasFocus: (View) -> Unit,
    private val slotClicked: (OnClickSearchSlot) -> Unit,
    private val isNewSearch: Boolean = false,
    private val stripeLayoutManagerState: HashMap<Int, Parcelable?>
) : ListAdapter<SearchItem, SearchStripesAdapter.SearchItemViewHolder>(SearchItemDiffCallback()) {

    /**
     * Holds the configuration of the item whose view type was queried last. onCreateViewHolder
     * depends on RecyclerView asking for a position's view type before it creates a holder for
     * that position.
     */
    private var tempSlotsConfiguration: SlotsConfiguration? = null

    override fun getItemViewType(position: Int): Int {
        val searchItem: SearchItem = getItem(position)
        // This is called only for its side effect. The view type stays the default, so a recycled
        // holder keeps the container height computed for the row it was created for.
        tempSlotsConfiguration = SlotsConfiguration.create(searchItem)
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        val binding =
            StripeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.stripeRecyclerView.layoutParams =
            SlotAdapter.getLayoutParamsHeightContainer(parent.context, tempSlotsConfiguration)
        return SearchItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        val searchItem = getItem(position)
        holder.binding.stripeTitle.text = searchItem.name
        // In a new search the title is always 20sp and white; otherwise its colour is set by the
        // focus callback below.
        if (isNewSearch) {
            with(holder) {
                binding.stripeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                binding.stripeTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white
                    )
                )
            }
        }
        // Each bind replaces the inner RecyclerView's adapter, so slots from a previously bound
        // row are dropped.
        SlotAdapter(
            slotsConfiguration = SlotsConfiguration.create(searchItem),
            parentRv = holder.binding.stripeRecyclerView,
            parentalControlManager = parentalControlManager,
            posterOnFocusChange = { PosterHasFocus, posterView ->
                if (PosterHasFocus) {
                    onPosterHasFocus(posterView)
                    // Saving the state each time a poster gains focus lets a rebound row return to
                    // the same horizontal scroll. The key is the position captured at bind time.
                    stripeLayoutManagerState[position] =
                        holder.binding.stripeRecyclerView.layoutManager?.onSaveInstanceState()
                }

                if (!isNewSearch) if (PosterHasFocus) holder.binding.stripeTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.white
                    )
                )
                else holder.binding.stripeTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.graySix
                    )
                )
            },
            slotClicked = { content ->
                slotClicked(OnClickSearchSlot(content, position, searchItem.name))
            },
            onSlotKeyListener = { keyCode, event, slotPosition ->
                onSlotKeyListener(
                    keyCode,
                    event,
                    searchItem.contents.size,
                    position,
                    slotPosition
                )
            }
        ).apply {
            // PREVENT_WHEN_EMPTY holds back restoring the inner RecyclerView's state until the
            // adapter has items.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            holder.binding.stripeRecyclerView.setHasFixedSize(true)
            // Keeps up to 18 offscreen slot views ready, so they are not rebound during horizontal
            // scrolling.
            holder.binding.stripeRecyclerView.setItemViewCacheSize(18)
            holder.binding.stripeRecyclerView.adapter = this
        }.run {
            this.submitList(searchItem.contents)
            // Until row 0 has saved state, which happens on its first poster focus, the first
            // row's RecyclerView is handed to onPosterHasFocus as the initial focus target.
            if (position == 0 && stripeLayoutManagerState[0] == null) {
                onPosterHasFocus(holder.binding.stripeRecyclerView)
            }
            // Restoring after submitList lets the layout manager apply the saved scroll position
            // to a list that already has content.
            stripeLayoutManagerState[position]?.let {
                holder.binding.stripeRecyclerView.layoutManager?.onRestoreInstanceState(it)
            }
        }
    }

    class SearchItemViewHolder(val binding: StripeViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
