package ar.com.valrorel.core.navpanel.domain.models

import java.util.Locale

/**
 * Which items to load, in the given language. With filter, only filteredItems are loaded, in
 * their order; without it, every item of the panel.
 */
class GetNavPanelRequest(
    val language: String,
    filteredItems: List<FilteredNavPanelItem>,
    val filter: Boolean,
) {
    val filteredNavPanelItems: List<FilteredNavPanelItem> = filteredItems

    constructor(filteredItems: List<FilteredNavPanelItem>) :
        this(Locale.getDefault().language, filteredItems, filteredItems.isNotEmpty())
}
