/*
 * Start and end times plus a back-to-live flag, defaulting to zero and false.
 */
package ar.com.valrorel.androidtv.epg

data class CurrentTimeOnFocus(
    val startTime: Long = 0,
    val endTime: Long = 0,
    val backToLive: Boolean = false,
)
