/*
 * Records and reads a playback bookmark as cold flows of Either results. Setting a bookmark sends
 * the content id, type and mark as JSON through the legacy use case, then stores the same values
 * through the cache use case. Reading returns only the cached bookmark. In both flows, an
 * exception becomes a Fail instead of reaching the collector.
 */
package ar.com.valrorel.playback.bookmark.remote

import ar.com.valrorel.core.bookmarks.data.local.BookmarkCache
import ar.com.valrorel.core.bookmarks.data.remote.models.BookmarksDataRequest
import ar.com.valrorel.core.bookmarks.domain.useCases.GetBookmarkCacheUseCase
import ar.com.valrorel.core.bookmarks.domain.useCases.SetBookmarkCacheUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.bookmark.domain.IBookmarkLegacyRepository
import ar.com.valrorel.playback.bookmark.domain.models.BookmarksRequest
import ar.com.valrorel.playback.bookmark.domain.useCases.BookmarkLegacyUseCase
import ar.com.valrorel.playback.common.serializeToJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class IBookmarkLegacyRepositoryImpl(
    private val bookmarkLegacyUseCase: BookmarkLegacyUseCase,
    private val setBookmarkCacheUseCase: SetBookmarkCacheUseCase,
    private val getBookmarkCacheUseCase: GetBookmarkCacheUseCase
) : IBookmarkLegacyRepository {

    override fun setBookmark(
        contentId: String,
        type: String,
        mark: Int
    ): Flow<Either<Unit, ErrorNetwork>> {
        return flow<Either<Unit, ErrorNetwork>> {
            val request = BookmarksRequest(
                contentId,
                type,
                mark
            )
            // The request object is serialized to JSON and sent as a body with the
            // application/json media type.
            val requestBody = serializeToJson(request).toRequestBody("application/json".toMediaTypeOrNull())
            bookmarkLegacyUseCase.setBookmarkLegacy(requestBody)
            // This runs only if the legacy call returned without throwing, so a failed remote call
            // leaves the cache unwritten. The cache request takes the mark before the type.
            setBookmarkCacheUseCase.invoke(
                BookmarksDataRequest(
                    contentId,
                    mark,
                    type
                )
            )
            // Success is emitted last, so it means both the remote call and the cache write
            // finished.
            emit(Either.Success(Unit))
        }.catch {
            // Because flowOn comes after catch, both the block and this handler run on
            // Dispatchers.IO. The collector gets one Fail and then completion.
            emit(Either.Fail(ErrorNetwork.create(it.message, it.cause)))
        }.flowOn(Dispatchers.IO)
    }

    override fun getBookmark(): Flow<Either<BookmarkCache, ErrorNetwork>> {
        // This flow has no flowOn, so the cache read runs in the collector's context and fetches
        // nothing remotely.
        return flow<Either<BookmarkCache, ErrorNetwork>> {
            emit(Either.Success(getBookmarkCacheUseCase.invoke()))
        }.catch {
            emit(Either.Fail(ErrorNetwork.create(it.message, it.cause)))
        }
    }


}
