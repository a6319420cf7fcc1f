/*
 * Retries the token request by showing the spinner and calling getNewToken with an attempt count
 * one higher than this one.
 */
package ar.com.valrorel.androidtv.splash

open class RetryTokenAction(
    private val model: SplashViewModel,
    private val accountId: String,
    private val isEthernetConnected: Boolean,
    private val attempt: Int
) {
    suspend fun invoke() {
        model.showSpinner()
        model.getNewToken(
            accountId,
            isEthernetConnected,
            attempt + 1
        )
    }
}
