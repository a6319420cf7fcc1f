/*
 * Builds an easy-login error log with a fixed debugging label, then sends it through the same
 * repository.
 */
package ar.com.valrorel.androidtv.login.usecase

import ar.com.valrorel.androidtv.core.features.loggly.LogglyRepository

class LogglyLoginUseCase(
    private val logglyRepository: LogglyRepository
) {

    suspend fun sendLogglyEasyLoginError(category: String, message: String, code: Int) {
        // The repository takes the code first, unlike this method's parameter order.
        val log = logglyRepository.getLogglyErrorEasyLogin(
            code,
            category,
            "DEBUGGING_EASYLOGIN",
            message
        )
        logglyRepository.sendLog(log)
    }
}
