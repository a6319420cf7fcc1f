package com.valsafen.android.internal.media3.hesp

class LatencyCalculator {

    // Offsets between server media time and local absolute timestamp
    private var primaryOffset: Long? = null
    private var secondaryOffset: Long? = null

    // Used only when neither of the offsets above is set
    private var fallbackOffset: Long? = null

    /**
     * Offset is server minus local time, e.g. local 1000 and server 5000 give 4000, which
     * getServerTime adds to the current clock.
     */
    fun setPrimaryOffset(localAbsoluteTimestamp: Long, serverMediaTime: Long) {
        primaryOffset = serverMediaTime - localAbsoluteTimestamp
    }

    fun setSecondaryOffset(localAbsoluteTimestamp: Long, serverMediaTime: Long) {
        secondaryOffset = serverMediaTime - localAbsoluteTimestamp
    }

    fun setFallbackOffset(localAbsoluteTimestamp: Long, serverMediaTime: Long) {
        fallbackOffset = serverMediaTime - localAbsoluteTimestamp
    }

    fun getServerTime(): Long? {
        // The smallest of the set offsets wins
        val offset = listOfNotNull(secondaryOffset, primaryOffset).minOrNull()
            ?: fallbackOffset ?: return null
        return System.currentTimeMillis() + offset
    }

    /**
     * fallbackOffset is kept, so getServerTime still returns a value through it after clearing.
     */
    fun clearOffsets() {
        primaryOffset = null
        secondaryOffset = null
    }

    /**
     * Null when no offset is set; positive when the estimated server time is ahead of currentTime.
     */
    fun getTimeRemaining(currentTime: Long): Long? {
        return getServerTime()?.let { it - currentTime }
    }
}
