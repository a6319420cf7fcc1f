/*
 * Names the search content categories; each toString gives a lowercase key, e.g. TV_SCHEDULE gives
 * "tv_schedule".
 */
package ar.com.valrorel.androidtv.search

enum class SearchContentType {
    CHANNELS {
        override fun toString(): String = "channels"
    },
    VOD {
        override fun toString(): String = "vod"
    },
    TV_SCHEDULE {
        override fun toString(): String = "tv_schedule"
    },
    REC {
        override fun toString(): String = "rec"
    }
}
