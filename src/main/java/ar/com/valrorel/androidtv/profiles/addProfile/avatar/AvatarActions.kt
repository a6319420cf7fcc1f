/*
 * Closed set of success and error outcomes for creating or updating a profile.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.avatar

sealed class AvatarActions {
    object ProfileUpdatedSuccess: AvatarActions()
    object ProfileUpdatedError: AvatarActions()
    object ProfileCreatedSuccess: AvatarActions()
    object ProfileCreatedError: AvatarActions()
    /**
     * isUpdate tells which of the two operations to retry.
     */
    data class RetryError(
        var isUpdate: Boolean,
        val codeError: String? = null
    ): AvatarActions()
}
