package ar.com.valrorel.core.navpanel.domain.models

/** An item id asked for, and the place it takes in the panel. */
data class FilteredNavPanelItem(val id: String, val index: Int)
