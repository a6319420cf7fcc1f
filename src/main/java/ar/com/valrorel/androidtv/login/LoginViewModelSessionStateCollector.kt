/*
 * Reacts to session state changes by resuming a pending login once session data has been cleared
 * for it, and ignores every other state. The login type saved in the state's params is turned back
 * into a TypeLogin, which picks the route. OTP restarts the login with the saved credentials. Easy
 * Login goes to the Easy Login or deco retail path. STB either sends session params or requests a
 * deco retail token, depending on the arguments' new-flow flag.
 */
package ar.com.valrorel.androidtv.login

import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class LoginViewModelSessionStateCollector(
    private val viewModel: LoginViewModel
) : FlowCollector<SessionState> {

    override suspend fun emit(state: SessionState) {
        when (state) {
            is SessionState.FinishClearDataByLogin -> {
                // Resume the login that was pending while session data was cleared
                when (TypeLogin.fromTypeValue(state.params.typeLogin.value)) {
                    TypeLogin.OTP_LOGIN -> {
                        viewModel.startLogin(
                            state.params.androidId, state.params.emailOrNumber, state.params.pass,
                            state.params.otpCredentials, TypeLogin.OTP_LOGIN
                        )
                    }

                    TypeLogin.EASY_LOGIN -> {
                        viewModel.easyLoginOrStbDecoRetail(
                            state.params.dataEasyLoginSdkModel, state.params.androidId,
                            TypeLogin.EASY_LOGIN, state.params.emailOrNumber
                        )
                    }

                    TypeLogin.STB_LOGIN -> {
                        // The STB work is launched in viewModelScope, so emit returns without
                        // waiting for it.
                        viewModel.viewModelScope.launch {
                            if (viewModel.arguments.isNewFlow) {
                                viewModel.sendSessionParamsToECT()
                            } else {
                                viewModel.getDecoRetailToken(
                                    viewModel.deviceId,
                                    androidId = state.params.androidId,
                                    state.params.emailOrNumber,
                                    state.params.pass,
                                    isReLogin = true
                                )
                            }
                        }
                    }

                    // These types have no pending action to resume here.
                    TypeLogin.PASS_USER_LOGIN, TypeLogin.NONE -> {}
                }
            }

            else -> {}
        }
    }
}
