/*
 * Describes a navigation panel with a numeric id, a name and its list of NavItem entries; date
 * defaults to the current epoch milliseconds at construction.
 */
package ar.com.valrorel.androidtv.core.features.dynamicStripes.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class NavPanel (
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("navItems")
    val navItems: List<NavItem> = listOf(),
    @SerializedName("date")
    val date: Long = Date().time
)
