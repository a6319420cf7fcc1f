/*
 * Shared constants for player HTTP headers, content protection, bookmarks, seek speeds and
 * resolution options.
 */
package ar.com.valrorel.playback.player.presentation

const val HEADER_REQUEST_COOKIE = "Cookie"
/**
 * Lower case, unlike the request-side Cookie name above.
 */
const val HEADER_RESPONSE_COOKIE = "set-cookie"
const val HEADER_X_FLOW_ORIGIN_KEY = "X-Flow-Origin"
const val HEADER_X_FLOW_ORIGIN_VALUE = "Android"
const val CONTENT_PROTECTION = "CONTENT_PROTECTION"
const val WIDEVINE = "Widevine"
const val BOOKMARK_MINIMUM_TIME = 60
const val BOOKMARK_NEXT_EPISODE = 1

const val PLAYER_INITIAL_SEEK_SPEED = 4
const val PLAYER_DEFAULT_SPEED = 1
const val PLAYER_MAX_SEEK_SPEED = 32

const val RES_AUTOMATIC = "Automática"
/**
 * Ordered from highest to lowest.
 */
val RESOLUTIONS = listOf(1080, 720, 576, 480, 360)
