/*
 * Navigation drawer entry with an icon, id and order value; item is the only mutable field and
 * stays null until assigned.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.NavItem

data class NavDrawer(
    val icon: String = "",
    val id: Int = 0,
    val order: Int = 0,
    val selected: Boolean = false,
    var item: NavItem? = null
)
