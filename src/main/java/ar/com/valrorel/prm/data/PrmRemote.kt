package ar.com.valrorel.prm.data

import android.os.Build
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.buildErrorNetwork
import ar.com.valrorel.core.content.data.remote.CoreApi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The PRM service (prm/v1 on the web API's host): registering a device for playback, the content
 * source of a content and the concurrency checks. Answers are the service's JSON text; a refusal
 * becomes an ErrorNetwork with its status and body, flagged as a concurrency error when the
 * service says so.
 */
class PrmRemote(
    private val client: OkHttpClient = OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build(),
) {
    /** Registers this device with the session token; the answer holds tokenForPRM. */
    suspend fun register(sessionToken: String): Either<String, ErrorNetwork> =
        call("register", sessionToken, emptyMap(), buildJsonObject {
            put("deviceBrand", Build.BRAND)
            put("deviceModel", Build.MODEL)
            put("deviceOs", "AndroidTV_FF")
        })

    suspend fun contentSource(prmToken: String, query: Map<String, Any?>): Either<String, ErrorNetwork> =
        call("contentSource", prmToken, query, null)

    /** Tells the service that the playback starts (PLAY) or ends (STOP). */
    suspend fun concurrency(prmToken: String, body: JsonObject): Either<String, ErrorNetwork> =
        call("concurrency", prmToken, emptyMap(), body)

    private suspend fun call(path: String, token: String, query: Map<String, Any?>, body: JsonObject?): Either<String, ErrorNetwork> =
        withContext(Dispatchers.IO) {
            try {
                val url = "${CoreApi.HOST}/prm/v1/$path".toHttpUrl().newBuilder().apply {
                    query.forEach { (name, value) -> if (value != null) addQueryParameter(name, value.toString()) }
                }.build()
                val request = Request.Builder().url(url)
                    .header("Accept", "application/json")
                    .apply { if (token.isNotEmpty()) header("Authorization", token) }
                    .method(if (body == null) "GET" else "POST", body?.toString()?.toRequestBody(JSON))
                    .build()
                client.newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    if (response.isSuccessful) Either.success(text)
                    else Either.fail(
                        ErrorNetwork(
                            message = response.message,
                            serialError = text,
                            statusCode = response.code.toString(),
                            code = response.code,
                            body = text,
                            isConcurrencyError = response.code == CONCURRENCY_STATUS && text.contains(CONCURRENCY_ERROR),
                        )
                    )
                }
            } catch (e: Exception) {
                Either.fail(e.buildErrorNetwork())
            }
        }

    companion object {
        const val CONCURRENCY_STATUS = 465
        private const val CONCURRENCY_ERROR = "CONCURRENCY"
        private val JSON = "application/json".toMediaType()
    }
}
