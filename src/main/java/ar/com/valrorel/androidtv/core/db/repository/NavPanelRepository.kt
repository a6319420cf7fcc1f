/*
 * Forwards NavPanel writes to ItemDao's sibling NavPanelDao. getNavPanel does not suspend, so
 * callers get the DAO's query result directly.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.NavPanelDao
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.NavPanel

class NavPanelRepository(private val dao: NavPanelDao) {

     suspend fun insert(navPanel: NavPanel) = dao.insert(navPanel)

     suspend fun update(navPanel: NavPanel) = dao.update(navPanel)

     suspend fun delete(navPanel: NavPanel) = dao.delete(navPanel)

     fun getNavPanel() = dao.getNavPanel()

}
