/*
 * Row entry for the selectable list, holding an integer id and the title to display.
 */
package ar.com.valrorel.androidtv.core.utils.selectableList.models

data class ItemSelectableList (val id: Int, val title: String)
