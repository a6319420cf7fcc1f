/*
 * Shared string constants naming error sources and content types.
 */
package ar.com.valrorel.playback.player

const val MANIFEST = "MANIFEST"
const val ERROR_CONCURRENCY_CHECK = "concurrencyCheck"
const val ERROR_PRM = "error prm"
const val ERROR_CONTENT_SOURCE = "contentSource"
const val ERROR_REGISTER = "register"
const val HIGHLIGHT_YOUBORA_TYPE = "Highlight"
const val TYPE_VOD = "vod"
/**
 * Upper case, unlike TYPE_VOD and TYPE_LIVE; string matches on these are case-sensitive.
 */
const val TYPE_VOD_SERIES = "VOD_SERIES"
const val TYPE_LIVE = "live"
