/*
 * Tells DiffUtil that two slots are the same item when they are equal, and that their contents are
 * unchanged when their hash codes match.
 */
package ar.com.valrorel.androidtv.slots

import androidx.recyclerview.widget.DiffUtil

import ar.com.valrorel.core.content.domain.models.contentSlot.ISlot

class SlotDiffCallback: DiffUtil.ItemCallback<ISlot>() {
    override fun areItemsTheSame(firstItem: ISlot, secondItem: ISlot): Boolean {
        return firstItem == secondItem
    }

    override fun areContentsTheSame(firstItem: ISlot, secondItem: ISlot): Boolean {
        return firstItem.hashCode() == secondItem.hashCode()
    }
}
