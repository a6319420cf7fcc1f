/*
 * Acts only on a successful nav panel load. It sets up the initial section if needed, then renders
 * the left menu for the current account. Error and init states do nothing.
 */
package ar.com.valrorel.androidtv.sectionMenu

import ar.com.valrorel.androidtv.navPanel.NavPanelState
import kotlinx.coroutines.flow.collectLatest

@Suppress("ThrowsCount")
internal suspend fun SectionMenuFragment.observeNavPanelState() {
    navPanelViewModel.navPanelState.collectLatest { state ->
        when (state) {
            is NavPanelState.Error -> {}
            NavPanelState.Init -> {}
            is NavPanelState.Success -> {
                setupInitialSectionIfNotAlreadySetup(state.navPanels)
                // With no current account the menu is not rendered.
                viewModel.getCurrentAccount()?.let { account ->
                    renderSectionMenu(account, state.navPanels.navBarLeft)
                }
            }
        }
    }
}
