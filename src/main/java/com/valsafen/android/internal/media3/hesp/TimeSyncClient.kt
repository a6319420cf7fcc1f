/*
 * Tracks server time: fetch measures the clock offset once, then a background coroutine
 * re-measures every ten minutes, keeping the previous result when a measurement throws. stop
 * cancels that loop.
 */
package com.valsafen.android.internal.media3.hesp

import com.valsafen.android.internal.network.NetworkClient
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimeSyncClient(
    private var result: ReferenceTimes,
    private val timeServerUrl: URL,
    private val network: NetworkClient,
) {

    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        scope.launch {
            sync()
        }
    }

    private suspend fun sync() {
        while (true) {
            // This is 600,000 ms, so the first re-measure comes ten minutes after construction,
            // because fetch has already measured once.
            delay(60000L * 10)
            try {
                this.result = TimeProbe.measureClockOffset(timeServerUrl, network)
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    val offset: Long
        get() = result.localTimeMs - result.serverTime

    /**
     * Adds the local time elapsed since the measurement to the server time; for example, local
     * 1000, server 5000 and now 1300 give 5300.
     */
    fun getCurrentTime(): Long = System.currentTimeMillis() - result.localTimeMs + result.serverTime

    fun stop() {
        scope.cancel()
    }

    companion object {
        suspend fun fetch(timeServer: String, networkImpl: NetworkClient): TimeSyncClient {
            val url = URL(timeServer)
            val result = TimeProbe.measureClockOffset(url, networkImpl)
            return TimeSyncClient(result, url, networkImpl)
        }
    }
}
