/*
 * Defines a closed set of splash-package events: objects carry no data, data classes carry one
 * value each, so a when over ConfigEvents can be exhaustive without an else branch.
 */
package ar.com.valrorel.androidtv.splash

sealed class ConfigEvents {
    data object NavigatePreLogin : ConfigEvents()
    data object CallDecoType : ConfigEvents()
    data object CheckLogin : ConfigEvents()
    data object ErrorConfig : ConfigEvents()
    data object UpdateAvailable : ConfigEvents()
    data object UpdateNeeded : ConfigEvents()
    data object NoConnection : ConfigEvents()
    data object ClearCacheWorkerInit : ConfigEvents()
    data object GetOttDeviceForSdk : ConfigEvents()
    data class CheckRssi(val nextNavigation: Int) : ConfigEvents()
    data class CountryFailure(val errorFormatted: String) : ConfigEvents()
    /**
     * The three SDK cases default codeError to null, so each can be built with no code.
     */
    data class PendingSdk(val codeError: String? = null) : ConfigEvents()
    data class MigratedSdk(val codeError: String? = null) : ConfigEvents()
    data class ErrorSdk(val codeError: String? = null) : ConfigEvents()
}
