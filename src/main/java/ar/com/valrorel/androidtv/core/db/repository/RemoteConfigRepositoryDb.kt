/*
 * Keeps the remote configuration in local storage through RemoteConfigLocalDao, with each
 * operation a suspend call.
 */
package ar.com.valrorel.androidtv.core.db.repository

import ar.com.valrorel.androidtv.core.db.dao.RemoteConfigLocalDao
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig

class RemoteConfigRepositoryDb(private val dao: RemoteConfigLocalDao) {

     suspend fun insert(remoteConfig: RemoteConfig) = dao.insert(remoteConfig)

     suspend fun update(remoteConfig: RemoteConfig) = dao.update(remoteConfig)

     /**
      * Takes no argument, so which rows are removed is decided entirely by the DAO query.
      */
     suspend fun delete() = dao.delete()

     suspend fun getRemoteConfig() = dao.getRemoteConfig()

}
