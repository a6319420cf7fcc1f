/*
 * On a successful nav panel load, sets whether the top menu and new clock show, and attaches the
 * grid scroll listener.
 */
package ar.com.valrorel.androidtv.section

import ar.com.valrorel.androidtv.navPanel.NavPanelState

suspend fun SectionFragment.updateTitleVisibility(state: NavPanelState) {
    when (state) {
        is NavPanelState.Success -> {
            // If no page id resolves, none of the menu, clock or scroll updates run.
            val pageID = viewModel.getPageID(state.navPanels, args.pageId) ?: return
            viewModel.setShowMenu(state = topMenuContract?.isPageInTopNavPanel(pageID) ?: false)
            setGridScrollListener()

            if (topMenuContract?.useNewClock() == true) {
                viewModel.setShowClock(true)
            } else {
                viewModel.setShowClock(false)
            }
        }
        else -> {}
    }
}
