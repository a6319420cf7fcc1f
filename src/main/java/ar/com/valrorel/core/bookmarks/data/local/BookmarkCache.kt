package ar.com.valrorel.core.bookmarks.data.local

import ar.com.valrorel.core.bookmarks.data.remote.models.BookmarksDataRequest

/** The positions last sent, by content id, so the player resumes there before the service answers. */
class BookmarkCache {
    private val marks = mutableMapOf<String, BookmarksDataRequest>()

    fun put(request: BookmarksDataRequest) {
        synchronized(marks) { marks[request.contentId] = request }
    }

    fun get(contentId: String): BookmarksDataRequest? = synchronized(marks) { marks[contentId] }

    fun remove(contentId: String) {
        synchronized(marks) { marks.remove(contentId) }
    }
}
