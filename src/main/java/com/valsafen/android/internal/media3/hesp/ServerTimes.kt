/*
 * Plain holder, not marked serializable, of three millisecond readings: now, round-trip time and
 * time-source time.
 */
package com.valsafen.android.internal.media3.hesp

data class ServerTimes(
    val nowMs: Long,
    val rttMs: Long,
    val timeOnTimeSourceMs: Long,

)
