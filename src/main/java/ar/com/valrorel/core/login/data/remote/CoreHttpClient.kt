/*
 * Builds each request from a method, a path or full URL, an optional JSON body and an optional
 * token. It runs the request on the IO dispatcher and returns either the parsed JSON or an
 * ErrorNetwork, and any Exception inside call becomes a failure. The base URL is picked from the
 * settings on each request.
 */
package ar.com.valrorel.core.login.data.remote

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.buildErrorNetwork
import ar.com.valrorel.core.common.utils.json
import com.russhwolf.settings.Settings
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The HTTP calls of the core libraries (login, otp, accounts): JSON over OkHttp to the web API of
 * the country that the app stored under "countryNameGeoLocation" (Argentina when none is stored).
 * A non-2xx answer becomes an ErrorNetwork that carries the status and the error body.
 */
internal class CoreHttpClient(private val settings: Settings) {

    /** The scope that the use cases' flows belong to. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * One client serves every call, with 25-second connect and read timeouts.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(25, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .build()

    /**
     * This is read anew on every request, so a change to the stored country applies to the next
     * call. Any other value, including an empty one, gives the default.
     */
    val webBaseUrl: String
        get() = when (settings.getString(COUNTRY_KEY, "")) {
            "Uruguay" -> "https://web.tvapp.example.uy/"
            "Paraguay" -> "https://web.tvapp.example.py/"
            else -> "https://web.tvapp.example.ar/"
        }

    suspend fun call(
        method: String,
        url: String,
        body: JsonElement? = null,
        token: String? = null,
    ): Either<JsonElement, ErrorNetwork> = withContext(Dispatchers.IO) {
        try {
            // OkHttp refuses a POST without a body, so a bodiless POST sends an empty JSON object.
            // Other methods without a body send none.
            val requestBody = body?.toString()?.toRequestBody(JSON_TYPE)
                ?: if (method == "POST") "{}".toRequestBody(JSON_TYPE) else null
            // Full https URLs are used as they are, and anything else is appended to the base URL.
            // A token that is not blank goes in the Authorization header exactly as given, with no
            // scheme prefix added.
            val request = Request.Builder()
                .url(if (url.startsWith("https://")) url else webBaseUrl + url)
                .method(method, requestBody)
                .header("Accept", "application/json")
                .apply { if (!token.isNullOrBlank()) header("Authorization", token) }
                .build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (response.isSuccessful) {
                    // A blank 2xx body becomes JsonNull. Malformed JSON throws here, and the catch
                    // below turns it into a failure.
                    Either.success(if (text.isBlank()) JsonNull else json.parseToJsonElement(text))
                } else {
                    Either.fail(
                        ErrorNetwork(
                            message = response.message,
                            serialError = text,
                            statusCode = response.code.toString(),
                            code = response.code,
                            body = text,
                        ),
                    )
                }
            }
        } catch (e: Exception) {
            Either.fail(e.buildErrorNetwork())
        }
    }

    companion object {
        const val COUNTRY_KEY = "countryNameGeoLocation"
        private val JSON_TYPE = "application/json".toMediaType()
    }
}
