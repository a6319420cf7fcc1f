/*
 * Thin wrapper that passes Account reads and writes straight to AccountDao. Only insert adds
 * logic, by looping over a list.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.AccountDao
import ar.com.valrorel.androidtv.core.features.auth.models.Account

class AccountRepository(private val dao: AccountDao) {

    suspend fun insert(account: List<Account>) {
        // Each account is a separate insert rather than one transaction. An empty list does
        // nothing, and accounts already stored are skipped by the DAO's IGNORE rule.
        account.forEach { dao.insert(it) }
    }

    suspend fun update(account: Account) {
        dao.update(account)
    }

    suspend fun delete(account: Account) {
        dao.delete(account)
    }

    suspend fun findByAccountId(accountId: String): Account? {
        return dao.findById(accountId)
    }

    suspend fun getAccountsByCustomer(customerId: String): List<Account>? {
        return dao.getAccountsByCustomer(customerId)
    }

    suspend fun getAllAccounts(): List<Account>? {
        return dao.getAccounts()
    }

    suspend fun deleteAll() {
        return dao.deleteAll()
    }

}
