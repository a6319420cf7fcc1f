/*
 * Routes a token request result: a token goes to TokenSuccessHandler, which stores it and loads
 * user data, and a network error goes to AccountErrorHandler.
 */
package ar.com.valrorel.androidtv.splash

import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

open class EitherTokenHandler(
    private val model: SplashViewModel,
    private val isEthernetConnected: Boolean,
    private val errorModel: ErrorModelV2
) {
    suspend fun invoke(result: Either<String, ErrorNetwork>?) {
        // A null result triggers neither handler; the String side is the token and the
        // ErrorNetwork side the failure.
        result?.suspendFold(
            { TokenSuccessHandler(model, isEthernetConnected).invoke(it) },
            { AccountErrorHandler(model, errorModel).invoke(it) }
        )
    }
}
