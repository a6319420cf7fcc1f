@file:JvmName("PlayerViewModelKt")

package ar.com.valrorel.androidtv.player

/**
 * IDLE through ZAPPING, with PAUSE, are distinct state codes 0–6. A new state needs an unused
 * value.
 */
const val PAUSE = 3

const val PLAYER_DEFAULT_SPEED = 1

/**
 * Fast-forward speeds are multiples of the default speed 1: 2, 4, 8, 16 and 32.
 */
const val PLAYER_INITIAL_FF_SPEED = 4

const val PLAYER_MANUAL_FF_SPEED = 2

const val PLAYER_MEDIUM_FF_SPEED = 8

const val PLAYER_HIGH_FF_SPEED = 16

const val PLAYER_MAX_FF_SPEED = 32

const val IDLE = 0

const val STOP = 1

const val PLAYING = 2

const val LOADING = 4

const val ERROR = 5

const val VIDEO_TACK = "video"

const val CONTENT_TYPE_TRAILER = "TRAILER"

const val ZAPPING = 6

const val SECOND_IN_MS = 1000
/**
 * 60000 ms is 60 seconds.
 */
const val PLAYER_TIMEOUT_MS: Int = 60000

const val LIVE_TV_MAX_OFFSET: Int = 3

const val BOOKMARK_NEXT_EPISODE: Int = 1

const val LIVE_TARGET_OFFSET: Long = 2000

const val TYPE_SCHEDULE: String = "tv_schedule"

const val HLS_PROTOCOL: String = "HLS"

const val RETRY_TIMEOUT: Long = 5000

const val MIN_VIDEO_FRAME_RATE: Int = 0

const val BUFFER_FOR_PLAYBACK_MS: Int = 100

const val MAX_BUFFER_FOR_PLAYBACK_MS: Int = 50_000

const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS: Int = 2000
