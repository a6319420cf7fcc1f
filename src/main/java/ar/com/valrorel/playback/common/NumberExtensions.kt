/*
 * Time unit conversions through TimeUnit. Int input is widened to Long first.
 */
package ar.com.valrorel.playback.common

import java.util.concurrent.TimeUnit

fun Int.minutesToMillis(): Long = TimeUnit.MINUTES.toMillis(this.toLong())

fun Int.minutesToSeconds(): Long = TimeUnit.MINUTES.toSeconds(this.toLong())

fun Int.secondsToMillis(): Long = TimeUnit.SECONDS.toMillis(this.toLong())

/**
 * Subtracts 86,400,000 ms, which is one day; for example, 86,400,000 becomes 0.
 */
fun Long.millisOneDayBefore(): Long = this - (24 * 60 * 60 * 1000)
