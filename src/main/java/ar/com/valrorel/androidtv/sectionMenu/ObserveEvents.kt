/*
 * Collects the view model's one-off events for the section menu fragment. A home navigation event
 * becomes a page navigation from the left menu, and an unlink error becomes an error toast. Other
 * events are ignored.
 */
package ar.com.valrorel.androidtv.sectionMenu

import androidx.navigation.fragment.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.navPanel.Menu

internal suspend fun SectionMenuFragment.observeEvents() {
    viewModel.events.collect { event ->
        if (event is SectionMenuEvents.NavigateToHome) {
            // A null top-menu value counts as false here.
            navPanelNavigation.navigateToPage(
                pageId = event.pageId,
                findNavController(),
                navPanelViewModel,
                viewModel.getCurrentNavItemId(),
                Menu.LEFT,
                viewModel.isTopMenuState().value == true,
            )
        } else if (event is SectionMenuEvents.ShowMessageUnlinkError) {
            showCustomToast(R.string.error_retail_unlink, isError = true)
        }
    }
}
