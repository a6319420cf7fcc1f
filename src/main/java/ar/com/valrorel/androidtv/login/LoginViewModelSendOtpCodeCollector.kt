/*
 * Turns each result of the OTP send-code flow into UI events on the view model's events channel,
 * and both outcomes hide the spinner first. A success goes to OTP code entry with the returned
 * credentials. A failure is mapped to an error model. Its status code chooses between a
 * not-registered event, a blocked pre-login error and a generic error. The failure may also be
 * reported to Loggly.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.base.utils.Constants
import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.utils.usecase.SendEndpointErrorToLogglyUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.otp.data.remote.models.SendCodeResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LoginViewModelSendOtpCodeCollector(
    private val viewModel: LoginViewModel
) : FlowCollector<Either<SendCodeResponse, ErrorNetwork>> {

    override suspend fun emit(easyOrOtpResponse: Either<SendCodeResponse, ErrorNetwork>) {
        when (easyOrOtpResponse) {
            is Either.Success -> {
                viewModel.hideSpinner()
                viewModel.eventsChannel.send(LoginEvents.GoToOtpCode(easyOrOtpResponse.value.otpCredentials))
            }

            is Either.Fail -> {
                viewModel.hideSpinner()
                // A null error value gives no model, so no event is sent, but the Loggly report
                // below still runs.
                val errorModel = easyOrOtpResponse.value?.toErrorModelV2()
                if (errorModel != null) {
                    when (errorModel.statusCode) {
                        Constants.RESPONSE_CODE_MAIL_OR_PHONE_NOT_REGISTERED -> {
                            viewModel.trackOtpLoginUserNotFound()
                            viewModel.eventsChannel.send(LoginEvents.EmailOrPhoneNotRegistered)
                        }

                        Constants.RESPONSE_CODE_MAIL_OR_PHONE_BLOCKED -> viewModel.eventsChannel.send(LoginEvents.GoPreLoginError(errorModel, TypeLogin.OTP_LOGIN))
                        else -> viewModel.eventsChannel.send(LoginEvents.UnknownError(errorModel))
                    }
                }
                // This runs whatever happened above, and falls back to a bare Throwable when the
                // error has none.
                if (viewModel.isDecoNeededRegister()) {
                    viewModel.sendEndpointErrorToLogglyUseCase(
                        SendEndpointErrorToLogglyUseCase.Category.LoginRetailOtp,
                        SendEndpointErrorToLogglyUseCase.Module.Splash,
                        easyOrOtpResponse.value?.throwable ?: Throwable()
                    )
                }
            }
        }
    }
}
