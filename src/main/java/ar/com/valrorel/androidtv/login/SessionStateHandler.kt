package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import kotlinx.coroutines.CoroutineScope

/**
 * Utility class to handle a [SessionState.FinishClearDataByLogin] state: logs in on the STB
 * when an android id is present, otherwise sends an STB error event.
 *
 * @param state [SessionState]
 * @param viewModel [LoginViewModel]
 */
internal class SessionStateHandler(
    private val state: SessionState,
    private val viewModel: LoginViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException for any other SessionState, so only
        // FinishClearDataByLogin may be passed.
        val params = (state as SessionState.FinishClearDataByLogin).params
        // An empty android id skips the STB login and sends an STB error event instead.
        if (params.androidId.isNotEmpty()) {
            viewModel.loginSTB(
                androidId = params.androidId,
                typeLogin = TypeLogin.STB_LOGIN
            )
        } else {
            viewModel.eventsChannel.send(
                LoginEvents.HandlerErrorSTB(typeLogin = TypeLogin.STB_LOGIN)
            )
        }
    }
}
