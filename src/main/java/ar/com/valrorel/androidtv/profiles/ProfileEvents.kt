/*
 * Sealed set of profile-flow outcomes. Objects cover navigation and the missing-profile error.
 * Data classes carry an optional error code that defaults to null.
 */
package ar.com.valrorel.androidtv.profiles

sealed class ProfileEvents {
    object NavigateToWifi : ProfileEvents()
    object NavigateToHome : ProfileEvents()
    object NavigateToForm : ProfileEvents()
    object NotExistProfileError : ProfileEvents()
    object NavigateToPreLogin : ProfileEvents()
    data class DecoInactive(val codeError: String? = null) : ProfileEvents()
    data class UserMigratedError(val codeError: String? = null) : ProfileEvents()
    data class SdkPendingError(val codeError: String? = null) : ProfileEvents()
    data class GetAccountSdkError(val codeError: String? = null) : ProfileEvents()
    data class MamushkaSdkError(val codeError: String? = null) : ProfileEvents()
    data class MamushkaSdkErrorLogout(val codeError: String? = null) : ProfileEvents()
    /**
     * Besides the code, this event carries a suspend callback. Its data-class equality compares
     * that function reference.
     */
    data class MamushkaSdkRetry(
        val codeError: String? = null,
        val callback: suspend () -> Unit
    ) : ProfileEvents()
}
