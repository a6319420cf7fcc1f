/*
 * Reacts to nav panel loading: an error opens a retry dialog with its status code, and a
 * successful load hands the panels to the section view model.
 */
package ar.com.valrorel.androidtv.section

import ar.com.valrorel.androidtv.navPanel.NavPanelState
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale

suspend fun SectionFragment.observeNavPanelState() {
    navPanelViewModel.navPanelState.collectLatest { navPanelState ->
        when (navPanelState) {
            NavPanelState.Init -> {}
            is NavPanelState.Error -> {
                showNavPanelRetryDialog(
                    navPanelState.error,
                    statusCode = navPanelState.statusCode
                )
            }
            is NavPanelState.Success -> {
                // The device's current language and this fragment's page id go with the panels, so
                // the section is built for that locale and page.
                viewModel.onNavPanelsLoaded(
                    navPanels = navPanelState.navPanels,
                    language = Locale.getDefault().language,
                    pageId = args.pageId
                )
            }
        }
    }
}
