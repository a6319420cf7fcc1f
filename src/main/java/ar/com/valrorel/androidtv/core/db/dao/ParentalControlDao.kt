/*
 * Room data access for ParentalControl settings, read as one object or as the full list, each
 * either observed or fetched once. Settings are changed in place by column-level updates.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ar.com.valrorel.androidtv.core.utils.models.ParentalControl
import kotlinx.coroutines.flow.Flow

@Dao
abstract interface ParentalControlDao {

    /**
     * IGNORE keeps a row that is already stored, so changed settings must go through update or the
     * setters below.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg parental: ParentalControl)

    @Update
    suspend fun update(vararg parental: ParentalControl)

    /**
     * Holds null when the table is empty, and the first row the query yields when several exist.
     */
    @Query("SELECT * FROM ParentalControl")
    fun getParentalControl(): LiveData<ParentalControl?>

    @Query("SELECT * FROM ParentalControl")
    fun getParentalControlAsync(): Flow<ParentalControl?>

    @Query("SELECT * FROM ParentalControl")
    fun getAll(): LiveData<MutableList<ParentalControl>>

    @Query("SELECT * FROM ParentalControl")
    suspend fun getAllAsync(): MutableList<ParentalControl>

    /**
     * There is no WHERE clause: both this and setUpParentalData change every ParentalControl row.
     */
    @Query("UPDATE ParentalControl SET temporalAccess = :access")
    suspend fun changeTemporalAccess(access: Boolean)

    @Query("UPDATE ParentalControl SET parentalControlEnable = :parentalControlEnable, parentalControlPurchase = :parentalControlPurchase, movieRatingId = :movieRatingId, tvRatingId = :tvRatingId")
    suspend fun setUpParentalData(
        parentalControlEnable: Boolean,
        parentalControlPurchase: Boolean,
        movieRatingId: Int,
        tvRatingId: Int,
    )

}
