/*
 * Room data access for ContentModel rows, read and deleted one whole season at a time.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import kotlinx.coroutines.flow.Flow

@Dao
abstract interface ContentModelDao {

    /**
     * IGNORE keeps rows that are already stored, so changed data must go through update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(contentModel: List<ContentModel>)

    @Update
    suspend fun update(contentModel: List<ContentModel>)

    /**
     * Emits a fresh list whenever the ContentModel table changes, and an empty list for an unknown
     * season.
     */
    @Query("SELECT * FROM ContentModel WHERE seasonId = :seasonId")
    fun getSeason(seasonId : String): Flow<List<ContentModel>>

    @Query("DELETE FROM ContentModel WHERE seasonId = :seasonId")
    suspend fun deleteById(seasonId: String)

    @Query("DELETE FROM ContentModel")
    suspend fun deleteAll()

}
