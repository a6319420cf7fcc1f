package ar.com.valrorel.androidtv.profiles

import ar.com.valrorel.androidtv.base.utils.Event
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState

/**
 * Handles the successful retrieval of a JWT token for account selection.
 *
 * This handler performs the following important actions:
 * 1. Stores the JWT token in the shared preferences.
 * 2. Updates the account configuration based on the selected account ID.
 * 3. Retrieves the full account details using the account repository.
 * 4. Updates the database with the selected account details.
 * 5. Sets session state to [SessionState.SessionActive].
 * 6. Updates parental control manager for the last selected account.
 * 7. Publishes the JWT, hides the spinner and emits the profile selected event.
 *
 * @property viewModel The reference to the profiles view model.
 * @property selectedAccountId The account ID that was selected.
 * @property errorModel Error shown when no token was received.
 */
internal class SelectedAccountSdkSuccessHandler(
    private val viewModel: ProfilesViewModel,
    private val selectedAccountId: String,
    private val errorModel: ErrorModelV2,
) {
    /**
     * Invokes the success handling chain.
     *
     * If the token is null, it represents a failed retrieval which is treated as an error event.
     * If successful, it configures the session and moves to the profile selected state.
     *
     * @param token The JWT token string returned after SDK validation, or null.
     */
    suspend operator fun invoke(token: String?) {
        // A null token is reported with the same error event as a network failure, and nothing is
        // stored or activated.
        if (token == null) {
            viewModel.eventsChannel.send(ProfileEvents.GetAccountSdkError(errorModel.error))
            return
        }
        // The token is stored first, before any of the state changes that follow from this
        // selection.
        viewModel.sharedPreferencesRepository.setJwt(token)
        viewModel.setAccountConfiguration(selectedAccountId)

        // If no account matches the id, the stored selection is left as it was, and the session is
        // still activated.
        viewModel.accountRepository.findByAccountId(selectedAccountId)?.let { account ->
            viewModel.authDBRepository.updateSelectedAccountID(
                account.id,
                account.userName,
                account.type
            )
        }
        viewModel.sessionManagement.setState(SessionState.SessionActive)
        // This runs after the selected-account update above. The account passed in is whatever the
        // auth repository reports as last selected.
        viewModel.parentalControlManager.updateParentalControl(viewModel.authRepository.getLastSelectedAccount())
        // The JWT is published and the spinner hidden before the profile-selected event is set.
        viewModel._jwt.value = token
        viewModel.hideSpinner()
        viewModel._profileSelected.value = Event(Unit)
    }
}
