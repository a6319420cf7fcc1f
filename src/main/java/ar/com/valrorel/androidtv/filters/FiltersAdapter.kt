/*
 * Shows one section's filter values as focusable pills that are driven by the D-pad. When a pill
 * gains focus it is restyled and reports its section to FiltersViewModel through
 * setSectionFilterOnFocus; a click passes the value to setItemSelected. Pressing up on the first
 * eight items of the first section is intercepted, and focus moves to the fragment's
 * applied-filters list or stays where it is. The adapter keeps a reference to FiltersFragment so
 * it can read that fragment's binding.
 */
package ar.com.valrorel.androidtv.filters

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.filters.models.FilterModel
import ar.com.valrorel.androidtv.databinding.FilterItemBinding

class FiltersAdapter (
  private val filterList: List<FilterModel.Value>,
  private val viewModel: FiltersViewModel,
  private val sectionId: Int,
  private val sectionPosition: Int,
  private val fragment: FiltersFragment
) : RecyclerView.Adapter<FiltersAdapter.FiltersViewHolder>() {

  inner class FiltersViewHolder(binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val title = binding.filterTitle

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
    val binding = FilterItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return FiltersViewHolder(binding)
  }

  override fun onBindViewHolder(holder: FiltersViewHolder, position: Int) {
    val currentItem = filterList[position]

    holder.title.text = currentItem.name
    // Recycled holders keep old view state, so the else branch resets the left-focus target.
    // Without it, a holder once bound at position 0 would keep pointing at searchContent.
    if (position == 0){
      holder.title.nextFocusLeftId = R.id.searchContent
    } else {
      holder.title.nextFocusLeftId = View.NO_ID
    }
    // Each bind replaces the listener, so a recycled holder does not keep reporting the item it
    // was bound to before.
    holder.title.setOnFocusChangeListener{_,hasFocus ->
      if (hasFocus){
        holder.title.setTextColor(holder.title.context.getColor(R.color.black))
        holder.title.setBackgroundResource(R.drawable.bg_filter_button_selected_pill)
        viewModel.setSectionFilterOnFocus(
          FilterFocusModel(
          sectionPosition = sectionPosition,
          sectionId = sectionId
        ))
      }
      else
      {
        holder.title.setTextColor(holder.title.context.getColor(R.color.white))
        holder.title.setBackgroundResource(R.drawable.bg_filter_button_app_default)
      }
    }
    // Consumes only ACTION_DOWN of DPAD_UP when sectionPosition is 0 and position is below 8. For
    // example, position 3 in section 0 is handled here, while position 8, or any item in section
    // 1, returns false and the default focus search runs.
    holder.title.setOnKeyListener { _, keyCode, event ->
      if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP &&
        sectionPosition == 0 && position < 8 ){
        // If the applied-filters area is visible, focus moves to its list; otherwise the pill
        // requests focus again, so the up press leaves focus in place.
        if (fragment.viewDataBinding?.applyFilters!!.visibility == View.VISIBLE){
          fragment.viewDataBinding?.appliedFiltersList?.requestFocus()
        } else {
          holder.title.requestFocus()
        }
        true
      }
      else{
        false
      }
    }

    // The listener captures the item from this bind, so a click selects the value currently shown.
    holder.title.setOnClickListener {
      viewModel.setItemSelected(currentItem)
    }
  }

  override fun getItemCount(): Int {
    return filterList.size
  }

}
