/*
 * Turns each easy-login result into view model actions. A success tracks it, saves the flow name
 * and, given a response, runs the first login with the email. A failure tracks it, logs out and
 * maps the network error's status code to one login event. Every non-null error is also sent as
 * log data built with the device id.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.DataEasyLoginSdkModel
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.login.domain.models.LoginResponse
import kotlinx.coroutines.flow.FlowCollector

internal class EasyLoginCollector(
    private val viewModel: LoginViewModel,
    private val easyLoginData: DataEasyLoginSdkModel,
    private val email: String,
    private val typeLogin: TypeLogin,
    private val androidId: String
) : FlowCollector<Either<LoginResponse, ErrorNetwork>> {

    override suspend fun emit(value: Either<LoginResponse, ErrorNetwork>) {
        when (value) {
            is Either.Success -> {
                viewModel.trackEasyLoginSuccess()
                viewModel.sharedPreferencesRepository.setFlowIdSelected(easyLoginData.flowName)
                // A success with a null response still tracks success and saves the flow name, but
                // starts no login.
                value.value?.let {
                    viewModel.firstLogin(
                        loginResponse = it,
                        email = email,
                    )
                }
            }

            is Either.Fail -> {
                viewModel.trackEasyLoginFail()
                // Logout runs before the error is examined, so it happens even when the error is
                // null.
                viewModel.logOutUseCase()

                val networkError = value.value
                if (networkError != null) {
                    val errorModel = networkError.toErrorModelV2()
                    val codeError = CodeErrors.fromCodeValue(errorModel.statusCode)
                    // ERROR_703 and ERROR_704 send only the error text, UNKNOWN_ERROR sends the
                    // whole model, and any other code sends the model with the login type.
                    when (codeError) {
                        CodeErrors.ERROR_703 -> {
                            viewModel.eventsChannel.send(
                                LoginEvents.RetryLoginLater(
                                    errorModel.error
                                )
                            )
                        }
                        CodeErrors.ERROR_704 -> {
                            viewModel.eventsChannel.send(
                                LoginEvents.AccountTemporarilyDisabled(
                                    errorModel.error
                                )
                            )
                        }
                        CodeErrors.UNKNOWN_ERROR -> {
                            viewModel.eventsChannel.send(LoginEvents.UnknownError(errorModel))
                        }
                        else -> {
                            viewModel.eventsChannel.send(
                                LoginEvents.GoPreLoginError(
                                    errorModel,
                                    typeLogin
                                )
                            )
                        }
                    }
                    // This runs after the event for every code and uses the mapped code as the log
                    // type.
                    viewModel.logglyRepository.sendLog(
                        viewModel.createLogglyData(
                            typeError = codeError,
                            error = errorModel,
                            androidId = androidId,
                            email = email
                        )
                    )
                } else {
                    // A fail without an error yields this generic event and no log data.
                    viewModel.eventsChannel.send(LoginEvents.GenericPreLoginError(typeLogin = typeLogin))
                }
            }
        }
    }
}
