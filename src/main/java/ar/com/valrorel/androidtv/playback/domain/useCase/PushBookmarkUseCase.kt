/*
 * Records a bookmark for an id, type and mark by one of two paths, chosen per call by the playback
 * SDK check. When it is active, the SetBookmarkUseCase results are passed through unchanged;
 * otherwise the values go to BookmarkRepository as a JSON body. Either way the caller gets a Flow
 * of Either values.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.core.bookmarks.domain.useCases.SetBookmarkUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.androidtv.core.features.bookmark.models.BookmarkModel
import ar.com.valrorel.androidtv.core.features.bookmark.repository.BookmarkRepository
import ar.com.valrorel.androidtv.detail.domain.usecase.IsPlaybackSdkActiveImplUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PushBookmarkUseCase(
    private val setBookmarkUseCase: SetBookmarkUseCase,
    private val bookmarkRepository: BookmarkRepository,
    private val isPlaybackSdkUseCase: IsPlaybackSdkActiveImplUseCase
) {
        suspend operator fun invoke(
            id: String,
            type: String,
            mark: Int
        ): Flow<Either<String, ErrorNetwork>> {
            // The check runs once, when invoke is called, not each time the returned flow is
            // collected.
            return if (isPlaybackSdkUseCase()) {
                val setBookmark =
                    setBookmarkUseCase(id, type, mark).subscribeAndroid()
                flow {
                    setBookmark.collect {
                        emit(it)
                    }
                }
            } else {
                val bookmarkModel = BookmarkModel(
                    id,
                    type,
                    mark
                )

                val bookmarkModelJson = Json.encodeToString(bookmarkModel)
                // The request body is sent with the JSON media type.
                val body = bookmarkModelJson.toRequestBody("application/json".toMediaTypeOrNull())

                val setBookmark =
                    bookmarkRepository.setBookmark(body)

                return flow {
                    setBookmark.collect {
                        // Any success value is replaced by an empty string, so both paths give the
                        // same Either type.
                        it.suspendFold(
                            { emit(Either.Success("")) },
                            { error -> emit(Either.Fail(error))
                            })
                    }
                }
            }
        }
}
