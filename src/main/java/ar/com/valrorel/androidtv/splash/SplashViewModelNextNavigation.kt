/*
 * Chooses where the splash screen goes next from the given accounts and sends one event on the
 * view model's eventsChannel, inside viewModelScope. A matched account is set as selected and
 * leads to home, and no match leads to profiles. On an STB where isCountryAr() holds and ethernet
 * is not connected, a CheckRssi event carrying the matching continue constant replaces the direct
 * navigation.
 */
package ar.com.valrorel.androidtv.splash

import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.features.auth.models.Account
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import kotlinx.coroutines.launch

internal fun SplashViewModel.setNextNavigation(accounts: Array<Account>,
    isEthernetConnected: Boolean) {
    viewModelScope.launch {
        // A single account is taken directly; otherwise the last selected profile is looked up
        val account = when {
            accounts.size == 1 -> accounts[0]
            else -> accounts.firstOrNull { it.id == sharedPreferencesRepository.getLastSelectedProfileId() }
        }
        if (account != null) {
            setSelectedAccount(account)
            if (getDeviceType() == DeviceType.STB && isCountryAr() && isEthernetConnected.not()) {
                eventsChannel.send(SplashViewModel.SplashEvents.CheckRssi(LowRssiViewModel.CONTINUE_HOME))
            } else {
                eventsChannel.send(SplashViewModel.SplashEvents.NavigateToHome)
            }
            return@launch
        }
        if (getDeviceType() == DeviceType.STB && isCountryAr() && isEthernetConnected.not()) {
            eventsChannel.send(SplashViewModel.SplashEvents.CheckRssi(LowRssiViewModel.CONTINUE_PROFILES))
        } else {
            eventsChannel.send(SplashViewModel.SplashEvents.NavigateToProfiles)
        }
    }
}
