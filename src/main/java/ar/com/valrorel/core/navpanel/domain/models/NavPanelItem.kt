package ar.com.valrorel.core.navpanel.domain.models

import kotlinx.serialization.Serializable

/** One entry of the navigation panel: the page it opens, and whether it is the home page. */
@Serializable
data class NavPanelItem(
    val id: String,
    val name: String,
    val position: String = "",
    val isFocused: Boolean = false,
    val pageId: String = "",
    val isHome: Boolean = false,
)
