package ar.com.valrorel.core.bookmarks.data.remote.models

/** A position (mark, in seconds) reached in a content. */
data class BookmarksDataRequest(
    val contentId: String,
    val mark: Int,
    val type: String,
)
