package ar.com.valrorel.androidtv.profiles

/**
 * Tries selecting the account again.
 *
 * @property viewModel ProfilesViewModel
 */
internal class SelectedAccountSdkRetry(private val viewModel: ProfilesViewModel, private val id: String, private val attempt: Int) {
    /**
     * Shows the spinner and retries the account selection with the next attempt number.
     */
    suspend operator fun invoke() {
        viewModel.showSpinner()
        // Each retry passes attempt + 1, so a call made with attempt 1 requests attempt 2.
        viewModel.selectedAccountSdk(id, attempt + 1)
    }
}
