/*
 * Maps a refresh trigger to the nav panel states it produces. IDLE and RESET give only Init, while
 * REFRESH runs collectNavPanelState against the model and forwards every state that emits.
 */
package ar.com.valrorel.androidtv.navPanel

import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel.RefreshTriggerState.IDLE
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel.RefreshTriggerState.REFRESH
import ar.com.valrorel.androidtv.navPanel.NavPanelViewModel.RefreshTriggerState.RESET
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<NavPanelState>.emitNavPanelStateFor(
    state: NavPanelViewModel.RefreshTriggerState,
    model: NavPanelViewModel
) {
    val panelFlow = when (state) {
        IDLE  -> flowOf(NavPanelState.Init)
        RESET -> flowOf(NavPanelState.Init)
        // The inner flow is cold, so the model is queried only when emitAll collects it.
        REFRESH -> flow { collectNavPanelState(model) }
    }
    emitAll(panelFlow)
}
