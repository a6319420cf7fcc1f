package ar.com.valrorel.playback.bookmark.domain.useCases

import android.util.Log
import ar.com.valrorel.playback.content.data.ContentService
import okhttp3.RequestBody

class BookmarkLegacyUseCase(
    private val service: ContentService,
) {
    @Deprecated(message = "When implements SDK this method is deprecated")
    suspend fun setBookmarkLegacy (
        requestBody: RequestBody
    ) {
        // Exceptions and unsuccessful responses are both passed on. The function returns normally
        // only on success, so callers see the outcome.
        val response = service.setBookmark(requestBody)
        if (response.isSuccessful) {
            Log.d("setBookmark", "setBookmarkLegacy")
        } else {
            error("setBookmarkLegacy failed")
        }

    }
}
