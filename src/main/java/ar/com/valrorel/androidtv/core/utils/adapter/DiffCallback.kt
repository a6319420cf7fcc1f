/*
 * Tells the ListAdapter differ whether two rows are the same entity and whether they look the
 * same, judging only the wrapped data and ignoring layout and variable ids. When both sides
 * implement RecyclerItemComparator, its methods decide. Otherwise plain equals answers both
 * questions.
 */
package ar.com.valrorel.androidtv.core.utils.adapter

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<RecyclerItem>() {
    override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
        val data = oldItem.data
        val newData = newItem.data
        return when {
            data is RecyclerItemComparator && newData is RecyclerItemComparator -> data.isSameItem(
                newData
            )
            else -> data == newData
        }
    }

    override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
        val data = oldItem.data
        val newData = newItem.data
        return when {
            data is RecyclerItemComparator && newData is RecyclerItemComparator -> data.isSameContent(
                newData
            )
            else -> data == newData
        }
    }
}
