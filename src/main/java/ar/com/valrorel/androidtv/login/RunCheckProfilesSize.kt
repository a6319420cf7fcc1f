/*
 * More than one account hides the spinner and opens profiles; zero or one calls selectedAccount,
 * so 1 skips profiles.
 */
package ar.com.valrorel.androidtv.login

internal suspend fun LoginViewModel.runCheckProfilesSize(accountsSize: Int) {
    if (accountsSize > 1) {
        hideSpinner()
        eventsChannel.send(LoginEvents.NavigateToProfiles)
    } else {
        selectedAccount()
    }
}
