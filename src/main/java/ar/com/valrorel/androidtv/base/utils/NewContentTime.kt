/*
 * Classifies content as past, present or future and derives progress percentages. Both the
 * classification and the remaining time are fixed at construction from the clock at that moment.
 * Times are epoch milliseconds, while duration is in seconds.
 */
package ar.com.valrorel.androidtv.base.utils

import java.util.Date

class NewContentTime(
    private val startTime: Long = 0,
    private val endTime: Long = 0,
    private val duration: Int = 0,
    private val contentType: String
) {

    var moment = getContentTime()

    private val remainingSeconds: Long

    init {
        // When endTime is 0, the end is computed as startTime plus duration. For example, a start
        // 30 minutes ago with a duration of 3600 gives 1800 remaining seconds.
        remainingSeconds = if(endTime != 0L){
            (endTime - Date().time) / 1000
        } else {
            (startTime + (duration * 1000) - Date().time) / 1000
        }
    }


    /**
     * With duration 3600 and 900 seconds remaining, this gives (3600 − 900) × 100 / 3600 = 75.
     */
    fun getLiveTVPercent() =
        if (duration != 0) ((duration - remainingSeconds) * 100 / duration).toInt() else 0

    /**
     * The divisor is runtime, then duration, then 100. A bookmark of 50 with runtime 200 gives 25.
     */
    fun getVodPercent(bookmarkPosition: Int, runtime: Int) =
        bookmarkPosition * 100 / if (runtime > 0) runtime else if (duration > 0) duration else 100

    private fun getContentTime(): Moment {
        if (contentType == "TV_CHANNEL") {
            return Moment.PRESENT
        }

        val currentTime = Date().time
        val contentStartTime = startTime
        val contentEndTime = endTime

        return when {
            contentStartTime > currentTime -> Moment.FUTURE
            // An unset endTime of 0 makes any content that has already started count as PAST.
            contentEndTime < currentTime -> Moment.PAST
            else -> Moment.PRESENT
        }

    }

    enum class Moment {
        PAST,
        PRESENT,
        FUTURE,
        PAGE
    }
}
