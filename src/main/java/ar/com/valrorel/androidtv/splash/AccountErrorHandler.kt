/*
 * Reports a failed account lookup to the splash screen by sending a GetAccountError event that
 * carries the error from the stored ErrorModelV2.
 */
package ar.com.valrorel.androidtv.splash

import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.core.common.utils.ErrorNetwork

open class AccountErrorHandler(
    private val model: SplashViewModel,
    private val errorModel: ErrorModelV2
) {
    suspend fun invoke(error: ErrorNetwork) {
        model.eventsChannel.send(SplashViewModel.SplashEvents.GetAccountError(errorModel.error))
    }
}
