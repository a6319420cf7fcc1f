/*
 * Closed set of actions that a parental control profile event can carry.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.parentalControl

sealed class ParentalControlProfilesActions {
    object SelectParentalControlConfig : ParentalControlProfilesActions()
}
