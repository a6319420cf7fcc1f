/*
 * Maps each session state from a flow to one view model action. Depending on the state, it logs
 * out, clears tokens, refreshes the session, or sends a screen event on the events channel.
 */
package ar.com.valrorel.androidtv.base.view

import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import kotlinx.coroutines.flow.FlowCollector

class SessionStatesCollector(private val viewModel: BaseActivityViewModel) : FlowCollector<SessionState> {
    override suspend fun emit(state: SessionState) {
        // Any state without a branch below falls to else and is ignored, so a new SessionState
        // subtype needs its own branch to have an effect.
        when (state) {
            is SessionState.SessionLogout -> {
                viewModel.logoutAndNavigateToSplash(state.intentionalLogout)
            }
            is SessionState.SessionForceLogoutError -> {
                viewModel.eventsChannel.send(BaseEvents.ShowScreenLogoutError)
            }
            is SessionState.ClearTokens -> {
                // The state's flags and params are passed on unchanged, so this branch decides
                // nothing about retrying login.
                viewModel.clearTokensAndData(state.tryLogin, state.params, state.isNeededClearDataRetail)
            }
            is SessionState.SessionRefreshSdk -> viewModel.refreshSession()
            is SessionState.RestartApp -> viewModel.eventsChannel.send(BaseEvents.RestartApp)
            else -> Unit
        }
    }
}
