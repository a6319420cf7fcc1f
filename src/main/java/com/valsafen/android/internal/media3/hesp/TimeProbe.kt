package com.valsafen.android.internal.media3.hesp

import com.valsafen.android.internal.network.NetworkClient
import java.net.URL
import java.util.LinkedHashMap

/**
 * Pairs a server time with the local clock. Example: a body of "12.5" and a round trip of 40 ms
 * give timeOnReferenceMs 12480, paired with the local time when the request started.
 */
suspend fun measureClockOffset(
    url: URL,
    client: NetworkClient
): ReferenceTimes {
    // A slow first round trip is measured once more.
    var serverTime = measureRoundTrip(url, client)
    // The second measurement replaces the first even if it is slower.
    if (serverTime.rttMs > 20) {
        serverTime = measureRoundTrip(url, client)
    }
    // The server time is assumed to be read halfway through the round trip.
    return ReferenceTimes(
        timeOnReferenceMs = serverTime.timeOnTimeSourceMs - serverTime.rttMs / 2,
        nowMs = serverTime.nowMs
    )
}

suspend fun sampleRoundTrip(
    url: URL,
    client: NetworkClient
): ServerTimes {
    return measureRoundTrip(url, client)
}

suspend fun measureRoundTrip(url: URL, client: NetworkClient): ServerTimes {
    val nowMs = System.currentTimeMillis()
    val response = client.createInterceptableRequest(
        method = "GET",
        url = url,
        headers = LinkedHashMap(),
    ).open()

    // Only the time until open() returns is counted; the body is parsed after the measurement.
    val rttMs = System.currentTimeMillis() - nowMs
    // The response body holds the server time in seconds.
    return ServerTimes(
        nowMs = nowMs,
        rttMs = rttMs,
        timeOnTimeSourceMs = (response.getBody().toString(Charsets.UTF_8).toDouble() * 1000).toLong()
    )
}
