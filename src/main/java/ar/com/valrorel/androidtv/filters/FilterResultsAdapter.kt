package ar.com.valrorel.androidtv.filters

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.stripes.StripeAdapter
import ar.com.valrorel.androidtv.stripes.StripeBaseViewHolder

class FilterResultsAdapter(
    private var contentList: List<ContentModel>,
    val viewModel: BaseViewModel,
    val parentalControlManager: ParentalControlManager
) : StripeAdapter(contentList.toMutableList(), 0, null, viewModel, parentalControlManager, null) {

    /**
     * Set in onAttachedToRecyclerView; the down-key handler reads it.
     */
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Items per row: position / columnCount gives the row index.
     */
    private val columnCount = 6

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StripeViewHolder {
        val binding = StripeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val params: LinearLayout.LayoutParams =
            StripeBaseViewHolder.getDefaultPortraitLayoutParams(parent.context)
        binding.rootPoster.layoutParams = params
        binding.stripeImg.updateLayoutParams {
            height = params.height
            width = params.width
        }
        // Holder work runs in viewModelScope, which is cancelled when the view model is cleared.
        return StripeViewHolder(binding, parentalControlManager, viewModel.viewModelScope)
    }

    override fun onBindViewHolder(holder: StripeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == 0) {
            holder.rootPoster?.nextFocusUpId = R.id.btn_filter
        }

        // In a grid with an incomplete last row, moving down from a cell with nothing below
        // focuses the last item; moving up from the first row is consumed. The grid keeps focus at its
        // top edge, so the first item moves it to the filter button itself (the grid of posters has none).
        holder.itemView.setOnKeyListener { _, _, event ->
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    val currentRow: Int = position / columnCount
                    // Integer division counts only full rows. With 14 items, rowCount is 2, so
                    // lastRow holds on row 1, the one above the partial row.
                    val rowCount = itemCount / columnCount
                    val lastRow = rowCount == currentRow + 1
                    val hasPartialLastRow = itemCount % columnCount > 0
                    if (lastRow && hasPartialLastRow && noWayDown(itemCount, position)) {
                        // This is null if the last item isn't laid out; focus is then left alone.
                        val lastItem: StripeViewHolder? =
                            mRecyclerView.findViewHolderForAdapterPosition(itemCount - 1) as? StripeViewHolder
                        lastItem?.itemView?.requestFocus()
                    }
            } else if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                val currentRow: Int = position / columnCount
                if (currentRow == 0) {
                    if (position == 0) (mRecyclerView.parent as? View)?.findViewById<View>(R.id.btn_filter)?.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        return contentList.size
    }

    /**
     * True when position + columnCount >= itemCount, meaning no item sits directly below. With 14
     * items, this holds for positions 8 and up.
     */
    private fun noWayDown(itemCount: Int, position: Int): Boolean {
        return itemCount - columnCount < position + 1
    }
}
