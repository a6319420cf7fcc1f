/*
 * Turns each result of the credentials and OTP login flow into view-model actions. A success
 * carrying a response passes it, with the entered email or number, to the view model's first-login
 * step. A failure hides the spinner, logs the user out and then sends exactly one login event
 * chosen from the error's status code. The failure is logged only when an error body is present.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.login.domain.models.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the results of the credentials and OTP login.
 *
 * @property viewModel The login view model.
 * @property scope The coroutine scope.
 * @property emailOrNumber The email or number used for login.
 * @property typeLogin The type of login.
 * @property androidId The Android ID of the device.
 */
internal class CredentialsAndOtpLoginCollector(
    private val viewModel: LoginViewModel,
    private val scope: CoroutineScope,
    private val emailOrNumber: String,
    private val typeLogin: TypeLogin,
    private val androidId: String,
) : FlowCollector<Either<LoginResponse, ErrorNetwork>> {
    /**
     * Emits the login result.
     *
     * @param value The login result.
     */
    override suspend fun emit(value: Either<LoginResponse, ErrorNetwork>) {
        // A success whose value is null does nothing, so there is no spinner change, no event and
        // no log.
        when (value) {
            is Either.Success -> value.value?.let { response ->
                viewModel.firstLogin(response, emailOrNumber)
            }

            is Either.Fail -> {
                viewModel.hideSpinner()
                viewModel.logOutUseCase()
                val error = value.value
                if (error != null) {
                    val errorModel = error.toErrorModelV2()
                    val codeError = CodeErrors.fromCodeValue(errorModel.statusCode)
                    // A status code of 0 skips the mapping and always sends the pre-login error
                    // with the login type, so a 0 never becomes UnknownError.
                    if (errorModel.statusCode != 0) {
                        when (codeError) {
                            // ERROR_400, ERROR_401 and UNKNOWN_ERROR share one generic event
                            // carrying the whole error model, while 703 and 704 pass only its
                            // error field.
                            CodeErrors.UNKNOWN_ERROR, CodeErrors.ERROR_400, CodeErrors.ERROR_401 -> {
                                viewModel.eventsChannel.send(LoginEvents.UnknownError(errorModel))
                            }

                            CodeErrors.ERROR_703 -> {
                                viewModel.eventsChannel.send(LoginEvents.RetryLoginLater(errorModel.error))
                            }

                            CodeErrors.ERROR_704 -> {
                                viewModel.eventsChannel.send(LoginEvents.AccountTemporarilyDisabled(errorModel.error))
                            }

                            else -> {
                                viewModel.eventsChannel.send(LoginEvents.GoPreLoginError(errorModel, typeLogin))
                            }
                        }
                    } else {
                        viewModel.eventsChannel.send(LoginEvents.GoPreLoginError(errorModel, typeLogin))
                    }
                    // Runs after the event for every non-null error, including status 0, and
                    // reuses the code mapped before the status check.
                    viewModel.logglyRepository.sendLog(viewModel.createLogglyData(codeError, errorModel, androidId, emailOrNumber))
                } else {
                    // Without an error body no log is sent, and the event carries only the login
                    // type.
                    viewModel.eventsChannel.send(LoginEvents.GoPreLoginError(typeLogin = typeLogin))
                }
            }
        }
    }
}
