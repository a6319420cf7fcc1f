/*
 * Runs each HTTP call of the core libraries through one OkHttp client with a 15-second call
 * timeout, and hands use cases their answers as flows. get, post and delete all go through call,
 * which builds the url with urlOf, adds the query and headers, and turns the response into an
 * Either. That Either holds the body text on a 2xx, an ErrorNetwork with the status and body
 * otherwise, or one built from any exception. wrap puts a use case's single result on the IO
 * dispatcher as a FlowWrapper tied to scope.
 */
package ar.com.valrorel.core.content.data.remote

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.common.utils.buildErrorNetwork
import ar.com.valrorel.core.content.data.StoreMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * The web API as the core libraries call it: the account's token (from the app, through the
 * StoreMediator) as Authorization, JSON in and out. A path is taken under api/v1/; a uri that the
 * API gave (it starts with "/") is taken from the host.
 */
class CoreApi(
    private val storeMediator: StoreMediator,
    private val client: OkHttpClient = OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build(),
) {
    /** Where the flows of the use cases run. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun get(path: String, query: Map<String, Any?> = emptyMap()): Either<String, ErrorNetwork> =
        call("GET", path, query, null)

    suspend fun post(path: String, query: Map<String, Any?> = emptyMap(), body: String = "{}"): Either<String, ErrorNetwork> =
        call("POST", path, query, body)

    suspend fun delete(path: String, query: Map<String, Any?> = emptyMap()): Either<String, ErrorNetwork> =
        call("DELETE", path, query, null)

    /** A use case's answer: one call, run on the scope's dispatcher. */
    fun <T> wrap(block: suspend () -> T): FlowWrapper<T> = FlowWrapper(scope, flow { emit(block()) }.flowOn(Dispatchers.IO))

    private suspend fun call(method: String, path: String, query: Map<String, Any?>, body: String?): Either<String, ErrorNetwork> =
        withContext(Dispatchers.IO) {
            try {
                val url = urlOf(path).newBuilder().apply {
                    // Null values are left out, so callers can pass optional parameters; other
                    // values go as their toString, so 5 becomes "5".
                    query.forEach { (name, value) -> if (value != null) addQueryParameter(name, value.toString()) }
                }.build()
                // The Authorization header is added only when the app returns a non-empty token;
                // with a null or empty token the call goes without it.
                val request = Request.Builder().url(url)
                    .header("Accept", "application/json")
                    .apply { storeMediator.getAccountJWT()?.takeIf { it.isNotEmpty() }?.let { header("Authorization", it) } }
                    .method(method, body?.toRequestBody(JSON))
                    .build()
                // use closes the response on every path; a non-2xx body is kept as serialError so
                // that ErrorNetwork can read the service's error fields from it.
                client.newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    if (response.isSuccessful) Either.success(text)
                    else Either.fail(ErrorNetwork(serialError = text, statusCode = response.code.toString(), code = response.code))
                }
            } catch (e: Exception) {
                // Timeouts, malformed urls and I/O failures arrive here as a Fail instead of being
                // thrown into the caller's flow.
                Either.fail(e.buildErrorNetwork())
            }
        }

    /**
     * For example, "content/binge" becomes HOST/api/v1/content/binge, "/x/y" becomes HOST/x/y, and
     * a url starting with http is kept as it is.
     */
    private fun urlOf(path: String) = when {
        path.startsWith("http") -> path
        path.startsWith("/") -> HOST + path
        else -> "$HOST/api/v1/$path"
    }.toHttpUrl()

    companion object {
        const val HOST = "https://web.tvapp.example.ar"
        private val JSON = "application/json".toMediaType()
    }
}
