/*
 * Pairs an action with optional extra data, and both fields are mutable.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.parentalControl

data class ParentalControlProfilesEvents(var parentalControlActions: ParentalControlProfilesActions, var extras: Any?=null)
