/*
 * Receives the collector and the exception from a failed QR code flow, and ignores the collector.
 * It turns the exception into a log line, a hidden spinner, a report through the view model and
 * one generic easy-login error event.
 */
package ar.com.valrorel.androidtv.login

import android.util.Log
import ar.com.valrorel.androidtv.base.utils.CodeErrorsFormat
import ar.com.valrorel.androidtv.core.features.auth.models.CodeQRModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a failure of the QR code flow.
 */
internal class CodeQRErrorHandler(private val viewModel: LoginViewModel) {

    suspend operator fun invoke(collector: FlowCollector<CodeQRModel>, exception: Throwable) {
        Log.e("EasyLoginError", "getCode() ${exception.message}")
        viewModel.hideSpinner()
        viewModel.sendEasyLoginErrorToLoggly(exception)
        // The error text combines the fixed non-SDK, easy-login-v1-code and default categories
        // with the exception.
        viewModel.eventsChannel.send(
            LoginEvents.GenericPreLoginError(
                error = CodeErrorsFormat.errorFormatter(
                    familyCollectionError = CodeErrorsFormat.FamilyCollectionError.NOT_SDK,
                    serviceCollectionError = CodeErrorsFormat.ServiceCollectionError.EASY_LOGIN_V1_CODE,
                    subCodeCollectionError = CodeErrorsFormat.SubCodeCollectionError.DEFAULT,
                    error = exception
                ),
                typeLogin = TypeLogin.EASY_LOGIN
            )
        )
    }
}
