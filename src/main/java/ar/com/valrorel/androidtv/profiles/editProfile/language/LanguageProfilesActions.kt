/*
 * Lists the navigation targets the language ViewModel emits, one for each submenu: interface, VOD
 * content and live content.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.language

sealed class LanguageProfilesActions {
    object SelectLanguageInterfaceProfile : LanguageProfilesActions()
    object SelectLanguageContentVOD : LanguageProfilesActions()
    object SelectLanguageContentLive : LanguageProfilesActions()
}
