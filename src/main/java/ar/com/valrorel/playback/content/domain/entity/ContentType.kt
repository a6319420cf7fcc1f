/*
 * Lists nine playback content kinds, one of them an EMPTY value.
 */
package ar.com.valrorel.playback.content.domain.entity

enum class ContentType {
    MOVIE,
    SERIES,
    LIVE,
    LIVE_NOW,
    LIVE_RESTRICTED,
    CATCH_UP,
    TRAILER,
    RECORDING,
    EMPTY,
}
