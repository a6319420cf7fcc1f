/*
 * Each time loginState emits true, this observes session states, then either repeats that call for
 * a "continueLogin" argument or initializes the pre-login UI.
 */
package ar.com.valrorel.androidtv.login

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PreLoginFragment.collectInitialState() = loginViewModel.loginState.collectLatest { isLoggedIn ->
    if (isLoggedIn) {
        loginViewModel.observeSessionStates()

        if (arguments?.getString("event", "") == "continueLogin") {
            loginViewModel.observeSessionStates()
        } else {
            viewModel.initializeUi()
        }
    }
}
