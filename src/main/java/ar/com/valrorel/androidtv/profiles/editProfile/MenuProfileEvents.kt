/*
 * One-shot navigation and dialog events sent by MenuProfileViewModel; object cases carry no data,
 * while data class cases carry the account id, user name or country code their destination needs.
 */
package ar.com.valrorel.androidtv.profiles.editProfile

sealed class MenuProfileEvents {

    object NavigateToParentalControlProfile : MenuProfileEvents()
    object NavigateToPinProfile : MenuProfileEvents()
    object NavigateToCloseSession : MenuProfileEvents()
    object NavigateToPinFragment : MenuProfileEvents()
    object NavigateToLanguageProfile : MenuProfileEvents()
    object NavigateToDeleteProfile : MenuProfileEvents()
    data class NavigateToChangeName(val accountId: String, val userName: String) : MenuProfileEvents()
    data class NavigateToChangeAvatar(val userName: String) : MenuProfileEvents()
    data class NavigateToPG(val codeCountry: String) : MenuProfileEvents()
    data class DeactivateParentalControlDialog(val codeCountry: String) : MenuProfileEvents()
}
