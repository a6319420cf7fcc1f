package ar.com.valrorel.androidtv.profiles

import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.core.common.utils.ErrorNetwork

/**
 * Executes when the account token request for the selected profile fails.
 *
 * This class passes the relevant error message details into an event.
 *
 * @property viewModel The parent viewmodel integration.
 * @property errorModel Context containing descriptive errors.
 */
internal class SelectedAccountSdkErrorHandler(
    private val viewModel: ProfilesViewModel,
    private val errorModel: ErrorModelV2,
) {
    /**
     * Sends an error event into the channel informing that the selection failed.
     */
    suspend operator fun invoke(
        error: ErrorNetwork,
      ) {
        // The ErrorNetwork argument is not used. The event always carries errorModel's error, the
        // same one the success handler sends for a null token.
        viewModel.eventsChannel.send(
            ProfileEvents.GetAccountSdkError(
                errorModel.error
            )
        )
    }
}
