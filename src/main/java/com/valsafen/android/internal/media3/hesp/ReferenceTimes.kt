package com.valsafen.android.internal.media3.hesp

/**
 * Holder for reference server time and the corresponding local time
 */
data class ReferenceTimes(val serverTimeMs: Long, val localTimeMs: Long)
