/*
 * Room data access for saved search queries, filed under a profileId and read per profile in time
 * order.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ar.com.valrorel.androidtv.core.features.search.models.SearchHistory

@Dao
interface SearchHistoryDao {

    /**
     * IGNORE skips an entry whose primary key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg history: SearchHistory)

    @Delete
    suspend fun delete(history: SearchHistory)

    @Query("SELECT * FROM SearchHistory")
    suspend fun getAll(): MutableList<SearchHistory>?

    @Query("SELECT * FROM SearchHistory WHERE profileId = :id ORDER BY timestamp ASC")
    suspend fun findByProfileId(id: String?): MutableList<SearchHistory>?

    @Query("SELECT * FROM SearchHistory WHERE profileId = :id AND query = :query")
    suspend fun findByAccountIdAndQuery(id: String?, query: String?): MutableList<SearchHistory>

    /**
     * Only deletes: it removes every entry under the profile and returns nothing. A null id
     * matches no rows, because profileId = NULL is never true in SQL.
     */
    @Query("DELETE FROM SearchHistory WHERE profileId = :id")
    suspend fun findByProfileIdAndDelete(id: String?)
}
