/*
 * A sealed hierarchy, so a when over BaseEvents can cover every case without an else branch; most
 * cases are stateless singletons, while a few carry data or callbacks for the receiver to run.
 */
package ar.com.valrorel.androidtv.base.view

import android.view.KeyEvent

sealed class BaseEvents {
    object CheckNeededLogout : BaseEvents()

    /**
     * retryAction is a suspend function, so it can only be invoked from a coroutine.
     */
    data class ConnectionOFF(val retryAction: suspend () -> Unit) : BaseEvents()
    object ConnectionON : BaseEvents()

    object ShowScreenLogoutError : BaseEvents()

    /**
     * codeError defaults to null, so it may be omitted.
     */
    data class MigratedSdkError(
        val codeError: String? = null,
        val positiveAction: () -> Unit,
    ) : BaseEvents()

    data class StartTuneInChannelTier(val event: KeyEvent?, val number: Long) : BaseEvents()
    object ChannelZapping : BaseEvents()

    object CloseApp : BaseEvents()
    object ForceCloseApp : BaseEvents()

    object RestartApp : BaseEvents()

    object NavigateToLastPlayed : BaseEvents()
    object NavigateToTVGuide : BaseEvents()
    object NavigateToPreLogin : BaseEvents()
    object NavigateToLogin : BaseEvents()
    object NavigateToSplash : BaseEvents()
}
