/*
 * Shows the applied filters as a list and, when there are two or more, adds a final row that
 * clears them all. An item with id 0 gets the clear-all layout and any other id gets the simple
 * layout. The adapter edits the caller's list in place, then rebinds every row. Clicking a row
 * only notifies the view model; the list shrinks only through deleteFilter or deleteAllFilters.
 */
package ar.com.valrorel.androidtv.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.filters.models.FilterModel
import ar.com.valrorel.androidtv.databinding.FilterAppliedItemBinding
import ar.com.valrorel.androidtv.databinding.FilterDeleteFiltersItemBinding

/**
 * Adapter for the set of filters that were applied
 */

class FiltersAppliedAdapter(
    val items: MutableList<FilterModel.Value>,
    val viewModel: FiltersViewModel,
    val fragment: FiltersFragment? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Clear-all row built from the fragment's context; it is null when no fragment is given, so no
     * clear-all row is ever added.
     */
    private val deleteFilters: FilterModel.Value? = fragment?.requireContext()?.let {
        val nameFilter = it.getString(R.string.delete_filters)
        FilterModel.Value(
            0,
            nameFilter,
            false
        )
    }

    init {
        // Removes any element equal to the clear-all row, then appends it, so it always sits last:
        // [A, B] becomes [A, B, delete].
        if (items.size >= 2) {
            items.remove(deleteFilters)
            deleteFilters?.let { items.add(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            SIMPLE_FILTER_VIEW_TYPE -> FilterAppliedViewHolder(
                FilterAppliedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> DeleteFiltersViewHolder(
                FilterDeleteFiltersItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = items[position]
        // Down always moves focus to the sections list; only the first row sends left focus to the
        // search field.
        holder.itemView.nextFocusDownId = R.id.filtersSectionsList
        if (position == 0) {
            holder.itemView.nextFocusLeftId = R.id.searchContent
        } else {
            holder.itemView.nextFocusLeftId = View.NO_ID
        }
        when (holder) {
            is FilterAppliedViewHolder -> {
                holder.bindFiltersApplied(content)
            }

            is DeleteFiltersViewHolder -> {
                holder.bindDeleteFilter(content)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item with id 0 is drawn as the clear-all row.
        return when (items[position].id) {
            0 -> DELETE_FILTER_VIEW_TYPE
            else -> SIMPLE_FILTER_VIEW_TYPE
        }
    }

    fun deleteFilter(itemToDelete: FilterModel.Value) {
        items.remove(itemToDelete)

        // The clear-all row stays only while two or more real filters remain: removing A from [A,
        // B, delete] leaves [B, delete], which becomes [B]; a lone clear-all row is cleared.
        if (items.size == 1 && items.contains(deleteFilters)) {
            items.clear()
        } else if (items.size == 2 && items.contains(deleteFilters)) {
            items.remove(deleteFilters)
        }

        // A full rebind is needed because a removal can change which row is first and which view
        // types are shown.
        notifyDataSetChanged()
    }

    fun deleteAllFilters() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getFiltersApplied(): MutableList<FilterModel.Value> {
        // Returns the live list rather than a copy.
        return items
    }

    fun noMoreItemsSelected(): Boolean {
        return items.size == 0
    }

    inner class FilterAppliedViewHolder(binding: FilterAppliedItemBinding) :
        ViewHolder(binding.root) {
        val item: TextView = binding.itemName

        fun bindFiltersApplied(content: FilterModel.Value) {
            item.text = content.name

            // Clicks go to the view model; this holder never removes the row itself.
            itemView.setOnClickListener {
                viewModel.deleteFilter(content)
            }
        }
    }

    inner class DeleteFiltersViewHolder(binding: FilterDeleteFiltersItemBinding) :
        ViewHolder(binding.root) {
        val item: TextView = binding.itemName

        fun bindDeleteFilter(content: FilterModel.Value) {
            item.text = content.name

            itemView.setOnClickListener {
                viewModel.deleteAllFilters()
            }

            // Focused row gets black text, unfocused row white.
            itemView.setOnFocusChangeListener { _: View, selected: Boolean ->
                item.text = content.name
                if (selected) {
                    item.setTextColor(itemView.context.getColor(R.color.black))
                } else {
                    item.setTextColor(itemView.context.getColor(R.color.white))
                }
            }
        }
    }
}

const val SIMPLE_FILTER_VIEW_TYPE = 0
const val DELETE_FILTER_VIEW_TYPE = 1
