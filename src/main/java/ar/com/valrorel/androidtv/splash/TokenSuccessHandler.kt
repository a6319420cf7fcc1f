/*
 * Stores a received token as both the current and primary JWT, then loads user data; a null token
 * does nothing.
 */
package ar.com.valrorel.androidtv.splash

open class TokenSuccessHandler(
    private val model: SplashViewModel,
    private val isEthernetConnected: Boolean
) {
    suspend fun invoke(token: String?) {
        token?.let {
            model.sharedPreferencesRepository.jwt = it
            model.sharedPreferencesRepository.primaryJwt = it
            model.getUserData(isEthernetConnected)
        }
    }
}
