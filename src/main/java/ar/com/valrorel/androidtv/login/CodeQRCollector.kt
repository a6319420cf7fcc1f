/*
 * Collects QR login codes from a flow. Each value hides the spinner, then either stores the code,
 * session id and expiry on the view model and sends the QR-screen event, or sends a generic
 * easy-login error.
 */
package ar.com.valrorel.androidtv.login

import android.util.Log
import ar.com.valrorel.androidtv.core.features.auth.models.CodeQRModel
import kotlinx.coroutines.flow.FlowCollector

internal class CodeQRCollector(private val viewModel: LoginViewModel) : FlowCollector<CodeQRModel> {

    override suspend fun emit(value: CodeQRModel) {
        viewModel.hideSpinner()
        // A blank code or session id, such as " ", skips all storing.
        if (value.code.isNotBlank() && value.sessionID.isNotBlank()) {
            viewModel._easyLoginCode.value = value.code
            viewModel.easyLoginSessionId = value.sessionID
            viewModel.setEasyLoginExpirationTimeInMillis(value.expirationTimeInMilliseconds)
            viewModel.eventsChannel.send(LoginEvents.GoToLoginQR)
        } else {
            Log.e("EasyLogin params", "code & sesionId not valid")
            viewModel.eventsChannel.send(
                LoginEvents.GenericPreLoginError(
                    typeLogin = TypeLogin.EASY_LOGIN,
                    error = ""
                )
            )
        }
    }
}
