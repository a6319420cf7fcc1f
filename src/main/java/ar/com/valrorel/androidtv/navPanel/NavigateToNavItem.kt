/*
 * Pairs a found nav item with the menu it was found in, for navigation lookups.
 */
package ar.com.valrorel.androidtv.navPanel

import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem

data class NavigateToNavItem(
    val navPanelItem: NavPanelItem,
    val menu: Menu,
)
