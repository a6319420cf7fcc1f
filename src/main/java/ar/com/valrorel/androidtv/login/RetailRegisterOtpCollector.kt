/*
 * Handles the retail decoder registration result in the OTP login flow. Unlike the easy-login
 * collector, the spinner is hidden only on failure or on an activation error. The retail
 * preferences are saved only when the status is not ERROR_ACTIVATION. A successful registration
 * then waits five seconds and continues with viewModel.stbLogin.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.splash.TypeSTB
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.login.domain.models.RetailRegister
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetailRegisterOtpCollector(
    private val viewModel: LoginViewModel,
    private val typeLogin: TypeLogin,
): FlowCollector<Either<RetailRegister, ErrorNetwork>> {
    override suspend fun emit(value: Either<RetailRegister, ErrorNetwork>) {
        when (value) {
            is Either.Fail -> {
                viewModel.hideSpinner()
                viewModel.eventsChannel.send(
                    LoginEvents.RegistrationDecoError(
                        errorModel = value.value.toErrorModelV2(),
                        typeLogin = typeLogin
                    )
                )
            }

            is Either.Success -> {
                //actualizamos la tipo de deco
                val retailRegisterData = value.value

                val device = retailRegisterData.device.trim()

                val status = StatusRetailRegister.fromValue(device)

                when (status) {
                    StatusRetailRegister.ERROR_ACTIVATION -> {
                        viewModel.hideSpinner()
                        viewModel.eventsChannel.send(LoginEvents.GenericPreLoginError(null, typeLogin))
                    }

                    else -> {
                        // These preferences are saved only when activation did not fail, so an
                        // ERROR_ACTIVATION response leaves them unchanged.
                        viewModel.sharedPreferencesRepository.saveRetailInactive(false)
                        viewModel.sharedPreferencesRepository.setDecoType(TypeSTB.RETAIL.value)
                        viewModel.sharedPreferencesRepository.setNeededCallDecoType(false)

                        // hideSpinner is not called on this branch, so the spinner stays visible
                        // through the wait and into stbLogin.
                        delay(5000L)
                        // This branch always logs in as STB_LOGIN, while the error events above
                        // keep the constructor's typeLogin.
                        viewModel.stbLogin(typeLogin = TypeLogin.STB_LOGIN)
                    }
                }
            }

            else -> viewModel.hideSpinner()
        }
    }
}
