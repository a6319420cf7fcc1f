/*
 * Lets row data define its own identity and content equality for DiffCallback, instead of relying
 * on equals.
 */
package ar.com.valrorel.androidtv.core.utils.adapter

interface RecyclerItemComparator {
    fun isSameItem(other: Any): Boolean
    fun isSameContent(other: Any): Boolean
}
