// Stand-in for ExoPlayer 2's okhttp extension (com.google.android.exoplayer:extension-okhttp, not served):
// an HttpDataSource whose requests OkHttp sends, so the client's interceptors see them.
package com.google.android.exoplayer2.ext.okhttp

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpUtil
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OkHttpDataSource(
    private val callFactory: Call.Factory,
    private val defaultRequestProperties: HttpDataSource.RequestProperties,
) : BaseDataSource(true), HttpDataSource {

    class Factory(private val callFactory: Call.Factory) : HttpDataSource.BaseFactory() {
        override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties) =
            OkHttpDataSource(callFactory, defaultRequestProperties)
    }

    private val requestProperties = HttpDataSource.RequestProperties()
    private var dataSpec: DataSpec? = null
    private var response: Response? = null
    private var stream: InputStream? = null
    private var bytesToRead = C.LENGTH_UNSET.toLong()
    private var bytesRead = 0L
    private var opened = false

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec
        bytesRead = 0
        transferInitializing(dataSpec)
        val builder = okhttp3.Request.Builder().url(dataSpec.uri.toString())
        (defaultRequestProperties.snapshot + requestProperties.snapshot + dataSpec.httpRequestHeaders)
            .forEach { (name, value) -> builder.header(name, value) }
        HttpUtil.buildRangeRequestHeader(dataSpec.position, dataSpec.length)?.let { builder.header("Range", it) }
        val body = dataSpec.httpBody?.toRequestBody()
            ?: if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) ByteArray(0).toRequestBody() else null
        builder.method(dataSpec.httpMethodString, body)
        val answer = try {
            callFactory.newCall(builder.build()).execute()
        } catch (e: IOException) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN)
        }
        response = answer
        // Every unsuccessful code throws here. The library's source instead treats a 416 for a
        // range starting at the document's end as an empty read, and it also rejects content types
        // its predicate refuses.
        if (!answer.isSuccessful) {
            val errorBody = answer.body?.bytes() ?: ByteArray(0)
            closeResponse()
            throw HttpDataSource.InvalidResponseCodeException(
                answer.code, answer.message, null, answer.headers.toMultimap(), dataSpec, errorBody,
            )
        }
        val skip = if (answer.code == 200 && dataSpec.position != 0L) dataSpec.position else 0L
        val contentLength = answer.body?.contentLength() ?: -1L
        bytesToRead = when {
            dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
            contentLength != -1L -> contentLength - skip
            else -> C.LENGTH_UNSET.toLong()
        }
        // A single InputStream.skip may skip fewer bytes than asked without any error. The
        // library's source skips fully and throws if the stream ends first.
        stream = answer.body?.byteStream()?.also { if (skip > 0) it.skip(skip) }
        opened = true
        transferStarted(dataSpec)
        return bytesToRead
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        var toRead = length
        if (bytesToRead != C.LENGTH_UNSET.toLong()) {
            val remaining = bytesToRead - bytesRead
            if (remaining == 0L) return C.RESULT_END_OF_INPUT
            toRead = minOf(toRead.toLong(), remaining).toInt()
        }
        val read = try {
            stream?.read(buffer, offset, toRead) ?: C.RESULT_END_OF_INPUT
        } catch (e: IOException) {
            throw HttpDataSourceException.createForIOException(e, dataSpec!!, HttpDataSourceException.TYPE_READ)
        }
        if (read == -1) return C.RESULT_END_OF_INPUT
        bytesRead += read
        bytesTransferred(read)
        return read
    }

    override fun getUri() = response?.request?.url?.toString()?.let { android.net.Uri.parse(it) } ?: dataSpec?.uri

    override fun getResponseCode() = response?.code ?: -1

    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

    override fun setRequestProperty(name: String, value: String) = requestProperties.set(name, value)

    override fun clearRequestProperty(name: String) = requestProperties.remove(name)

    override fun clearAllRequestProperties() = requestProperties.clear()

    override fun close() {
        if (opened) {
            opened = false
            transferEnded()
        }
        closeResponse()
    }

    private fun closeResponse() {
        stream = null
        response?.close()
        response = null
    }

}
