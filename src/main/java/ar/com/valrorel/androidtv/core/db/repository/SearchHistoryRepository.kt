/*
 * Reads and writes search history entries per profile through SearchHistoryDao.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.SearchHistoryDao
import ar.com.valrorel.androidtv.core.features.search.models.SearchHistory

class SearchHistoryRepository(private val dao: SearchHistoryDao) {

     suspend fun insert(history: SearchHistory) = dao.insert(history)

     suspend fun getAll() = dao.getAll()

     suspend fun findByProfileId(id: String) = dao.findByProfileId(id)

     /**
      * Surrounds the query with % wildcards: for "news" the DAO receives "%news%", which under SQL
      * LIKE matches the text anywhere in an entry. The profile id goes to the DAO's account-id
      * parameter.
      */
     suspend fun findByProfileIdAndQuery(id: String, query: String): List<SearchHistory> = dao.findByAccountIdAndQuery(id,"%${query}%")

     suspend fun findByProfileIdAndDelete(id: String) = dao.findByProfileIdAndDelete(id)

     suspend fun delete(history: SearchHistory) = dao.delete(history)
}
