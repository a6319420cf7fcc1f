/*
 * Passes each menu-expanded value from a StateFlow to the fragment, starting with the current one.
 */
package ar.com.valrorel.androidtv.search

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal class ExpandedStateObserver(
    private val expandedState: StateFlow<Boolean>,
    private val fragment: SearchFragment
) {
    suspend fun observe() {
        // This never returns on its own; cancel the calling coroutine to stop it.
        expandedState.collectLatest { expanded ->
            fragment.onMenuExpandedStateChanged(expanded)
        }
    }
}
