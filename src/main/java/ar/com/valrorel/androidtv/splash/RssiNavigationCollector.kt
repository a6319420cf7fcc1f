/*
 * Turns each signal strength reading into a splash navigation event: a weak signal sends
 * LowConnection with the pending destination, and any other reading navigates straight to that
 * destination.
 */
package ar.com.valrorel.androidtv.splash

import kotlinx.coroutines.flow.FlowCollector

open class RssiNavigationCollector (
    private val model: SplashViewModel,
    private val nextNavigation: Int
) : FlowCollector<Int> {

    override suspend fun emit(rssi: Int) {
        // For example, -70 sends LowConnection and -69 navigates, while a nextNavigation matching
        // none of the three constants sends nothing.
        when{
            // Signal at or below -70 dBm counts as a weak connection
            rssi <= -70 -> model.eventsChannel.send(SplashViewModel.SplashEvents.LowConnection(nextNavigation))
            // 0 = login, 1 = profiles, 2 = home
            else -> when(nextNavigation){
                // The pre-login continuation leads to the Login screen.
                LowRssiViewModel.CONTINUE_PRE_LOGIN -> model.eventsChannel.send(SplashViewModel.SplashEvents.NavigateToLogin)
                LowRssiViewModel.CONTINUE_PROFILES -> model.eventsChannel.send(SplashViewModel.SplashEvents.NavigateToProfiles)
                LowRssiViewModel.CONTINUE_HOME -> model.eventsChannel.send(SplashViewModel.SplashEvents.NavigateToHome)
            }
        }
    }
}
