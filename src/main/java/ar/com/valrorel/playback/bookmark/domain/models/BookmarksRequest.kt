/*
 * Holds a bookmark's id and type, with mark set to zero when omitted.
 */
package ar.com.valrorel.playback.bookmark.domain.models

data class BookmarksRequest(
    val id: String,
    val type: String,
    val mark: Int = 0,
)
