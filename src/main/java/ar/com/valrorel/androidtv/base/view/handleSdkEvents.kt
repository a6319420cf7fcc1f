/*
 * Turns SDK events into navigation on the view model. It logs out with the SDK's error code,
 * returns to splash, or shows a migrated-SDK error whose action leads to splash or pre-login.
 */
package ar.com.valrorel.androidtv.base.view

import ar.com.valrorel.core.sdk.domain.SdkEvents

suspend fun BaseActivityViewModel.handleSdkEvents(events: SdkEvents) {
    // Every handled branch resets the interceptor state (no forced login) after acting. Other events leave
    // that state unchanged.
    when (events) {
        is SdkEvents.Logout -> {
            logoutAndNavigateToSplash(false, errorCode = events.errorCode)
            setSdkInterceptorStateUseCase(false)
        }

        is SdkEvents.Refresh -> {
            eventsChannel.send(BaseEvents.NavigateToSplash)
            setSdkInterceptorStateUseCase(false)
        }

        is SdkEvents.Migrated -> {
            eventsChannel.send(
                BaseEvents.MigratedSdkError(
                    errorFormattedMigratedSdk()
                ) {
                    // This lambda is only stored in the event and is not invoked here, so
                    // navigation waits for whoever runs it.
                    goToSplashOrPreLogin()
                },
            )
            setSdkInterceptorStateUseCase(false)
            // The migrated error is logged only after the event is sent and the interceptor state
            // is reset.
            sendLogglyMigratedError()
        }
        else -> Unit
    }
}
