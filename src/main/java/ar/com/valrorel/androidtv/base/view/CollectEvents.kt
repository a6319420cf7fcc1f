/*
 * Routes each event from the activity's view model to the matching BaseActivity method, so the
 * view model can drive navigation, dialogs, zapping and app shutdown without holding the activity.
 * The internal extension only forwards to the private collector, which suspends for as long as the
 * calling coroutine collects.
 */
package ar.com.valrorel.androidtv.base.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * BaseActivity's collector of its view model's events, while it is started.
 */
internal suspend fun BaseActivity.observeEventsAction() = collectEvents(this)

private suspend fun collectEvents(activity: BaseActivity) {
    // If the view model or its events are null, nothing is collected and the function returns at
    // once.
    activity.baseViewModel?.events?.collect { event ->
        when (event) {
            is BaseEvents.StartTuneInChannelTier -> {
                // When channel change is disabled, the tier event is dropped without starting the
                // timer.
                if (activity.baseViewModel.isChangeChannelEnabled()) {
                    activity.startTuneInChannelTimer(event.event, event.number)
                }
            }
            BaseEvents.ChannelZapping -> activity.startZapping()
            BaseEvents.NavigateToPreLogin -> activity.navigateToPreLogin()
            BaseEvents.NavigateToTVGuide -> if (activity.isGuideDeepLinkEnable) activity.navigateToEPG()
            BaseEvents.ShowScreenLogoutError -> activity.showTokenError()
            BaseEvents.CheckNeededLogout -> activity.checkNeededLogout()
            BaseEvents.NavigateToSplash -> activity.navigateToSplash()
            BaseEvents.CloseApp -> activity.closeApp()
            BaseEvents.ConnectionON -> activity.hideDialog()
            BaseEvents.NavigateToLastPlayed -> activity.navigateToLastChannel()
            is BaseEvents.ConnectionOFF -> {
                // The retry is launched in the view model's scope when the dialog calls back, and
                // it is skipped if the view model is null by then.
                activity.showNoConnectionDialog { activity.baseViewModel?.viewModelScope?.launch { event.retryAction() } }
            }
            is BaseEvents.MigratedSdkError -> activity.showMigratedSdkError(event.codeError, event.positiveAction)
            is BaseEvents.RestartApp -> activity.restartApp()
        }
    }
}
