/*
 * Wraps AuthDao for the stored session. Most methods pass straight through, while
 * updateSelectedAccountID reads the session first to decide between updating it and creating it.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.AuthDao
import ar.com.valrorel.androidtv.core.features.auth.models.AuthModel

class AuthDBRepository(private val dao: AuthDao) {

    suspend fun insert(authModel: AuthModel) {
        dao.insert(authModel)
    }

    suspend fun update(authModel: AuthModel) {
        dao.update(authModel)
    }

    suspend fun delete(authModel: AuthModel) {
        dao.delete(authModel)
    }

    suspend fun getAuth(): AuthModel? {
       return dao.getAuth()
    }

    suspend fun deleteAllAccounts() {
        dao.deleteAll()
    }

    /**
     * When a session exists, its account and type are changed in place and the userName argument
     * goes unused. When none exists, a new AuthModel is inserted with all three values.
     */
    suspend fun updateSelectedAccountID(accountID: String, userName: String, type: String) {
        val auth = dao.getAuth()
        // The session's row is found by the user it was stored under (firstLogin's first profile).
        if (auth != null) dao.updateAccount(accountID, auth.userName, type)
        else dao.insert(AuthModel(selectedAccountId = accountID, type = type, userName = userName))
    }

    suspend fun updateAccountSize(size: Int) {
        dao.updateAccountSize(size)
    }
}
