/*
 * Holds a profile's nullable account id, user name and focused-image id.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

data class ProfileModel(
    var accountId:String?,
    var userName: String,
    var imageIdFocused: String
)
