/*
 * Routes the response of the code validation call. When multiple flow ids are enabled, the whole
 * success goes to verificateFlowIds. Otherwise the id token is checked for a flow id. A token with
 * one either starts retail decoder registration through the OTP path or, when none is needed, logs
 * in with credentials and an empty password. A token without one is reported and ends in a
 * GoPreLoginError with ERROR_463. Failures hide the spinner, send a not-registered or unknown
 * error event, and are reported when the decoder still needs registration.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.base.utils.Constants
import ar.com.valrorel.androidtv.base.utils.idTokenHasFlowId
import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.utils.usecase.SendEndpointErrorToLogglyUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.otp.data.remote.models.ValidateCodeResponse
import kotlinx.coroutines.flow.FlowCollector

class ValidateCodeCollector(
    private val viewModel: LoginViewModel,
    private val androidId: String,
    private val androidVersion: String,
    private val emailOrNumber: String,
    private val typeLogin: TypeLogin
): FlowCollector<Either<ValidateCodeResponse, ErrorNetwork>> {
    override suspend fun emit(value: Either<ValidateCodeResponse, ErrorNetwork>) {
        when(value) {
            is Either.Success -> {
                if (viewModel.isMultipleFlowIdEnabled()) {
                    viewModel.verificateFlowIds(androidId, androidVersion, emailOrNumber, typeLogin, value)
                } else {
                    // Inside apply, this is the id token, so the token itself is what the calls
                    // below receive.
                    value.value.idToken.apply {
                        if (idTokenHasFlowId(this)) {
                            if (viewModel.isDecoNeededRegister()) {
                                // hideSpinner is not called on this branch, unlike the direct
                                // login branch below.
                                viewModel.tryDecoRetailRegisterOTP(typeLogin, this)
                            } else {
                                viewModel.hideSpinner()
                                viewModel.credentialsAndOtpLogin(
                                    androidId = androidId,
                                    androidVersion = androidVersion,
                                    emailOrNumber = emailOrNumber,
                                    pass = "",
                                    typeLogin = typeLogin,
                                    idToken = this
                                )
                            }
                        } else {
                            viewModel.sendLogglyWithoutFlowIdError()
                            viewModel.hideSpinner()
                            // The event type is always OTP_LOGIN here, whatever typeLogin the
                            // collector was built with.
                            viewModel.eventsChannel.send(LoginEvents.GoPreLoginError(
                                errorModel = ErrorModelV2(statusCode = CodeErrors.ERROR_463.code),
                                typeLogin = TypeLogin.OTP_LOGIN
                            ))
                        }
                    }
                }
            }

            is Either.Fail -> {
                viewModel.hideSpinner()
                // A null error sends no event, but the spinner is already hidden and the report
                // below still runs.
                value.value?.let {
                    val error = it.toErrorModelV2()
                    if (error.statusCode == Constants.RESPONSE_CODE_MAIL_OR_PHONE_NOT_REGISTERED) {
                        viewModel.eventsChannel.send(LoginEvents.SendCodeError)
                    } else {
                        viewModel.eventsChannel.send(LoginEvents.UnknownError(error))
                    }
                }

                if (viewModel.isDecoNeededRegister()) {
                    viewModel.sendEndpointErrorToLogglyUseCase.invoke(
                        category = SendEndpointErrorToLogglyUseCase.Category.LoginRetailOtp,
                        module = SendEndpointErrorToLogglyUseCase.Module.Splash,
                        error = value.value?.throwable ?: Throwable()
                    )
                }
            }
        }
    }
}
