/*
 * String keys for bookmark, deep link and continue-watching values. Each bookmark key names one
 * field, such as time, episode id or the VOD series flag.
 */
package ar.com.valrorel.playback.common

const val BOOKMARK_KEY = "bookmark_key"
const val BOOKMARK_FROM_EPISODES_KEY = "bookmark_from_episodes_key"
const val BOOKMARK_TIME_KEY = "bookmark_time_key"
const val BOOKMARK_EPISODE_ID_KEY = "bookmark_episode_id_key"
const val BOOKMARK_IS_VOD_SERIES_KEY = "bookmark_is_vod_series_key"
const val DEEPLINK_KEY = "deeplink_key"
const val DEEPLINK_URI_KEY = "deeplink_uri_key"
const val UPDATE_CONTINUE_WATCHING_KEY = "updateContinueWatching"
