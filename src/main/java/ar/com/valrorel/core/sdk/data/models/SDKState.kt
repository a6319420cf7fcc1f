/*
 * Closed set of SDK states: Logout carries an Int status code, Migrated a String one, and the rest
 * carry no data.
 */
package ar.com.valrorel.core.sdk.data.models

sealed class SDKState {
    data object Pending : SDKState()
    data class Logout(val statusCode: Int) : SDKState()
    data object Login : SDKState()
    data class Migrated(val statusCode: String) : SDKState()
    data object Ready : SDKState()
}
