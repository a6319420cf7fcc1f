package ar.com.valrorel.core.bookmarks.domain.useCases

import ar.com.valrorel.core.bookmarks.data.local.BookmarkCache
import ar.com.valrorel.core.bookmarks.data.remote.models.BookmarksDataRequest
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.FlowWrapper
import ar.com.valrorel.core.content.data.remote.CoreApi
import com.google.gson.JsonObject

/** Sends the position reached in a content (events/v1/content/bookmark) and keeps it. */
class SetBookmarkUseCase(private val api: CoreApi, private val cache: BookmarkCache) {
    operator fun invoke(id: String, type: String, mark: Int): FlowWrapper<Either<String, ErrorNetwork>> = api.wrap {
        val body = JsonObject().apply {
            addProperty("contentId", id)
            addProperty("type", type)
            addProperty("mark", mark)
        }
        api.post("/events/v1/content/bookmark", body = body.toString()).also {
            if (it is Either.Success) cache.put(BookmarksDataRequest(id, mark, type))
        }
    }
}

/** Keeps a position sent by another path. */
class SetBookmarkCacheUseCase(private val cache: BookmarkCache) {
    operator fun invoke(request: BookmarksDataRequest) = cache.put(request)
}

/** The positions kept. */
class GetBookmarkCacheUseCase(private val cache: BookmarkCache) {
    operator fun invoke(): BookmarkCache = cache
}

/** Takes a content out of "continue watching": its position is forgotten here and by the service. */
class DeleteBookmarkUseCase(private val api: CoreApi, private val cache: BookmarkCache) {
    operator fun invoke(contentId: String, contentType: String): FlowWrapper<Either<String, ErrorNetwork>> = api.wrap {
        cache.remove(contentId)
        api.delete("content/watching", mapOf("contentId" to contentId, "type" to contentType))
    }
}
