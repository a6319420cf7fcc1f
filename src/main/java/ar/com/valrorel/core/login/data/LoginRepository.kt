package ar.com.valrorel.core.login.data

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.login.data.local.LoginDataCache
import ar.com.valrorel.core.login.data.remote.CoreHttpClient
import ar.com.valrorel.core.login.domain.models.LoginResponse
import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonElement

/**
 * The login calls: each opens a session from its answer (the session token and what the answer
 * tells about the customer go to the cache).
 */
internal class LoginRepository(
    val http: CoreHttpClient,
    val cache: LoginDataCache,
    private val settings: Settings,
) {
    /** The MAC address that the app stored for the deco. */
    val macAddress: String get() = settings.getString("macAddress", "")

    fun <T> wrap(block: suspend () -> Either<T, ErrorNetwork>): FlowWrapper<Either<T, ErrorNetwork>> =
        FlowWrapper(http.scope, flow { emit(block()) })

    suspend fun login(path: String, body: JsonElement): Either<LoginResponse, ErrorNetwork> =
        when (val result = http.call("POST", path, body)) {
            is Either.Success -> {
                val response = json.decodeFromJsonElement(LoginResponse.serializer(), result.value)
                cache.sessionToken = response.token
                cache.multiRightVuid = response.multiRightVuid
                cache.productType = response.productType
                cache.prmDeviceOs = response.prmDeviceOs
                cache.packs = response.packs
                if (response.flowAccessToken.isNotEmpty()) cache.flowAccessToken = response.flowAccessToken
                Either.success(response)
            }
            is Either.Fail -> result
        }
}
