/*
 * Serves Media3 HTTP reads through the NetworkClient, so each request goes out as an interceptable
 * request. Callers call open first: it merges headers, sends the request on a blocking IO
 * coroutine, turns error statuses into Media3 exceptions and skips ahead when the server ignored
 * the Range header. read then pulls bytes from the body stream up to the computed length, and
 * close releases the stream and the request. The transferOpen flag makes each transferStarted pair
 * with one transferEnded across open and close. The nested Factory builds each instance with the
 * factory's default request properties.
 */
package com.valsafen.android.internal.media3

import android.net.Uri

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Util
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.HttpDataSource.BaseFactory
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.datasource.HttpDataSource.RequestProperties
import androidx.media3.datasource.HttpUtil

import com.google.common.net.HttpHeaders
import com.valsafen.android.api.network.http.RequestMediaType
import com.valsafen.android.api.network.http.RequestSubType
import com.valsafen.android.api.network.http.RequestType
import com.valsafen.android.api.network.http.ResponseType
import com.valsafen.android.internal.network.NetworkClient
import com.valsafen.android.internal.http.HttpResponse
import com.valsafen.android.internal.http.InterceptableRequest

import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.net.URL
import java.util.zip.GZIPInputStream

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Passing true to BaseDataSource marks this as a network source for transfer listeners.
 */
class NetworkHttpDataSource(
    private val network: NetworkClient,
    private val defaultRequestProperties: HttpDataSource.RequestProperties
) : BaseDataSource(true), HttpDataSource {

    /**
     * Held from open until closeRequest, which close calls and which open calls on error statuses
     * and IOException paths.
     */
    private var currentRequest: InterceptableRequest? = null
    private var inputStream: InputStream? = null
    /**
     * True only between transferStarted and the matching transferEnded in close, so a close with
     * no started transfer reports nothing.
     */
    private var transferOpen = false
    private var responseCode = 0
    /**
     * Replaced on each open, with each header name mapped to a one-element list.
     */
    private var responseHeaders: Map<String, List<String>> = mutableMapOf()
    private var responseUri: Uri? = null
    /**
     * Bytes left to deliver after any skip, or C.LENGTH_UNSET when unknown; read stops at this
     * limit.
     */
    private var contentLength: Long = 0
    /**
     * Counts only bytes returned by read, not the bytes skipped in open.
     */
    private var bytesRead: Long = 0
    /**
     * Per-instance headers set through setRequestProperty; in open they override the factory
     * defaults.
     */
    private val requestProperties = RequestProperties()
    private var dataSpec: DataSpec? = null

    private fun closeRequest() {
        currentRequest?.close()
        currentRequest = null
    }

    override fun clearAllRequestProperties() {
        requestProperties.clear()
    }

    override fun clearRequestProperty(name: String) {
        requestProperties.remove(name)
    }

    /**
     * The finally block runs even when open failed part-way, so a failed skip leaves the stream
     * and the transfer to be released here.
     */
    override fun close() {
        try {
            inputStream?.close()
        } catch (ex: IOException) {
            throw HttpDataSourceException(
                ex,
                dataSpec!!,
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                HttpDataSourceException.TYPE_CLOSE
            )
        } finally {
            inputStream = null
            closeRequest()

            if (transferOpen) {
                transferOpen = false
                transferEnded()
            }
        }
    }

    override fun getResponseCode(): Int {
        return responseCode
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return responseHeaders
    }

    override fun getUri(): Uri? {
        // Prefers the URL reported by the response and falls back to the requested URI before any
        // response exists.
        return responseUri ?: dataSpec?.uri
    }

    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec

        bytesRead = 0
        contentLength = 0

        transferInitializing(dataSpec)

        // Later puts win, so precedence rises from factory defaults to instance properties to the
        // data spec's own headers.
        val headers = mutableMapOf<String, String>()
        headers.putAll(defaultRequestProperties.snapshot)
        headers.putAll(requestProperties.snapshot)
        headers.putAll(dataSpec.httpRequestHeaders)

        // Add a `Range` header when the data spec requests a sub-range.
        val rangeHeader = HttpUtil.buildRangeRequestHeader(dataSpec.position, dataSpec.length)
        // For position 100 and length 50 the header is bytes=100-149; position 0 with an unset
        // length gives null, and the whole resource is requested.
        if (rangeHeader != null) {
            headers[HttpHeaders.RANGE] = rangeHeader
        }

        // Create the request through the network client so it can be intercepted.
        val request: InterceptableRequest =
            network.createInterceptableRequest(
                method = dataSpec.httpMethodString,
                url = URL(dataSpec.uri.toString()),
                requestHeaders = headers,
                requestBody = dataSpec.httpBody,
                requestType = RequestType.UNKNOWN,
                requestSubType = RequestSubType.UNKNOWN,
                requestMediaType = RequestMediaType.UNKNOWN,
                responseType = ResponseType.UNKNOWN,
            )
        currentRequest = request

        val networkResponse: HttpResponse
        networkResponse = try {
            // runBlocking parks the calling loader thread until the suspending open finishes on
            // the IO dispatcher.
            runBlocking(Dispatchers.IO) {
                request.open()
            }
        } catch (ex: IOException) {
            // Only IOException is wrapped here; other exceptions from open propagate unchanged.
            closeRequest();

            throw HttpDataSourceException.createForIOException(ex, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }

        val responseCode = networkResponse.status
        val responseCodeStatusMessage = networkResponse.statusText
        val responseHeaders = mutableMapOf<String, List<String>>()
        networkResponse.headers.forEach { (name, value) ->
            responseHeaders[name] = listOf(value)
        }

        this.responseCode = responseCode
        this.responseHeaders = responseHeaders
        this.responseUri = Uri.parse(networkResponse.url.toString())

        // Check for a valid response code.
        if (responseCode !in 200..299) {
            if (responseCode == 416) {
                val documentSize = HttpUtil.getDocumentSize(networkResponse.headers[HttpHeaders.CONTENT_RANGE])
                if (dataSpec.position == documentSize) {
                    // opened request at the end of the data: return a zero length content.
                    transferOpen = true
                    transferStarted(dataSpec)

                    // This path attaches no body stream; the returned length is 0 when the
                    // requested length is unset and the requested length otherwise.
                    return when (dataSpec.length) {
                        C.LENGTH_UNSET.toLong() -> 0
                        else -> dataSpec.length
                    }
                }
            }

            // The error body is read for the exception; a failed read yields an empty array, and
            // the request is closed either way.
            val errorResponseBody: ByteArray = try {
                runBlocking(Dispatchers.IO) {
                    networkResponse.getBody()
                }
            } catch (ex: IOException) {
                Util.EMPTY_BYTE_ARRAY
            } finally {
                closeRequest()
            }

            // A 416 that was not at the end of the data gets a read-position-out-of-range cause.
            val cause: IOException? =
                if (responseCode == 416) DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE) else null

            throw InvalidResponseCodeException(
                responseCode,
                responseCodeStatusMessage,
                cause,
                responseHeaders,
                dataSpec,
                errorResponseBody
            )
        }

        // A 200 response holds the data from the start, so skip up to the requested position.
        var bytesToSkip = if ((responseCode == 200)) dataSpec.position else 0L

        // Determine the length of the data to be read, after skipping.
        val isGzip = networkResponse.headers[HttpHeaders.CONTENT_ENCODING].equals("gzip", true)
        // Under gzip, Content-Length counts encoded bytes, so header lengths are trusted only for
        // unencoded bodies.
        if (!isGzip) {
            this.contentLength = if (dataSpec.length != C.LENGTH_UNSET.toLong()) {
                dataSpec.length
            } else {
                val contentLength = HttpUtil.getContentLength(
                    networkResponse.headers[HttpHeaders.CONTENT_LENGTH],
                    networkResponse.headers[HttpHeaders.CONTENT_RANGE]
                )
                // Example: a 200 with Content-Length 5000 and position 1000 gives 4000, while a
                // 206 with Content-Range bytes 1000-4999/5000 gives 4000 with no skip.
                if (contentLength == C.LENGTH_UNSET.toLong()) C.LENGTH_UNSET.toLong() else contentLength - bytesToSkip
            }
        } else {
            // Gzip is enabled: use the requested length.
            this.contentLength = dataSpec.length
        }

        // Open the response body stream.
        var stream: InputStream? = null
        try {
            stream = networkResponse.getBodyAsStream(131072)

            // Gzip data.
            if (isGzip) {
                // Building a GZIPInputStream reads the gzip header, so a malformed body fails
                // here, inside the try.
                stream = GZIPInputStream(stream)
            }
        } catch (ex: IOException) {
            stream?.close()
            closeRequest()

            throw HttpDataSourceException(
                ex,
                dataSpec,
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                HttpDataSourceException.TYPE_OPEN)
        }

        this.inputStream = stream
        this.transferOpen = true
        // The transfer starts before the skip, so skipped bytes are still reported through
        // bytesTransferred.
        transferStarted(dataSpec)

        try {
            val buffer = ByteArray(8192)
            while (bytesToSkip > 0) {
                val skipLen = min(bytesToSkip, buffer.size.toLong()).toInt()
                // Reads at most 8192 bytes per pass, so skipping 20000 takes passes of 8192, 8192
                // and 3616 when each read fills its request.
                val readNum = stream!!.read(buffer, 0, skipLen)

                // An interrupt seen between reads aborts open as an IO failure.
                if (Thread.currentThread().isInterrupted) {
                    throw HttpDataSourceException(
                        InterruptedIOException(),
                        dataSpec,
                        PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                        HttpDataSourceException.TYPE_OPEN
                    )
                }

                // The stream ended before the requested position was reached.
                if (readNum == C.RESULT_END_OF_INPUT) {
                    throw HttpDataSourceException(
                        dataSpec,
                        PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
                        HttpDataSourceException.TYPE_OPEN
                    )
                }

                bytesToSkip -= readNum.toLong()
                bytesTransferred(readNum)
            }
        }
        catch (ex: IOException) {
            // Only the request is closed here; inputStream and transferOpen stay set for close to
            // clean up.
            closeRequest()

            // Media3 exceptions thrown above are rethrown as they are; other IO errors are wrapped
            // as open failures.
            if (ex is HttpDataSourceException) {
                throw ex
            }
            throw HttpDataSourceException(
                ex,
                dataSpec,
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                HttpDataSourceException.TYPE_OPEN
            );
        }

        // May be C.LENGTH_UNSET, which tells Media3 to read until the end of input.
        return this.contentLength
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        // A zero-length request returns 0 without touching the stream.
        if (length == 0) {
            return 0
        }

        var readLength = length
        if (contentLength != C.LENGTH_UNSET.toLong()) {
            val bytesRemaining = contentLength - bytesRead
            if (bytesRemaining == 0L) {
                return C.RESULT_END_OF_INPUT
            }
            // With contentLength 4000, bytesRead 3900 and length 8192, at most 100 bytes are
            // requested; once bytesRead reaches 4000, the next call returns end of input.
            readLength = min(readLength.toLong(), bytesRemaining).toInt()
        }

        // When the length is unknown, end of input comes only from the stream itself.
        val read = inputStream!!.read(buffer, offset, readLength)
        if (read == C.RESULT_END_OF_INPUT) {
            return C.RESULT_END_OF_INPUT
        }

        bytesRead += read.toLong()
        bytesTransferred(read)

        return read
    }

    override fun setRequestProperty(name: String, value: String) {
        requestProperties[name] = value
    }

    /** [DataSource.Factory] for [NetworkHttpDataSource]. */
    class Factory(private val network: NetworkClient) : BaseFactory() {

        /**
         * Each source gets the factory's default properties plus its own empty property set.
         */
        override fun createDataSourceInternal(
            defaultRequestProperties: RequestProperties
        ): NetworkHttpDataSource {
            return NetworkHttpDataSource(
                network,
                defaultRequestProperties
            )
        }
    }
}
