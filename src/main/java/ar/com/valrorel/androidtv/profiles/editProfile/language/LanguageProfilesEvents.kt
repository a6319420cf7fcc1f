/*
 * Pairs one action with an optional extra value; the ViewModel sends it wrapped in a single-use
 * Event.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.language

data class LanguageProfilesEvents(
    var languageActions: LanguageProfilesActions,
    var extras: Any? = null
)
