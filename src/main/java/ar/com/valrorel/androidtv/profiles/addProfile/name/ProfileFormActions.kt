/*
 * Closed set of form outcomes: two argument-free objects and a retry error with an optional code.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.name

sealed class ProfileFormActions {
    object NameProfileUpdatedSuccess : ProfileFormActions()
    object NameProfileUpdatedError : ProfileFormActions()

    data class RetryError(val codeError: String? = null) : ProfileFormActions()
}
