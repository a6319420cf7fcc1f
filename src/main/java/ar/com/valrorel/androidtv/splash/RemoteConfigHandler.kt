/*
 * Picks the splash screen's next step once the remote configuration arrives, after first
 * refreshing the log configuration.
 */
package ar.com.valrorel.androidtv.splash

import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

open class RemoteConfigHandler(
    private val model: SplashViewModel,
    private val isEthernetConnected: Boolean
) {
    open suspend operator fun invoke(config: RemoteConfig) {
        model.updateLogConfig.invoke()
        when {
            // Only an STB whose stored retail state is inactive, with the retail SDK enabled in
            // config, has its tokens cleared and goes toward pre-login; any other case goes on to
            // tryToLog.
            getDeviceType() == DeviceType.STB && model.sharedPreferencesRepository.isRetailInactive() && config.retailSdk.isEnable -> {
                model.clearTokensUseCase.invoke()
                when {
                    // When isCountryAr holds, pre-login first passes through the RSSI check with
                    // CONTINUE_PRE_LOGIN as the next step; otherwise it navigates straight there.
                    model.isCountryAr() -> {
                        model.eventsChannel.send(ConfigEvents.CheckRssi(LowRssiViewModel.CONTINUE_PRE_LOGIN))
                    }
                    else -> model.eventsChannel.send(SplashViewModel.SplashEvents.NavigateToPreLogin)
                }
            }
            else -> model.tryToLog(isEthernetConnected)
        }
    }
}
