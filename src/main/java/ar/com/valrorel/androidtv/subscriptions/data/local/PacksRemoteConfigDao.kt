/*
 * Room DAO for the packs_remote_config table, which stores a single cached PacksRemoteConfig row.
 * All operations are suspend functions.
 */
package ar.com.valrorel.androidtv.subscriptions.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

@Dao
interface PacksRemoteConfigDao {
    /**
     * With REPLACE, inserting a row whose primary key exists overwrites it, so insert and update
     * behave the same.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(packsRemoteConfig: PacksRemoteConfig)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(packsRemoteConfig: PacksRemoteConfig)

    /**
     * Deletes every row, clearing the cached config.
     */
    @Query("DELETE FROM packs_remote_config")
    suspend fun delete()

    /**
     * LIMIT 1 returns just the first row the query yields.
     */
    @Query("SELECT * FROM packs_remote_config LIMIT 1")
    suspend fun getPacksRemoteConfig(): PacksRemoteConfig
}
