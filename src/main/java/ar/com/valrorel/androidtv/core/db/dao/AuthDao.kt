/*
 * Room data access for AuthModel, which is read back as a single row, with queries that rewrite
 * its account fields in place.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ar.com.valrorel.androidtv.core.features.auth.models.AuthModel

@Dao
abstract interface AuthDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg authModel: AuthModel)

    @Update
    suspend fun update(vararg authModel: AuthModel)

    @Delete
    suspend fun delete(authModel: AuthModel)

    @Query("DELETE FROM AuthModel")
    suspend fun deleteAll()

    /**
     * There is no LIMIT, so when several rows exist Room returns the first one the query yields.
     * It returns null when the table is empty.
     */
    @Query("SELECT * FROM AuthModel")
    suspend fun getAuth(): AuthModel?

    @Query("UPDATE AuthModel SET accountId = :newAccountId, type = :type WHERE userNumber = :userName")
    suspend fun updateAccount(newAccountId: String, userName: String, type: String)

    /**
     * There is no WHERE clause, so every AuthModel row gets the new size.
     */
    @Query("UPDATE AuthModel SET accountSize = :newAccountSize")
    suspend fun updateAccountSize(newAccountSize: Int)
}
