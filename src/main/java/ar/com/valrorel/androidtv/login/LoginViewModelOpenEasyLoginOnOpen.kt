/*
 * Logs the OkHttp response's string form under the EasyLoginOpen category through the Easy Login
 * error call, with a fixed code of 200.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.loggly.LogglyCategory
import okhttp3.Response

internal class LoginViewModelOpenEasyLoginOnOpen(
    private val viewModel: LoginViewModel,
    private val response: Response
) {

    suspend operator fun invoke() {
        viewModel.logglyLoginUseCase.sendLogglyEasyLoginError(LogglyCategory.EasyLoginOpen.category, "$response", 200)
    }
}
