/*
 * Shared string constants that name content kinds (vod, live, series, highlight) and error
 * categories such as register and concurrency check.
 */
package ar.com.valrorel.playback.common

const val TYPE_VOD = "vod"
const val TYPE_LIVE = "live"
const val TYPE_VOD_SERIES = "VOD_SERIES"
const val HIGHLIGHT_YOUBORA_TYPE = "Highlight"
const val MANIFEST = "MANIFEST"
const val ERROR_REGISTER = "register"
const val ERROR_CONCURRENCY_CHECK = "concurrencyCheck"
const val ERROR_PRM = "error prm"
const val ERROR_CONTENT_SOURCE = "contentSource"
