/*
 * Room data access for the Item table: whole-row writes, lookups of all items, of one item by
 * ItemId or of the item flagged home, and a wipe of the table.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item

@Dao
abstract interface ItemDao {
    /**
     * REPLACE overwrites stored items that have the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg item: Item)

    @Delete
    suspend fun delete(item: Item)

    @Query("SELECT * FROM Item")
    suspend fun getAllItems(): List<Item>?

    @Query("SELECT * FROM Item WHERE home = 1")
    suspend fun getHomeItem(): Item?

    @Query("SELECT * FROM Item WHERE ItemId = :id LIMIT 1")
    suspend fun findById(id: String): Item?

    @Query("DELETE FROM Item")
    suspend fun deleteAll()
}
