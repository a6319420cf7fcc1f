/*
 * Pages ContentModel items into a grid of portrait posters, reusing StripeAdapter's view holder
 * and diff callback. Every cell gets the default portrait layout params. Each bind fills the cell
 * and sets a click listener that reports the content through clickStripeSelectedListener; the row
 * index comes from the position and a fixed column count. Holders get the view model's coroutine
 * scope.
 */
package ar.com.valrorel.androidtv.gop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingDataAdapter
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.databinding.StripeItemBinding
import ar.com.valrorel.androidtv.parentalControl.ParentalControlManager
import ar.com.valrorel.androidtv.stripes.ClickStripeSelectedListener
import ar.com.valrorel.androidtv.stripes.StripeAdapter
import ar.com.valrorel.androidtv.stripes.StripeBaseViewHolder

/**
 * The grid of posters paged from the filter service: portrait posters, each opening its content
 * through clickStripeSelectedListener.
 */
class GridOfPostersAdapter(
    private val viewModel: GridOfPostersViewModel,
    private val parentalControlManager: ParentalControlManager,
) : PagingDataAdapter<ContentModel, StripeAdapter.StripeViewHolder>(StripeAdapter.MyDiffCallback()) {

    /**
     * The screen sets this after construction. While it is null, clicks do nothing.
     */
    var clickStripeSelectedListener: ClickStripeSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StripeAdapter.StripeViewHolder {
        val binding = StripeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val params: LinearLayout.LayoutParams = StripeBaseViewHolder.getDefaultPortraitLayoutParams(parent.context)
        binding.rootPoster.layoutParams = params
        binding.stripeImg.updateLayoutParams {
            height = params.height
            width = params.width
        }
        // The holder uses the view model's scope, so coroutines it starts run until the view model
        // is cleared, not until the view goes away.
        return StripeAdapter.StripeViewHolder(binding, parentalControlManager, viewModel.viewModelScope)
    }

    override fun onBindViewHolder(holder: StripeAdapter.StripeViewHolder, position: Int) {
        // A placeholder (a page not loaded yet) stays empty until its item arrives.
        val content = getItem(position) ?: return
        holder.bind(content, PORTRAIT)
        holder.itemView.setOnClickListener {
            // The row is position / COLUMNS, counted from 0: position 13 in a 6-column grid is row
            // 2. The empty string and the two false flags are fixed for this grid.
            clickStripeSelectedListener?.onStripeSelected(
                content.id,
                content.type,
                holder.isRestrictedContent,
                content.title,
                "",
                position / COLUMNS,
                position,
                false,
                content.distributor,
                false,
                content.uri,
                content.isAdultContent
            )
        }
    }

    private companion object {
        const val PORTRAIT = "Portrait"
        /**
         * This must equal the grid's real column count, or the row index sent on click is wrong.
         */
        const val COLUMNS = 6
    }
}
