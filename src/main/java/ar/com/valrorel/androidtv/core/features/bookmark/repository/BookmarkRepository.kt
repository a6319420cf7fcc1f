/*
 * Contract for saving a bookmark: the returned Flow carries Either Unit on success or an
 * ErrorNetwork on failure.
 */
package ar.com.valrorel.androidtv.core.features.bookmark.repository

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface BookmarkRepository {
    suspend fun setBookmark(payload: RequestBody): Flow<Either<Unit, ErrorNetwork>>

}
