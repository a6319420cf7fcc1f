/*
 * Exposes the continue watching list and single-entry removal as Flows returned from suspend
 * functions.
 */
package ar.com.valrorel.androidtv.core.features.continueMyContent

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import kotlinx.coroutines.flow.Flow

interface WatchingRepository {

    suspend fun getWatching(): Flow<List<ContentModel>>
    suspend fun deleteSingleWatching(contentId: String): Flow<String>

}
