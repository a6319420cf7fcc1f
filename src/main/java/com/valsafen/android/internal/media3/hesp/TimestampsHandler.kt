package com.valsafen.android.internal.media3.hesp

/**
 * All three values are milliseconds; only the latency is an Int.
 */
interface TimestampsHandler {

    /**
     * @param dtsMs decoder timestamp in milliseconds
     * @param ingestMs ingest timestamp in milliseconds
     * @param engineLatencyMs engine latency in milliseconds
     */
    fun report(
        dtsMs: Long, ingestMs: Long, engineLatencyMs: Int
    )

}
