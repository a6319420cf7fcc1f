/*
 * Pairs a delete-profiles action with an optional untyped payload.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.delete

data class DeleteProfilesEvents(
    var profilesActions: DeleteProfilesActions,
    var extras: Any? = null,
)
