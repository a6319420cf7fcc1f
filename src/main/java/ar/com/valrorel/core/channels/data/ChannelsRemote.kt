package ar.com.valrorel.core.channels.data

import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.buildErrorNetwork
import ar.com.valrorel.core.common.utils.Either
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The channels service: baseUrl gives the API root (ending in "/") and token the session's
 * Authorization value, both read on every call. Answers are the service's JSON text.
 */
class ChannelsRemote(
    private val client: OkHttpClient,
    private val baseUrl: () -> String,
    private val token: () -> String,
) {
    /** The line-up; with applyEntitlements only the channels that the account may watch. */
    fun channels(applyEntitlements: Boolean): Either<String, ErrorNetwork> =
        call("content/channels", mapOf("applyEntitlements" to applyEntitlements.toString()))

    /** The programs of each channel in the range, one list a channel, in the order asked. */
    fun channelsContent(channelsIds: List<String>, startDate: Long, endDate: Long): Either<String, ErrorNetwork> =
        call(
            "content/channel/mobile",
            mapOf("dateFrom" to startDate.toString(), "dateTo" to endDate.toString()),
            channelsIds.joinToString(",", "[", "]") { "\"$it\"" },
        )

    private fun call(path: String, query: Map<String, String>, body: String? = null): Either<String, ErrorNetwork> =
        try {
            val url = (baseUrl() + path).toHttpUrl().newBuilder().apply {
                query.forEach { (name, value) -> addQueryParameter(name, value) }
            }.build()
            val request = Request.Builder()
                .url(url)
                .header("Authorization", token())
                .header("Accept", "application/json")
                .method(if (body == null) "GET" else "POST", body?.toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (response.isSuccessful) Either.success(text)
                else Either.fail(ErrorNetwork(serialError = text, statusCode = response.code.toString()))
            }
        } catch (e: Exception) {
            Either.fail(e.buildErrorNetwork())
        }
}
