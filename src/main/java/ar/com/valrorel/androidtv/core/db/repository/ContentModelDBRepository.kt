/*
 * Moves lists of ContentModel rows to and from ContentModelDao, with reads and deletes keyed by
 * season id.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.ContentModelDao
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import kotlinx.coroutines.flow.Flow

class ContentModelDBRepository(private val dao: ContentModelDao) {

     suspend fun insert(contentModel: List<ContentModel>){
          dao.insertAll(contentModel)
    }

    /**
     * Returns a Flow instead of suspending, so callers collect it and receive each list the DAO
     * emits for that season.
     */
    fun getSeason(seasonId: String): Flow<List<ContentModel>> = dao.getSeason(seasonId = seasonId)

    suspend fun update(contentModel: List<ContentModel>) = dao.update(contentModel)

    suspend fun deleteById(seasonId: String) = dao.deleteById(seasonId)

    suspend fun deleteAll() = dao.deleteAll()

}
