/*
 * Handles each result of a retail decoder registration made during easy login. Any result first
 * hides the spinner. A failure becomes a RegistrationDecoError event on the view model's channel.
 * On success, the preferences mark the box as an active retail decoder whose type no longer needs
 * fetching. The trimmed device field then decides the next step: an activation error sends a
 * generic pre-login error, and any other status retries easy login with the constructor's values.
 */
package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.core.features.auth.mappers.toErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.DataEasyLoginSdkModel
import ar.com.valrorel.androidtv.splash.TypeSTB
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.login.domain.models.RetailRegister
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetailRegisterEasyLoginCollector(
    private val viewModel: LoginViewModel,
    private val typeLogin: TypeLogin,
    private val dataModel: DataEasyLoginSdkModel,
    private val androidId: String,
    private val email: String
): FlowCollector<Either<RetailRegister, ErrorNetwork>> {
    override suspend fun emit(value: Either<RetailRegister, ErrorNetwork>) {
        viewModel.hideSpinner()
        when (value) {
            is Either.Fail -> viewModel.eventsChannel.send(
                LoginEvents.RegistrationDecoError(
                    errorModel = value.value.toErrorModelV2(),
                    typeLogin = typeLogin
                )
            )

            is Either.Success -> {
                //actualizamos la tipo de deco
                val retailRegisterData = value.value

                // These preferences are written before the status is checked, so they are saved
                // even when activation then fails.
                viewModel.sharedPreferencesRepository.saveRetailInactive(false)
                viewModel.sharedPreferencesRepository.setDecoType(TypeSTB.RETAIL.value)
                viewModel.sharedPreferencesRepository.setNeededCallDecoType(false)

                val device = retailRegisterData.device.trim()

                val status = StatusRetailRegister.fromValue(device)

                when (status) {
                    StatusRetailRegister.ERROR_ACTIVATION -> {
                        viewModel.eventsChannel.send(LoginEvents.GenericPreLoginError(null, typeLogin))
                    }

                    else -> {
                        // The collector suspends here, so the upstream flow's emit does not return
                        // until the wait and easyLogin have finished.
                        delay(5000L)
                        viewModel.easyLogin(
                            data = dataModel,
                            androidId = androidId,
                            typeLogin = typeLogin,
                            email = email
                        )
                    }
                }
            }
        }
    }
}
