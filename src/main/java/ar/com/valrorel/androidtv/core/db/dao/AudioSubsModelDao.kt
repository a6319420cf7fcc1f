/*
 * Room data access for AudioSubsModel rows, read per account or all at once. The writes report
 * through their return values what they changed.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.AudioSubsModel

@Dao
abstract interface AudioSubsModelDao {
    @Query("SELECT * FROM AudioSubsModel WHERE accountId = :accountId LIMIT 1")
    suspend fun getAudioSubsModel(accountId : String): AudioSubsModel?

    @Query("SELECT * FROM AudioSubsModel")
    suspend fun getAudioSubsModels(): List<AudioSubsModel>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(audioSubsModel: AudioSubsModel): Long

    /**
     * Returns the number of rows changed, which is 0 when no stored row has this model's primary
     * key.
     */
    @Update
    suspend fun update(audioSubsModel: AudioSubsModel): Int

    @Delete
    suspend fun delete(audioSubsModel: AudioSubsModel): Int

    /**
     * Returns how many rows were removed.
     */
    @Query("DELETE FROM AudioSubsModel")
    suspend fun deleteAll():Int
}
