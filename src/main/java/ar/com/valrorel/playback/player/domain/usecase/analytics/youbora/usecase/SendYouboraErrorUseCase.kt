/*
 * Maps content-source, register and concurrency-check failures onto Youbora fatal errors. Each
 * method sends the fixed code "error prm", passes the caller's code as the status code and names
 * the failing step as the error type.
 */
package ar.com.valrorel.playback.player.domain.usecase.analytics.youbora.usecase

import ar.com.valrorel.analytics.domain.ISendYouboraErrorUseCaseMediator
import okhttp3.ResponseBody.Companion.toResponseBody

class SendYouboraErrorUseCase(private val youboraFatalErrorUseCase: YouboraFatalErrorUseCase):
    ISendYouboraErrorUseCaseMediator {

    /**
     * Wraps the body as a ResponseBody so that the parsing overload reads it as an ErrorNetwork
     * JSON payload.
     */
    override fun sendContentSourceError(code: String, body: String) {
        youboraFatalErrorUseCase.invoke(
            "error prm",
            code,
            "contentSource",
            body.toResponseBody()
        )
    }
    fun sendLogContentSourceError(code: String, body: String) {
        youboraFatalErrorUseCase.invoke(
            "error prm",
            code,
            "contentSource",
            body
        )
    }
    fun sendLogRegisterError(code: String, body: String) {
        youboraFatalErrorUseCase.invoke(
            "error prm",
            code,
            "register",
            body
        )
    }
    fun sendLogConcurrencyError(code: String, body: String) {
        youboraFatalErrorUseCase.invoke(
            "error prm",
            code,
            "concurrencyCheck",
            body
        )
    }
}
