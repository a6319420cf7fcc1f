@file:JvmName("LoadingRangeKt")

package ar.com.valrorel.androidtv.epg

/**
 * 3,600,000. It is an Int, so products with it are Int too.
 */
const val HOUR_IN_MS = 60 * 60 * 1000
