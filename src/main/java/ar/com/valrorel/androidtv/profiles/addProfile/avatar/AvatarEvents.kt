/*
 * Pairs an avatar action with an optional untyped payload.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.avatar

data class AvatarEvents(
    var avatarActions: AvatarActions,
    var extras: Any? = null)
