/*
 * Passes cache operations for PacksRemoteConfig straight through to PacksRemoteConfigDao, adding
 * no logic of its own.
 */
package ar.com.valrorel.androidtv.subscriptions.data.repository

import ar.com.valrorel.androidtv.subscriptions.data.local.PacksRemoteConfigDao
import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksRemoteConfig

class PacksRemoteConfigRepositoryDb(private val dao: PacksRemoteConfigDao) {

    suspend fun insert(packsRemoteConfig: PacksRemoteConfig) { dao.insert(packsRemoteConfig) }

    suspend fun update(packsRemoteConfig: PacksRemoteConfig) { dao.update(packsRemoteConfig) }

    suspend fun delete() { dao.delete() }

    /**
     * The result is nullable, so callers must handle an empty cache.
     */
    suspend fun getPacksRemoteConfig(): PacksRemoteConfig? = dao.getPacksRemoteConfig()
}
