/*
 * Declares the legacy bookmark repository, which reads a cached bookmark and writes a bookmark by
 * id, type and mark. Both results arrive as flows of a success value or an ErrorNetwork.
 */
package ar.com.valrorel.playback.bookmark.domain

import ar.com.valrorel.core.bookmarks.data.local.BookmarkCache
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.Flow

interface IBookmarkLegacyRepository {
    fun getBookmark(): Flow<Either<BookmarkCache, ErrorNetwork>>

    @Deprecated(message = "When implements SDK this method is deprecated")
    fun setBookmark(
        id: String,
        type: String,
        mark: Int,
    ): Flow<Either<Unit, ErrorNetwork>>
}
