/*
 * Pairs the left and top item lists from one panel load and exposes the home item found in them.
 */
package ar.com.valrorel.androidtv.navPanel

import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem

/**
 * Data class to encapsulate navigation panels.
 */
data class NavPanels(
    val navBarLeft: List<NavPanelItem>,
    val navBarTop: List<NavPanelItem>,
) {
    /**
     * The left panel is searched first. Null when neither list has a home item.
     */
    val home: NavPanelItem?
        get() = navBarLeft.firstOrNull { it.isHome } ?: navBarTop.firstOrNull { it.isHome }
}
