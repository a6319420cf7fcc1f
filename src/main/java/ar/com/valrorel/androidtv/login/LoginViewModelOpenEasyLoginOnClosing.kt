/*
 * Reports the stored reason and code through the view model's Loggly login use case as an Easy
 * Login error, tagged EasyLoginClosing.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.loggly.LogglyCategory

internal class LoginViewModelOpenEasyLoginOnClosing(
    private val viewModel: LoginViewModel,
    private val reason: String,
    private val code: Int
) {

    suspend operator fun invoke() {
        viewModel.logglyLoginUseCase.sendLogglyEasyLoginError(
            LogglyCategory.EasyLoginClosing.category,
            reason,
            code
        )
    }
}
