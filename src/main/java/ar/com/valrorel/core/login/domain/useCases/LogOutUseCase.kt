/*
 * Closes the session locally first and tells the server afterwards. The session token is read, the
 * cache is cleared and the logout type recorded. Then, if there was a token, a POST is launched on
 * the HTTP client's scope. invoke returns nothing, so the caller never sees how that call ends.
 */
package ar.com.valrorel.core.login.domain.useCases

import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.login.data.LoginRepository
import ar.com.valrorel.core.login.data.local.LoginDataCache
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Closes the session: the server is told (in the background, its answer is not awaited) and the
 * cached session is cleared at once.
 */
class LogOutUseCase internal constructor(private val repository: LoginRepository) {
    operator fun invoke(
        typeLogout: LoginDataCache.LogoutType = LoginDataCache.LogoutType.Volunteer,
        errorCode: ErrorNetwork? = null,
    ) {
        // Read before clear() so the logout call still carries the token of the session being
        // closed.
        val token = repository.cache.sessionToken
        repository.cache.clear()
        // Written after clear() so that the clearing cannot drop the type just recorded.
        repository.cache.lastLogoutType = typeLogout.name
        // With an empty token there is no server session to name, so no call is made.
        if (token.isNotEmpty()) {
            repository.http.scope.launch {
                repository.http.call(
                    "POST",
                    "auth/v2/provision/logout",
                    buildJsonObject {
                        put("type", JsonPrimitive(typeLogout.name))
                        // A null errorCode is sent as an empty string.
                        put("errorCode", JsonPrimitive(errorCode?.statusCode.orEmpty()))
                    },
                    token,
                )
            }
        }
    }
}
