/*
 * Mutable holder for a DRM token cookie string, empty by default.
 */
package ar.com.valrorel.androidtv.playback.data.local

data class PrmCache(
    var drmTokenCookie: String = ""
)
