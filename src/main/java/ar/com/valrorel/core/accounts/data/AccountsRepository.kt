/*
 * Gives the account use cases their path to the service: call sends a request with the session
 * token kept in cache and decodes a Success with the given serializer, and wrap hands such a call
 * to the caller as a FlowWrapper on the HTTP client's scope.
 */
package ar.com.valrorel.core.accounts.data

import ar.com.valrorel.core.accounts.domain.IAccountsRepository
import ar.com.valrorel.core.accounts.domain.models.ClientDevice
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.login.data.local.LoginDataCache
import ar.com.valrorel.core.login.data.remote.CoreHttpClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** The account calls: each sends the session token that login opened. */
internal class AccountsRepository(
    private val http: CoreHttpClient,
    val cache: LoginDataCache,
) : IAccountsRepository {

    /**
     * The flow is cold, so block runs only when the flow is collected, and again on each
     * collection.
     */
    fun <T> wrap(block: suspend () -> Either<T, ErrorNetwork>): FlowWrapper<Either<T, ErrorNetwork>> =
        FlowWrapper(http.scope, flow { emit(block()) })

    suspend fun <T> call(
        method: String,
        path: String,
        serializer: KSerializer<T>,
        body: JsonElement? = null,
    ): Either<T, ErrorNetwork> =
        http.call(method, path, body, cache.sessionToken).map { json.decodeFromJsonElement(serializer, it) }

    /**
     * No request is made: the OS name is read from cache when this is called, not when the flow is
     * collected.
     */
    override fun getClientDevice(): Flow<Either<ClientDevice, ErrorNetwork>> =
        flowOf(Either.success(ClientDevice(cache.prmDeviceOs)))
}
