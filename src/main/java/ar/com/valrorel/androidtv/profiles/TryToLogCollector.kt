package ar.com.valrorel.androidtv.profiles

import ar.com.valrorel.androidtv.base.utils.Event
import ar.com.valrorel.androidtv.core.features.auth.models.SessionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the JWT token for the selected account and stores it in the shared preferences.
 *
 * @property viewModel ProfilesViewModel
 * @property selectedAccountId The id of the account being logged in.
 */
internal class TryToLogCollector(
    private val viewModel: ProfilesViewModel,
    private val selectedAccountId: String,
) : FlowCollector<String> {
    /**
     * Configures the session for the selected account, updates parental control
     * and emits the profile selected event.
     *
     * @param jwt The token received for the selected account.
     */
    override suspend fun emit(jwt: String) {
        // These steps are the same as in SelectedAccountSdkSuccessHandler, with no null check
        // because the flow emits String.
        viewModel.sharedPreferencesRepository.setJwt(jwt)

        viewModel.setAccountConfiguration(selectedAccountId)

        // When no account matches, the database update is skipped, but the session is still marked
        // active below.
        viewModel.accountRepository.findByAccountId(selectedAccountId)?.let { account ->
            viewModel.authDBRepository.updateSelectedAccountID(account.id, account.userName, account.type)
        }

        viewModel.sessionManagement.setState(SessionState.SessionActive)

        viewModel.parentalControlManager.updateParentalControl(viewModel.authRepository.getLastSelectedAccount())

        viewModel._jwt.value = jwt

        viewModel.hideSpinner()

        // The event is set last, after the JWT, session state and parental control are updated.
        viewModel._profileSelected.value = Event(Unit)
    }
}
