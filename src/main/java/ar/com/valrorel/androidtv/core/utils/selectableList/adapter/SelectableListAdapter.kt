/*
 * Shows a list of titled options in a RecyclerView, marking one row as selected with a check icon
 * and white text. The adapter passes each view holder the shared selectedPosition LiveData and the
 * event listener. On binding, a row compares its adapter position with that value to choose its
 * colors and to decide whether to take focus. Clicking a row writes the item's id into
 * selectedPosition and reports the same id through onItemChanged.
 */
package ar.com.valrorel.androidtv.core.utils.selectableList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.utils.selectableList.events.SelectableListEvents
import ar.com.valrorel.androidtv.core.utils.selectableList.models.ItemSelectableList

class SelectableListAdapter(
    private var selectedPosition: MutableLiveData<Int>,
    private val list: ArrayList<ItemSelectableList>,
    private val events: SelectableListEvents
) : RecyclerView.Adapter<SelectableListAdapter.ItemSelectableViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSelectableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.selectable_list_item, parent, false)
        return ItemSelectableViewHolder(selectedPosition, parent.context, view, events)
    }

    override fun onBindViewHolder(holder: ItemSelectableViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class ItemSelectableViewHolder(
        private var selectedPosition: MutableLiveData<Int>,
        private val context: Context,
        view: View,
        private val events: SelectableListEvents
    ) : RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.titleItemSelectable)
        private val check: ImageView = view.findViewById(R.id.checkItemSelectable)

        fun bind(item: ItemSelectableList, position: Int) {
            title.text = item.title
            paintWhiteIfSelected(position)

            // A focused title turns accent-colored. On losing focus it resets to grey, and
            // paintWhiteIfSelected then turns it white again if this row is the selected one.
            title.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    title.setTextColor(ContextCompat.getColor(context, R.color.accent))

                } else {
                    title.setTextColor(ContextCompat.getColor(context, R.color.greyItemAudioSubtitles))
                    paintWhiteIfSelected(position)
                }
            }

            title.setOnClickListener {
                // The stored value is the item's id, not the adapter position used for the
                // comparisons in bind and paintWhiteIfSelected.
                selectedPosition.value = item.id
                events.onItemChanged(item.id)
            }
            // The focus listener is set before this call, so the selected row takes focus on
            // binding and shows the accent color.
            if (selectedPosition.value != null && position == selectedPosition.value) {
                title.requestFocus()
            }
        }

        /**
         * A null value counts as no selection, so every row then shows grey text and a check icon
         * that is hidden but still takes up space.
         */
        private fun paintWhiteIfSelected(position: Int) {
            if (selectedPosition.value == null || position != selectedPosition.value) {
                title.setTextColor(ContextCompat.getColor(context, R.color.greyItemAudioSubtitles))
                check.visibility = View.INVISIBLE
            } else {
                check.visibility = View.VISIBLE
                title.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

    }
}
