/*
 * Room data access for the cached RemoteConfig in Remote_Config, which is read back as one row.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

@Dao
abstract interface RemoteConfigLocalDao {
    /**
     * REPLACE overwrites a stored config with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg remoteTvConfig: RemoteConfig)

    @Update
    suspend fun update(vararg remoteTvConfig: RemoteConfig)

    /**
     * Clears the whole table rather than one given config.
     */
    @Query("DELETE FROM Remote_Config")
    suspend fun delete()

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM Remote_Config LIMIT 1")
    suspend fun getRemoteConfig(): RemoteConfig?
}
