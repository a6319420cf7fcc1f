/*
 * Holds the EPG filter list, the selected filter and two ignored-channel id lists; clearFilter
 * resets the selection.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

data class EpgFilters(
    @SerializedName("currentFilter")
    var currentFilter: Filter = Filter(),
    @SerializedName("filters")
    val filters: List<Filter> = emptyList(),
    @SerializedName("ignoredChannelsId")
    val ignoredChannelsId: ArrayList<Int> = arrayListOf(),
    @SerializedName("ignoredChannels")
    val ignoredChannels: ArrayList<Int> = arrayListOf()
) {
    fun clearFilter() {
        // Selects the first filter again; first() throws NoSuchElementException when filters is
        // empty.
        currentFilter = filters.first()
    }
}
