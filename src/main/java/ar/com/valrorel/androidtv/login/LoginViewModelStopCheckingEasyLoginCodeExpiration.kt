/*
 * Cancels the job and waits for it to complete, then clears the view model's expiration-check job
 * reference.
 */
package ar.com.valrorel.androidtv.login

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

private class LoginViewModelStopCheckingEasyLoginCodeExpiration(
    private val job: Job,
    private val viewModel: LoginViewModel
) {

    suspend operator fun invoke() = with(job) {
        cancelAndJoin()
        viewModel.checkEasyLoginCodeExpirationJob = null
    }
}
