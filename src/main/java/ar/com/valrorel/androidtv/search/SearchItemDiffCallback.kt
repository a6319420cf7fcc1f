package ar.com.valrorel.androidtv.search

import androidx.recyclerview.widget.DiffUtil
import ar.com.valrorel.core.search.domain.models.SearchItem

/** Search stripes are the same stripe when their name and type match; equal when all matches. */
class SearchItemDiffCallback : DiffUtil.ItemCallback<SearchItem>() {
    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean =
        oldItem.name == newItem.name && oldItem.stripeType == newItem.stripeType

    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean = oldItem == newItem
}
