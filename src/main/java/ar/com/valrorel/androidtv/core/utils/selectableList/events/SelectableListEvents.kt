/*
 * Callback through which the selectable list reports the id of a clicked item.
 */
package ar.com.valrorel.androidtv.core.utils.selectableList.events

interface SelectableListEvents {
    fun onItemChanged(option: Int)
}
