/*
 * Room data access for the NavPanel table, read as a single panel that is either observed or
 * fetched once.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.NavPanel

@Dao
interface NavPanelDao {

    /**
     * Room refreshes this LiveData on each change to the NavPanel table. With several rows, it
     * holds the first one the query yields.
     */
    @Query("SELECT * FROM NavPanel")
    fun getNavPanel(): LiveData<NavPanel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg navPanel: NavPanel)

    @Query("SELECT * FROM NavPanel LIMIT 1")
    suspend fun getNavPanelAsync(): NavPanel?

    @Update
    suspend fun update(vararg navPanel: NavPanel)

    @Delete
    suspend fun delete(navPanel: NavPanel)
}
