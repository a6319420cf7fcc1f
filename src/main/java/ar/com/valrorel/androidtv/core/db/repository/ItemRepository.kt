/*
 * Forwards Item rows for dynamic stripes to ItemDao. Every call suspends, and getHomeItem is a
 * dedicated lookup alongside the by-id and whole-table queries.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.ItemDao
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Item

class ItemRepository(private val dao: ItemDao) {

    suspend fun insert(item: Item) = dao.insert(item)

    suspend fun getHomeItem() = dao.getHomeItem()

    suspend fun findById(id: String) = dao.findById(id)

    suspend fun getAllItems() = dao.getAllItems()

    suspend fun delete(item: Item) = dao.delete(item)

    suspend fun deleteAll() = dao.deleteAll()


}
