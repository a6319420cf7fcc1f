package ar.com.valrorel.androidtv.profiles

import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

/**
 * Provides branch routing for the result of selecting a profile.
 *
 * It evaluates [Either] type parameters representing success or error.
 * In turn it acts as a dispatcher that tells either [SelectedAccountSdkSuccessHandler]
 * or [SelectedAccountSdkErrorHandler] what to do.
 *
 * @property viewModel The parent view model.
 * @property selectedAccountId String containing unique ID to get auth token for.
 * @property errorModel Context regarding errors.
 */
internal class SelectedAccountSdkEitherHandler(
    private val viewModel: ProfilesViewModel,
    private val selectedAccountId: String,
    private val errorModel: ErrorModelV2,
) {
    /**
     * Routes logic between happy and sad paths.
     *
     * @param result Contains an [Either] wrapped string of a token value
     * or a network error failure.
     */
    suspend operator fun invoke(result: Either<String, ErrorNetwork>?) {
        // A null result does nothing: no event is sent and the spinner is not hidden.
        if (result != null) {
            // Both handlers are built fresh for each result and share one errorModel.
            val successHandler = SelectedAccountSdkSuccessHandler(viewModel, selectedAccountId, errorModel)
            val errorHandler = SelectedAccountSdkErrorHandler(viewModel, errorModel)
            // The token goes to the success handler, which still checks it for null.
            result.suspendFold(
                success = { successHandler(it) },
                failure = { errorHandler(it) }
            )
        }
    }
}
