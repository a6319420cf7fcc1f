package ar.com.valrorel.androidtv.profiles

/**
 * When user has selected some account to continue.
 *
 * Ensures at first that [selectedAccountId] is not blank or "0", then
 * logs in through selectedAccountSdk or tryToLog; otherwise navigates to the profile form.
 *
 * @property viewModel ProfilesViewModel
 */
internal class SetProfileAction(
    private val selectedAccountId: String,
    private val viewModel: ProfilesViewModel,
    private val position: Int,
) {
    /**
     * Selects the account and stores its id, or navigates to the form when the id is not valid.
     */
    suspend operator fun invoke() {
        // Blank ids and "0" are treated as no selection, so the user is sent to the profile form
        // instead.
        if (selectedAccountId.isNotEmpty() && !selectedAccountId.isBlank() && selectedAccountId != "0") {
            viewModel.showSpinner()
            viewModel.trackCtaSelectProfile(position.toString())
            if (viewModel.isLoginSdkAndSectionEnable()) {
                viewModel.selectedAccountSdk(selectedAccountId)
            } else {
                viewModel.tryToLog(selectedAccountId)
            }
            // The id is saved only after the login returns, and only for a valid id.
            viewModel.sharedPreferencesRepository.setAccountId(selectedAccountId)
            return
        }
        viewModel.eventsChannel.send(ProfileEvents.NavigateToForm)
    }
}
