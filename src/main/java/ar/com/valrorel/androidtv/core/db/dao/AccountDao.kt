/*
 * Room data access for the Account table: whole-row insert, update and delete, lookups by account,
 * by customer or of all rows, and a wipe of the table. Every call suspends.
 */
package ar.com.valrorel.androidtv.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ar.com.valrorel.androidtv.core.features.auth.models.Account

@Dao
abstract interface AccountDao {

    /**
     * With IGNORE, an Account whose primary key is already stored is skipped and the old row
     * stays, so changes must go through update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(account: Account)

    @Update
    suspend fun update(account: Account)

    @Delete
    suspend fun delete(account: Account)

    @Query("SELECT * FROM Account WHERE accountId = :accountId LIMIT 1")
    suspend fun findById(accountId : String): Account?

    @Query("SELECT * FROM Account WHERE customerId = :customerId")
    suspend fun getAccountsByCustomer(customerId : String): List<Account>?

    @Query("SELECT * FROM Account")
    suspend fun getAccounts(): List<Account>?

    @Query("DELETE FROM Account")
    suspend fun deleteAll()

}
