/*
 * Room data access for ConfigAccount rows, looked up by accountId, with queries that read or
 * change the last channel and the language settings without loading the whole row.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ar.com.valrorel.androidtv.core.utils.models.ConfigAccount
import ar.com.valrorel.androidtv.core.utils.models.LanguageConfig

@Dao
abstract interface ConfigAccountDao {

    /**
     * REPLACE overwrites any stored row with the same primary key, so insert also acts as an
     * upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(configAccount: ConfigAccount)

    @Update
    suspend fun update(configAccount: ConfigAccount)

    @Delete
    suspend fun delete(configAccount: ConfigAccount)

    @Query("SELECT * FROM ConfigAccount WHERE accountId = :accountId LIMIT 1")
    suspend fun findById(accountId : String): ConfigAccount?

    @Query("UPDATE ConfigAccount SET langConfig = :languageConfig WHERE accountId = :accountId")
    suspend fun updateLangConfig(languageConfig : Map<String,LanguageConfig>, accountId : String)

    @Query("SELECT * FROM ConfigAccount")
    suspend fun getAccounts(): List<ConfigAccount>?

    @Query("DELETE FROM ConfigAccount")
    suspend fun deleteAll()

    /**
     * The second argument is compared with the accountId column. When no row matches, nothing
     * changes and no error is raised.
     */
    @Query("UPDATE ConfigAccount SET lastChannel = :channelId WHERE accountId = :customerId")
    suspend fun changeLastChannel(channelId: String, customerId: String)

    /**
     * Returns null when no row matches this account or when its lastChannel is null.
     */
    @Query("SELECT lastChannel FROM ConfigAccount WHERE accountId = :accountId")
    suspend fun getLastChannelOf(accountId: String): String?
}
