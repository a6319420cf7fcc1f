/*
 * Maps choices on the low RSSI screen to one-shot navigation events. Each event is sent through
 * the inherited eventsChannel from a coroutine in viewModelScope, and a suspend check reports
 * whether the section SDK is enabled.
 */
package ar.com.valrorel.androidtv.splash

import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.base.view.BaseViewModel
import ar.com.valrorel.androidtv.core.features.config.domain.IsSectionSdkEnableUseCase
import kotlinx.coroutines.launch

class LowRssiViewModel(
    private val isSectionSdkEnableUseCase: IsSectionSdkEnableUseCase
): BaseViewModel() {

    sealed class LowRssiEvents {
        data object ContinuePreLogin: LowRssiEvents()
        data object ContinueProfiles: LowRssiEvents()
        data object ContinueHome: LowRssiEvents()
        data object ShowTips: LowRssiEvents()
    }

    /**
     * Integer codes that callers pass to continueStbWithLowRssi, one per continue event.
     */
    companion object {
        const val CONTINUE_PRE_LOGIN = 0
        const val CONTINUE_PROFILES = 1
        const val CONTINUE_HOME = 2
    }

    /**
     * Any other value sends nothing. For example, 1 sends ContinueProfiles.
     */
    fun continueStbWithLowRssi(action: Int) {
        viewModelScope.launch {
            when (action) {
                CONTINUE_PRE_LOGIN -> eventsChannel.send(LowRssiEvents.ContinuePreLogin)
                CONTINUE_PROFILES -> eventsChannel.send(LowRssiEvents.ContinueProfiles)
                CONTINUE_HOME -> eventsChannel.send(LowRssiEvents.ContinueHome)
            }
        }
    }

    fun goToConnectionTips() {
        viewModelScope.launch {
            eventsChannel.send(LowRssiEvents.ShowTips)
        }
    }

    /**
     * Delegates to the use case, so it must be awaited from a coroutine.
     */
    suspend fun isSectionSdkEnable(): Boolean = isSectionSdkEnableUseCase()
}
