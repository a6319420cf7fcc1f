// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.http

import com.valsafen.android.api.contentprotection.Request
import com.valsafen.android.api.contentprotection.Response
import java.io.BufferedInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An HTTP answer: its body is either given or read once from the stream. */
class HttpResponse(
    override val request: Request,
    override val url: String,
    override val status: Int,
    override val statusText: String,
    override val headers: Map<String, String>,
    body: ByteArray?,
    private val stream: InputStream? = null,
) : Response {
    override var body: ByteArray? = body
        private set

    suspend fun getBody(): ByteArray = body ?: withContext(Dispatchers.IO) {
        stream?.use { it.readBytes() } ?: ByteArray(0)
    }.also { body = it }

    fun getBodyAsStream(bufferSize: Int): InputStream =
        body?.inputStream() ?: BufferedInputStream(stream ?: ByteArray(0).inputStream(), bufferSize)
}
