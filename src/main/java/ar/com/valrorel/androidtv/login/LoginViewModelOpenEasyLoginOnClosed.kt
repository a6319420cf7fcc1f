/*
 * Sends the stored reason and code through the view model's Loggly login use case as an Easy Login
 * error under the EasyLoginClosed category.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.loggly.LogglyCategory

internal class LoginViewModelOpenEasyLoginOnClosed(
    private val viewModel: LoginViewModel,
    private val reason: String,
    private val code: Int
) {

    suspend operator fun invoke() {
        viewModel.logglyLoginUseCase.sendLogglyEasyLoginError(
            LogglyCategory.EasyLoginClosed.category,
            reason,
            code
        )
    }
}
