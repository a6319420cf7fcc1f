/*
 * Outcomes of a profile deletion, which DeleteProfileFragment maps to navigation or a retry
 * dialog.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.delete

sealed class DeleteProfilesActions {
  /** Navigate to Profiles fragment */
  object NavigateToProfile : DeleteProfilesActions()
  /** Error **/
  object DeleteProfileError : DeleteProfilesActions()
  data class DeleteProfileErrorRetry(val codeError: String? = null) : DeleteProfilesActions()
}
