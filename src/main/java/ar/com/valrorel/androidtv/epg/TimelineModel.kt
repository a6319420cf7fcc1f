/*
 * Pairs a slot's millisecond time, which is compared against Date().time, with its display label.
 */
package ar.com.valrorel.androidtv.epg

data class TimelineModel(val time: Long, val parsedTime: String)
