/*
 * Pairs a mutable form action with an optional, untyped extra payload.
 */
package ar.com.valrorel.androidtv.profiles.addProfile.name

data class ProfileFormEvents(
        var profileFormActions: ProfileFormActions,
        var extras : Any? = null
)
