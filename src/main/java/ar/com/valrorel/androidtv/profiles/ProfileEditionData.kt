/*
 * Pairs the id of the account being edited with the logged-in account's profile type.
 */
package ar.com.valrorel.androidtv.profiles

data class ProfileEditionData(
    val accountToEditId: String,
    val loggedAccountType: ProfileType
)
