/*
 * Handles one accounts-fetch result from a flow and turns it into the splash navigation. A failure
 * ends early, with an error dialog on an STB or a login navigation on other devices. A success
 * saves the mapped accounts. Parental control is then refreshed for the last selected account, and
 * the stored accounts go to setNextNavigation with the ethernet flag given at construction.
 */
package ar.com.valrorel.androidtv.splash

import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.features.auth.mappers.toDomain
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.core.accounts.domain.models.AccountsResponse
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.FlowCollector

internal class SplashViewModelUserDataCollector(private val model: SplashViewModel,
    private val isEthernetConnected: Boolean) : FlowCollector<Either<List<AccountsResponse>, ErrorNetwork>> {

    override suspend fun emit(value: Either<List<AccountsResponse>, ErrorNetwork>) {
        when (value) {
            is Either.Fail -> {
                if (getDeviceType() == DeviceType.STB) {
                    model.eventsChannel.send(SplashViewModel.SplashEvents.ErrorDialog)
                    return
                }
                model.eventsChannel.send(SplashViewModel.SplashEvents.NavigateToLogin)
                return
            }
            is Either.Success -> {
                model.saveAccounts(value.value.map { it.toDomain() }.toMutableList())
            }
        }
        model.parentalControlManager.updateParentalControl(model.authRepository.getLastSelectedAccount())
        // A null account list becomes an empty array, which setNextNavigation routes to profiles.
        model.setNextNavigation(accounts = model.accountRepository.getAllAccounts().orEmpty().toTypedArray(),
            isEthernetConnected = isEthernetConnected)
    }
}
