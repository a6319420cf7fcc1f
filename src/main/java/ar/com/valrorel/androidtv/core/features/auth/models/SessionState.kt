/*
 * Defines the closed set of session states, so a `when` over `SessionState` can be exhaustive;
 * most states are singletons, and only logout, token clearing and clear-data finishing carry data.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import ar.com.valrorel.androidtv.login.LoginParamsNeeded

sealed class SessionState {
    object SessionEmpty : SessionState()
    object SessionActive : SessionState()
    data class SessionLogout(var intentionalLogout: Boolean = false) : SessionState()
    object SessionForceLogoutError : SessionState()
    object RestartApp : SessionState()
    object SessionUnlink : SessionState()
    /**
     * `params` has no default and must always be supplied, while `tryLogin` and
     * `isNeededClearDataRetail` default to false.
     */
    data class ClearTokens(val tryLogin: Boolean = false, val params: LoginParamsNeeded, val isNeededClearDataRetail: Boolean = false) : SessionState()
    data class FinishClearDataByLogin(val params: LoginParamsNeeded) : SessionState()
    object SessionRefreshSdk : SessionState()
}
