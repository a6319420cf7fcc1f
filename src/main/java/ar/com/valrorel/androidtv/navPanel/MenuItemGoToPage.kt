/*
 * Turns a selected menu item into a go-to-page event carrying a slug derived from its title.
 */
package ar.com.valrorel.androidtv.navPanel

import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.core.extensions.getEsTitleOrDefault
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item
import kotlinx.coroutines.launch

fun MenuViewModel.goToPage(itemViewModel: MenuViewModel.MenuItemViewModel) = viewModelScope.launch {
    // Throws NullPointerException, ending this coroutine, if either nested item is null.
    val item: Item = itemViewModel.item?.item!!
    val slug = item.name.getEsTitleOrDefault("es")
    eventsChannel.send(MenuEvents.SendGoToPageEvent(slug))
}
