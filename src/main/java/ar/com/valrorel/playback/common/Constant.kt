/*
 * Shared playback constants: bundle and header keys, HTTP status codes, device and player labels,
 * and numeric limits for resolutions, swipes and seek speeds.
 */
package ar.com.valrorel.playback.common

const val DESC = "S_DESC"
const val CH_LOGO = "CH_LOGO"
/**
 * Resolution heights, listed from highest to lowest.
 */
val RESOLUTIONS = listOf<Int>(1080, 720, 576, 480, 360)
const val RES_AUTOMATIC = "Automática"
const val CONTENT_PROTECTION = "CONTENT_PROTECTION"
const val WIDEVINE = "Widevine"
const val DEVICE_NETWORK_TYPE = "WIFI"
const val WEB = "WEB"
const val HEADER_X_FLOW_ORIGIN_KEY = "X-Flow-Origin"
const val HEADER_X_FLOW_ORIGIN_VALUE = "Android"
const val HEADER_RESPONSE_COOKIE = "set-cookie"
const val HEADER_REQUEST_COOKIE = "Cookie"
/**
 * Standard HTTP status codes: 401 Unauthorized, 403 Forbidden and 409 Conflict.
 */
const val RESPONSE_CODE_UNAUTHORIZED = 401
const val RESPONSE_CODE_FORBIDDEN = 403
const val RESPONSE_CODE_CONFLICT = 409
const val DETAILS = "DETAILS"
const val BOOKMARK_NEXT_EPISODE = 1
const val BOOKMARK_MINIMUM_TIME = 60
const val DEVICE_PHONE = "PHONE"
const val DEVICE_TABLET = "TABLET"
const val DEVICE_OS_ANDROID = "Android"
const val PLAYER_TYPE_THEO = "THEO"

const val MINIMUM_DETECTABLE_SWIPE = 10

/**
 * Normal speed is 1; seeking starts at 4 and stops at 32.
 */
const val PLAYER_DEFAULT_SPEED = 1
const val PLAYER_INITIAL_SEEK_SPEED = 4
const val PLAYER_MAX_SEEK_SPEED = 32
